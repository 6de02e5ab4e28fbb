/*
 * Dagger component for the card list screen. It combines CardListModule with what AppComponent
 * exposes, under BindingScope, and injects a CardListActivity.
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = CardListModule.class, dependencies = AppComponent.class)
public interface CardListComponent {
    void inject(CardListActivity activity);
}
