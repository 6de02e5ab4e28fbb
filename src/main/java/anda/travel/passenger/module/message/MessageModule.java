package anda.travel.passenger.module.message;

import a.Module;
import a.Provides;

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
