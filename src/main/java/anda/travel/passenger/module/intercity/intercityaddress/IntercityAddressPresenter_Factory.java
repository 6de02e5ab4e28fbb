/*
 * Builds IntercityAddressPresenter for Dagger. It creates the presenter through its constructor
 * from three providers, then runs the members injector on the new instance to fill the inherited
 * fields.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntercityAddressPresenter_Factory
  implements Factory<IntercityAddressPresenter> {
  /**
   * Fills the inherited BasePresenter fields after construction.
   */
  private final MembersInjector<IntercityAddressPresenter> membersInjector;

  /**
   * Supplies the View2 that the presenter drives.
   */
  private final Provider<InterCityAddressContract.View2> viewProvider;

  /**
   * Supplies the address search source.
   */
  private final Provider<LocationRepository> sourceProvider;

  /**
   * Supplies the address repository used for history and per-city lists.
   */
  private final Provider<AddressRepositoryImpl> cacheProvider;

  public IntercityAddressPresenter_Factory(
      MembersInjector<IntercityAddressPresenter> membersInjector,
      Provider<InterCityAddressContract.View2> viewProvider,
      Provider<LocationRepository> sourceProvider,
      Provider<AddressRepositoryImpl> cacheProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IntercityAddressPresenter get() {
    // Each call makes a new presenter from fresh provider values, injects its members, and returns
    // that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IntercityAddressPresenter(
            viewProvider.get(), sourceProvider.get(), cacheProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<IntercityAddressPresenter> create(
      MembersInjector<IntercityAddressPresenter> membersInjector,
      Provider<InterCityAddressContract.View2> viewProvider,
      Provider<LocationRepository> sourceProvider,
      Provider<AddressRepositoryImpl> cacheProvider) {
    return new IntercityAddressPresenter_Factory(
        membersInjector, viewProvider, sourceProvider, cacheProvider);
  }
}
