/*
 * Factory that yields the View2 held by a CardCodeModule and fails fast if the module gives null.
 */
package anda.travel.passenger.module.bankcard.code.di;

import anda.travel.passenger.module.bankcard.code.CardCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCodeModule_ProvideViewFactory implements Factory<CardCodeContract.View2> {
    private final CardCodeModule module;

    public CardCodeModule_ProvideViewFactory(CardCodeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CardCodeContract.View2 get() {
        // Each get() calls provideView again, so it returns whatever the module holds at that
        // moment. A null result throws NullPointerException with this message instead of being
        // passed on.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardCodeContract.View2> create(CardCodeModule module) {
        return new CardCodeModule_ProvideViewFactory(module);
    }
}
