/*
 * Sets the route-list fragment's presenter field from a presenter provider. injectMembers refuses
 * a null fragment, while the static injectPresenter assigns the field with no such check.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRouteListFragmentMembersInjector
    implements MembersInjector<NewRouteListFragment> {
  private final Provider<NewRouteListPresenter> presenterProvider;

  public NewRouteListFragmentMembersInjector(Provider<NewRouteListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewRouteListFragment> create(
      Provider<NewRouteListPresenter> presenterProvider) {
    return new NewRouteListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewRouteListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider, which in this graph builds a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewRouteListFragment instance, Provider<NewRouteListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
