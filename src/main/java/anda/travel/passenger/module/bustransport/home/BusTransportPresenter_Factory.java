/*
 * Builds the bus presenter. Each get creates a new instance from fresh provider values for the
 * view, location repository, bus repository and address repository, then runs the members injector
 * on it before returning. No instance is cached, so every get yields a different presenter.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusTransportPresenter_Factory implements Factory<BusTransportPresenter> {

  private final MembersInjector<BusTransportPresenter> membersInjector;

  private final Provider<BusTransportContract.View2> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BusRepositoryImpl> busRepositoryProvider;

  private final Provider<AddressRepositoryImpl> dataManagerProvider;

  /**
   * Providers are held rather than their values, so nothing is resolved until get runs; the
   * asserts fire only when assertions are enabled.
   */
  public BusTransportPresenter_Factory(
      MembersInjector<BusTransportPresenter> membersInjector,
      Provider<BusTransportContract.View2> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BusRepositoryImpl> busRepositoryProvider,
      Provider<AddressRepositoryImpl> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert busRepositoryProvider != null;
    this.busRepositoryProvider = busRepositoryProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Order matters: the constructor arguments come first, then members injection sets the
   * base-class fields on the finished object.
   */
  @Override
  public BusTransportPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BusTransportPresenter(
            viewProvider.get(),
            locationRepositoryProvider.get(),
            busRepositoryProvider.get(),
            dataManagerProvider.get()));
  }

  /**
   * Static entry used when the component wires its providers; it adds nothing beyond the
   * constructor.
   */
  public static Factory<BusTransportPresenter> create(
      MembersInjector<BusTransportPresenter> membersInjector,
      Provider<BusTransportContract.View2> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BusRepositoryImpl> busRepositoryProvider,
      Provider<AddressRepositoryImpl> dataManagerProvider) {
    return new BusTransportPresenter_Factory(
        membersInjector,
        viewProvider,
        locationRepositoryProvider,
        busRepositoryProvider,
        dataManagerProvider);
  }
}
