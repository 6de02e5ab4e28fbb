/*
 * Declares the message-detail injection graph, drawing the view from MessageDetailModule and
 * shared services from AppComponent, under BindingScope.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.BindingScope;

import dagger.Component;

@BindingScope
@Component(
        modules = {MessageDetailModule.class},
        dependencies = {AppComponent.class}
)
public interface MessageDetailComponent {

    void inject(MessageDetailFragment fragment);
}
