/*
 * Supplies the screen's view to the component. The object given to the constructor is returned
 * unchanged by provideView, so the fragment that builds the module becomes the presenter's view.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import dagger.Module;
import dagger.Provides;

@Module
public class RedeemResultModule {

    private RedeemResultContract.View2 view;

    public RedeemResultModule(RedeemResultContract.View2 view) {
        this.view = view;
    }

    @Provides
    RedeemResultContract.View2 provideView() {
        return this.view;
    }

}
