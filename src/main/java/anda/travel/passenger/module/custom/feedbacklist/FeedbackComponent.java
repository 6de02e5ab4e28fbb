/*
 * Declares the component that injects FeedbackListFragment, using AppComponent and FeedbackModule
 * bindings within BindingScope.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import dagger.Component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

@Component(dependencies = {AppComponent.class}, modules = FeedbackModule.class)
@BindingScope
public interface FeedbackComponent {
    void injectInto(FeedbackListFragment fragment);
}
