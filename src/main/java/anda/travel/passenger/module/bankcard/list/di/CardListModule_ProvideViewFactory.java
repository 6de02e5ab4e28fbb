/*
 * Dagger factory that asks CardListModule for its view each time get() runs. A null view is
 * rejected with a NullPointerException carrying a fixed message, so null is never injected.
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.passenger.module.bankcard.list.CardListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardListModule_ProvideViewFactory implements Factory<CardListContract.View2> {
    private final CardListModule module;

    public CardListModule_ProvideViewFactory(CardListModule module) {
        // This is an assert, so it only fires when Java assertions are enabled; otherwise a null
        // module shows up later, in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public CardListContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardListContract.View2> create(CardListModule module) {
        return new CardListModule_ProvideViewFactory(module);
    }
}
