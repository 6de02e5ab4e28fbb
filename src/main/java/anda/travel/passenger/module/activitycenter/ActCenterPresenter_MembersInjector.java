/*
 * Dagger member injector for ActCenterPresenter. The presenter declares no injected fields of its
 * own, so this class only hands the AppSettings provider to
 * BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class ActCenterPresenter_MembersInjector
    implements MembersInjector<ActCenterPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public ActCenterPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<ActCenterPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new ActCenterPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(ActCenterPresenter instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
