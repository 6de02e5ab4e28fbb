/*
 * Dagger factory that returns the view held by CardDetailModule each time get is called.
 */
package anda.travel.passenger.module.bankcard.detail.di;

import anda.travel.passenger.module.bankcard.detail.CardDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDetailModule_ProvideViewFactory implements Factory<CardDetailContract.View2> {
    private final CardDetailModule module;

    public CardDetailModule_ProvideViewFactory(CardDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CardDetailContract.View2 get() {
        // Throws NullPointerException with this message if provideView returns null, for example
        // when the module was built with a null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardDetailContract.View2> create(CardDetailModule module) {
        return new CardDetailModule_ProvideViewFactory(module);
    }
}
