/*
 * Wraps the module's provideView as a Factory. Each get calls the module again and throws a
 * NullPointerException with a message if it returns null instead of a view.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeaddressModule_ProvideViewFactory implements Factory<ChangeaddressContract.View2> {
  private final ChangeaddressModule module;

  public ChangeaddressModule_ProvideViewFactory(ChangeaddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangeaddressContract.View2 get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component uses this to create its view provider.
   */
  public static Factory<ChangeaddressContract.View2> create(ChangeaddressModule module) {
    return new ChangeaddressModule_ProvideViewFactory(module);
  }
}
