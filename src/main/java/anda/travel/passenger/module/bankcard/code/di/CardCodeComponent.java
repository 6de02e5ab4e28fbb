/*
 * Dagger component that fills a CardCodeActivity's fields. It takes the view from CardCodeModule
 * and shared objects from AppComponent, and lives in BindingScope.
 */
package anda.travel.passenger.module.bankcard.code.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = CardCodeModule.class, dependencies = AppComponent.class)
public interface CardCodeComponent {
    void inject(CardCodeActivity activity);
}
