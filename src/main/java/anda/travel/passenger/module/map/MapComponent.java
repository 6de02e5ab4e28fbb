/*
 * Declares the map injection graph: it takes the view from MapModule and shared services from
 * AppComponent, and its single method fills a MapFragment's fields.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(modules = MapModule.class, dependencies = AppComponent.class)
public interface MapComponent {
    void inject(
            MapFragment fragment
    );
}
