/*
 * Declares the single injection entry point for the order-confirm fragment, combining
 * OrderConfirmModule with objects exposed by AppComponent.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(dependencies = AppComponent.class, modules = OrderConfirmModule.class)
public interface OrderConfirmComponent {
    void inject(OrderConfirmFragment fragment);
}
