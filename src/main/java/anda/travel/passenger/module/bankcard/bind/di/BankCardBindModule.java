/*
 * Dagger module that hands the view passed to its constructor to the graph, so the presenter
 * receives whatever View2 the caller supplied.
 */
package anda.travel.passenger.module.bankcard.bind.di;

import dagger.Module;
import dagger.Provides;
import anda.travel.passenger.module.bankcard.bind.BankCardBindContract;

@Module
public class BankCardBindModule {

    private BankCardBindContract.View2 view;

    public BankCardBindModule(BankCardBindContract.View2 view) {
        this.view = view;
    }

    @Provides
    BankCardBindContract.View2 provideView() {
        return this.view;
    }
}
