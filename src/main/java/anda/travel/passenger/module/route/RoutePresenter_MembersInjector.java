/*
 * Fills the fields RoutePresenter inherits from BasePresenter by passing the app settings provider
 * to the shared base injector; no other fields are injected here.
 */
package anda.travel.passenger.module.route;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class RoutePresenter_MembersInjector implements MembersInjector<RoutePresenter> {
  private final Provider<AppSettings> utils;

  /**
   * The assert runs only when assertions are enabled, so a null provider can otherwise be stored.
   */
  public RoutePresenter_MembersInjector(Provider<AppSettings> utils) {  
    assert utils != null;
    this.utils = utils;
  }

  public static MembersInjector<RoutePresenter> create(Provider<AppSettings> utils) {  
      return new RoutePresenter_MembersInjector(utils);
  }

  @Override
  public void injectMembers(RoutePresenter instance) {  
    // Null presenters are rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utils);

  }
}
