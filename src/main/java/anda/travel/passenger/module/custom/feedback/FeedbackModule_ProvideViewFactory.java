/*
 * Supplies the module's view on each get, turning a null from the module into a
 * NullPointerException with this message.
 */
package anda.travel.passenger.module.custom.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackContract.View2> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View2 get() {
    // The same view instance is returned on every call, since the module only stores it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View2> create(FeedbackModule module) {
    return new FeedbackModule_ProvideViewFactory(module);
  }
}
