/*
 * Injects CostDetailFragment, taking its view from CostDetailModule and shared services from
 * AppComponent.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(modules = CostDetailModule.class, dependencies = AppComponent.class)
@BindingScope
public interface CostDetailComponent {
    void inject(CostDetailFragment fragment);
}
