/*
 * Holds a presenter handed in at construction and supplies that same instance whenever the graph
 * asks for a CardInputPresenter.
 */
package anda.travel.passenger.module.bankcard.input.di;

import dagger.Module;
import dagger.Provides;
import anda.travel.passenger.module.bankcard.input.CardInputContract.CardInputPresenter;

/**
 * Module
 */
@Module
public class CardInputModule {
    private CardInputPresenter presenter;

    public CardInputModule(CardInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Provides
    CardInputPresenter providePresenter() {
        return presenter;
    }
}
