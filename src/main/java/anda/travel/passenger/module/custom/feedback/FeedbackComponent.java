/*
 * Declares the feedback injection graph, built on AppComponent plus FeedbackModule, with one entry
 * point that fills a FeedbackFragment.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {FeedbackModule.class})
@BindingScope
public interface FeedbackComponent {

    void inject(FeedbackFragment targetView);
}
