/*
 * Puts the View2 given at construction into the graph, so anything that depends on
 * CardDetailContract.View2 receives that same object.
 */
package anda.travel.passenger.module.bankcard.detail.di;

import anda.travel.passenger.module.bankcard.detail.CardDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardDetailModule {
    private CardDetailContract.View2 view;

    public CardDetailModule(CardDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    CardDetailContract.View2 provideView() {
        return view;
    }
}
