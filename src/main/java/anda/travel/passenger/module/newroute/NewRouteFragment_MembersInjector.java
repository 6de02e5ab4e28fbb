/*
 * Fills both of NewRouteFragment's presenter fields from one provider of NewRoutePresenter.
 */
package anda.travel.passenger.module.newroute;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewRouteFragment_MembersInjector implements MembersInjector<NewRouteFragment> {
  private final Provider<NewRoutePresenter> presenterProvider;

  public NewRouteFragment_MembersInjector(Provider<NewRoutePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewRouteFragment> create(
      Provider<NewRoutePresenter> presenterProvider) {
    return new NewRouteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewRouteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two get() calls: with the unscoped provider in DaggerNewRouteComponent, routePresenter and
    // adPresenter are distinct instances.
    instance.routePresenter = presenterProvider.get();
    instance.adPresenter = presenterProvider.get();
  }

  /**
   * Static helpers set one field each, with no null check on the fragment.
   */
  public static void injectRoutePresenter(
      NewRouteFragment instance, Provider<NewRoutePresenter> presenterProvider) {
    instance.routePresenter = presenterProvider.get();
  }

  public static void injectAdPresenter(
      NewRouteFragment instance, Provider<NewRoutePresenter> presenterProvider) {
    instance.adPresenter = presenterProvider.get();
  }
}
