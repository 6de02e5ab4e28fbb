/*
 * Dagger module that holds the View2 passed to its constructor and returns that same instance
 * wherever CardCodeContract.View2 is requested.
 */
package anda.travel.passenger.module.bankcard.code.di;

import anda.travel.passenger.module.bankcard.code.CardCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardCodeModule {
    private CardCodeContract.View2 view;

    public CardCodeModule(CardCodeContract.View2 view) {
        this.view = view;
    }

    @Provides
    CardCodeContract.View2 provideView() {
        return view;
    }
}
