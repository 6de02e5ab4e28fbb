/*
 * Completes a constructed NeedHelpPresenter by passing it, together with the AppSettings provider,
 * to BasePresenterMembersInjector.injectUtils; NeedHelpPresenter declares no injected fields of
 * its own.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * 帮助页面
 *
 */
public final class NeedHelpPresenter_MembersInjector implements MembersInjector<NeedHelpPresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public NeedHelpPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<NeedHelpPresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new NeedHelpPresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(NeedHelpPresenter instance) {
    // Null is rejected before injectUtils is called, so the provider is never consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
