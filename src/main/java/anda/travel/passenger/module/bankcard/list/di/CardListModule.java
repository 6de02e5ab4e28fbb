/*
 * Hands the CardListContract.View2 given to the constructor to Dagger, so any component built with
 * this module injects that same view object.
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.passenger.module.bankcard.list.CardListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardListModule {
    private CardListContract.View2 view;

    public CardListModule(CardListContract.View2 view) {
        this.view = view;
    }

    @Provides
    CardListContract.View2 provideView() {
        return view;
    }
}
