/*
 * Dagger component interface for the wallet screen: it takes WalletModule plus AppComponent and
 * injects WalletFragment.
 */
package anda.travel.passenger.module.wallet;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(modules = WalletModule.class, dependencies = AppComponent.class)
public interface WalletComponent {
    void inject(WalletFragment fragment);
}
