/*
 * Injection component for the coupon selection fragment, combining SelectCouponModule with
 * bindings exported by the application component under one binding scope.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(
        modules = SelectCouponModule.class,
        dependencies = AppComponent.class
)
@BindingScope
public interface SelectCouponComponent {
    void inject(SelectCouponFragment fragment);
}
