package anda.travel.passenger.module.selectcoupon;

import a.Module;
import a.Provides;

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
