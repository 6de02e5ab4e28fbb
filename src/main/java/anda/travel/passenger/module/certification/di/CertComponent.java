/*
 * Dagger component for the certification screen, scoped by BindingScope. It draws its bindings
 * from CertModule and from AppComponent, and inject fills a CertActivity.
 */
package anda.travel.passenger.module.certification.di;

import dagger.Component;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.scope.BindingScope;

@BindingScope
@Component(modules = {CertModule.class}, dependencies = {AppComponent.class})
public interface CertComponent {
    void inject(CertActivity activity);
}
