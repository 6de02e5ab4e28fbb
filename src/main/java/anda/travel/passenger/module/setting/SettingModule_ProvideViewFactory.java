/*
 * Provider for SettingContract.SettingView that calls SettingModule.provideView on each get. It
 * throws NullPointerException if the module returns null, so a module built with a null view fails
 * when the presenter is created rather than later.
 */
package anda.travel.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.SettingView> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.SettingView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.SettingView> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
