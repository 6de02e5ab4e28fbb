/*
 * Dagger component for the recharge screen: it takes the view from RechargeModule and shared
 * services from AppComponent to inject a RechargeFragment.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(
    modules = RechargeModule.class,
    dependencies = AppComponent.class
)
public interface RechargeComponent {
    void inject(RechargeFragment fragment);
}
