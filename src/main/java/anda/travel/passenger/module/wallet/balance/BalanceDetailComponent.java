/*
 * Dagger component under BindingScope that combines BalanceDetailModule with AppComponent's
 * bindings to inject BalanceDetailFragment.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = BalanceDetailModule.class,
        dependencies = AppComponent.class)
public interface BalanceDetailComponent {
    void inject(BalanceDetailFragment balanceDetailFragment);
}
