/*
 * Completes a constructed NewRoutePresenter by passing it, together with the AppSettings provider,
 * to BasePresenterMembersInjector.injectUtils; NewRoutePresenter declares no injected fields of
 * its own.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewRoutePresenter_MembersInjector implements MembersInjector<NewRoutePresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public NewRoutePresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<NewRoutePresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new NewRoutePresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(NewRoutePresenter instance) {
    // Null is rejected before injectUtils runs, so the provider is never consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
