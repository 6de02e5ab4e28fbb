/*
 * Sets a RouteFragment's presenter field from the presenter provider; each injection pulls a new
 * value from it.
 */
package anda.travel.passenger.module.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<RoutePresenter> presenterProvider;

  public RouteFragment_MembersInjector(Provider<RoutePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteFragment> create(Provider<RoutePresenter> presenterProvider) {  
      return new RouteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {  
    // A null fragment fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
  
  /**
   * Makes the same assignment without the null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(RouteFragment instance, Provider<RoutePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
