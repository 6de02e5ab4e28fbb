/*
 * Adapts SelectAddressModule.provideView to Dagger's Factory. get delegates to createView, which
 * throws NullPointerException if the module holds a null view.
 */
package anda.travel.passenger.module.selectaddress;

public final class SelectAddressModule_ProvideViewFactory implements dagger.internal.Factory<SelectAddressContract.View2> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvideViewFactory(SelectAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAddressContract.View2 get() {
    return createView();
  }

  public SelectAddressContract.View2 createView() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory. Nothing is cached, so every get re-reads the module's view.
   */
  public static dagger.internal.Factory<SelectAddressContract.View2> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvideViewFactory(module);
  }
}
