/*
 * Dagger component in BindingScope that uses AppComponent and BankCardBindModule to fill
 * CardBindActivity's injected fields.
 */
package anda.travel.passenger.module.bankcard.bind.di;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(dependencies = AppComponent.class, modules = BankCardBindModule.class)
public interface BankCardBindComponent {

    void inject(CardBindActivity activity);
}
