/*
 * Supplies the view given at construction, which is the fragment itself, to the Dagger graph as
 * View2.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {

    private RechargeContract.View2 view;

    public RechargeModule(RechargeContract.View2 view) {
        this.view = view;
    }

    @Provides
    RechargeContract.View2 provideView() {
        return view;
    }

}
