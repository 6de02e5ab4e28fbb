/*
 * Builds a presenter by calling its constructor with a view and a bus repository taken from two
 * providers. It then runs the members injector on the new object, so the field-injected
 * dependencies are set before the presenter is returned.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.data.bus.BusRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectRoutePresenter_Factory implements Factory<SelectRoutePresenter> {
  private final MembersInjector<SelectRoutePresenter> presenterMembersInjector;

  private final Provider<SelectRouteContract.View2> viewProvider;

  /**
   * Supplies the bus repository passed as the constructor's second argument.
   */
  private final Provider<BusRepositoryImpl> dataManagerProvider;

  public SelectRoutePresenter_Factory(
      MembersInjector<SelectRoutePresenter> presenterMembersInjector,
      Provider<SelectRouteContract.View2> viewProvider,
      Provider<BusRepositoryImpl> dataManagerProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectRoutePresenter get() {
    // Constructor arguments are resolved first and field injection runs second, so fields marked
    // @Inject are still null inside the constructor.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SelectRoutePresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<SelectRoutePresenter> create(
      MembersInjector<SelectRoutePresenter> presenterMembersInjector,
      Provider<SelectRouteContract.View2> viewProvider,
      Provider<BusRepositoryImpl> dataManagerProvider) {
    return new SelectRoutePresenter_Factory(
        presenterMembersInjector, viewProvider, dataManagerProvider);
  }
}
