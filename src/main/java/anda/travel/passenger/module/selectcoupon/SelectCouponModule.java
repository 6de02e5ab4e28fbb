/*
 * Supplies the coupon list view to the component; the fragment passes itself in, so the presenter
 * ends up holding that same fragment as its view.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCouponModule {
    private CouponListContract.CouponListView view;

    public SelectCouponModule(CouponListContract.CouponListView view) {
        this.view = view;
    }

    @Provides
    CouponListContract.CouponListView provideView() {
        return view;
    }
}
