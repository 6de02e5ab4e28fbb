package anda.travel.passenger.module.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that returns the module's view on every get().
 */
public final class MessageModule_ProvideViewFactory implements Factory<MessageContract.View2> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View2 get() {
    // Throws NullPointerException if the module was built with a null view, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View2> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }
}
