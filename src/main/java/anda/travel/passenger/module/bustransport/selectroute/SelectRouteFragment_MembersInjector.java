/*
 * Fills the presenter field of a route-selection fragment from a provider, either through
 * injectMembers or through the static injectPresenter helper.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRouteFragment_MembersInjector implements MembersInjector<SelectRouteFragment> {
  private final Provider<SelectRoutePresenter> presenterProvider;

  public SelectRouteFragment_MembersInjector(Provider<SelectRoutePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectRouteFragment> create(
      Provider<SelectRoutePresenter> presenterProvider) {
    return new SelectRouteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectRouteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each injected fragment receives whatever
    // instance the provider hands out at that moment.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check the instance for null before writing the
   * field.
   */
  public static void injectPresenter(
      SelectRouteFragment instance, Provider<SelectRoutePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
