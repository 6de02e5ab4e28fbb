/*
 * Supplies BusSelectCityFragment with its LocationRepository: both the instance method and the
 * static helper take a value from the provider and assign it to the fragment's dataManager field,
 * overwriting any earlier value.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.passenger.data.location.LocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusSelectCityFragment_MembersInjector implements MembersInjector<BusSelectCityFragment> {
  private final Provider<LocationRepository> dataManagerProvider;

  public BusSelectCityFragment_MembersInjector(Provider<LocationRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(BusSelectCityFragment instance) {
    // A null fragment fails at once with a message, before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<BusSelectCityFragment> create(
      Provider<LocationRepository> dataManagerProvider) {
    return new BusSelectCityFragment_MembersInjector(dataManagerProvider);
  }

  /**
   * Static variant for callers that have no injector instance; unlike injectMembers, it does not
   * check the fragment for null.
   */
  public static void injectDataManager(
      BusSelectCityFragment instance, Provider<LocationRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
