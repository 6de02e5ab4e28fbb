/*
 * Wraps SendwordModule.provideView as a Factory, so the component can ask for the view on demand.
 */
package anda.travel.passenger.module.sendword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendwordModule_ProvideViewFactory
    implements Factory<SendwordContract.View2> {
  private final SendwordModule module;

  public SendwordModule_ProvideViewFactory(SendwordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SendwordContract.View2 get() {
    return provideView();
  }

  public SendwordContract.View2 provideView() {
    // A null from the module throws here instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendwordContract.View2> create(SendwordModule module) {
    return new SendwordModule_ProvideViewFactory(module);
  }
}
