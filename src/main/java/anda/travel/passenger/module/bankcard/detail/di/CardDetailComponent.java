/*
 * Dagger component for the card detail screen. It combines CardDetailModule with what AppComponent
 * exposes, under BindingScope, and injects a CardDetailActivity.
 */
package anda.travel.passenger.module.bankcard.detail.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = CardDetailModule.class, dependencies = AppComponent.class)
public interface CardDetailComponent {
    void inject(CardDetailActivity activity);
}
