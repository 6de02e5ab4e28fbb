/*
 * Holds the view given at construction and supplies it wherever MessageDetailContract.View2 is
 * needed in the message-detail graph.
 */
package anda.travel.passenger.module.message.messagedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailModule {

    private MessageDetailContract.View2 view;

    public MessageDetailModule(MessageDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    MessageDetailContract.View2 provideView() {
        return view;
    }
}
