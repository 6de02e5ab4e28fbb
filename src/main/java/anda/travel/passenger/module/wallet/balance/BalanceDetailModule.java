/*
 * Provides the view given at construction as the View2 binding the presenter needs; onAttach
 * passes the fragment itself.
 */
package anda.travel.passenger.module.wallet.balance;

import dagger.Module;
import dagger.Provides;

@Module
public class BalanceDetailModule {
    private BalanceDetailContract.View2 view;

    public BalanceDetailModule(BalanceDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    BalanceDetailContract.View2 provideView() {
        return view;
    }
}
