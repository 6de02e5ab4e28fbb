/*
 * Supplies NeedHelpModule's view to the graph, calling providePresenter again on every get().
 */
package anda.travel.passenger.module.needhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * module
 *
 */
public final class NeedHelpModule_ProvidePresenterFactory
    implements Factory<NeedHelpContract.View2> {
  private final NeedHelpModule module;

  public NeedHelpModule_ProvidePresenterFactory(NeedHelpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NeedHelpContract.View2 get() {
    // The builder checks only that the module is non-null. A module built around a null view
    // therefore fails here, with NullPointerException, once a presenter is first requested.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedHelpContract.View2> create(NeedHelpModule module) {
    return new NeedHelpModule_ProvidePresenterFactory(module);
  }
}
