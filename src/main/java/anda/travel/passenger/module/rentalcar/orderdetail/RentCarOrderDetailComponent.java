/*
 * Declares a BindingScope component that takes its view from RentCarOrderDetailModule and its
 * repository and settings from AppComponent.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;
import dagger.Component;

/**
 * Description：特价车订单详情
 */
@BindingScope
@Component(
        modules = RentCarOrderDetailModule.class,
        dependencies = AppComponent.class
)
public interface RentCarOrderDetailComponent {

    void inject(RentCarOrderDetailFragment rentCarOrderDetailFragment);
}
