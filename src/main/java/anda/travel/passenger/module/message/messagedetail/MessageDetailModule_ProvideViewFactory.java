/*
 * Adapts MessageDetailModule.provideView to a Factory, returning the same view object on every
 * get.
 */
package anda.travel.passenger.module.message.messagedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailModule_ProvideViewFactory
    implements Factory<MessageDetailContract.View2> {
  private final MessageDetailModule module;

  public MessageDetailModule_ProvideViewFactory(MessageDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageDetailContract.View2 get() {
    // A null view from the module surfaces here as a NullPointerException with this message, at
    // injection time rather than when the module is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDetailContract.View2> create(MessageDetailModule module) {
    return new MessageDetailModule_ProvideViewFactory(module);
  }
}
