/*
 * Dagger component for the redeem-result screen, joining RedeemResultModule with what AppComponent
 * exposes, under BindingScope.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(modules = RedeemResultModule.class, dependencies = AppComponent.class)
@BindingScope
public interface RedeemResultComponent {


    void inject(RedeemResultFragment fragment);

}
