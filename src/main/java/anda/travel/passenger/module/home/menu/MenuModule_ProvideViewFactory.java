/*
 * Returns the module's stored view on each get(). It throws NullPointerException if the module was
 * built with a null view, and the component uses it to give the presenter its view.
 */
package anda.travel.passenger.module.home.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideViewFactory implements Factory<MenuContract.View2> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MenuContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuContract.View2> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }
}
