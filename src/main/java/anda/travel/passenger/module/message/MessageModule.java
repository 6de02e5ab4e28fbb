/*
 * Dagger module that supplies the view passed to its constructor, here the fragment, wherever
 * MessageContract.View2 is needed.
 */
package anda.travel.passenger.module.message;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {

  private MessageContract.View2 view;

  public MessageModule(MessageContract.View2 view) {
    this.view = view;
  }

  @Provides
  MessageContract.View2 provideView() {
    return view;
  }
}
