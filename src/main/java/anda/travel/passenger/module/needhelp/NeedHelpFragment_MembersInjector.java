/*
 * Sets a NeedHelpFragment's presenter field from a provider. In DaggerNeedHelpComponent that
 * provider builds a new NeedHelpPresenter on every call.
 */
package anda.travel.passenger.module.needhelp;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * 帮助页面
 *
 */
public final class NeedHelpFragment_MembersInjector implements MembersInjector<NeedHelpFragment> {
  private final Provider<NeedHelpPresenter> presenterProvider;

  public NeedHelpFragment_MembersInjector(Provider<NeedHelpPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NeedHelpFragment> create(
      Provider<NeedHelpPresenter> presenterProvider) {
    return new NeedHelpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NeedHelpFragment instance) {
    // A null fragment is rejected before the provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check; a null instance throws NullPointerException only after
   * get() has already built a presenter.
   */
  public static void injectPresenter(
      NeedHelpFragment instance, Provider<NeedHelpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
