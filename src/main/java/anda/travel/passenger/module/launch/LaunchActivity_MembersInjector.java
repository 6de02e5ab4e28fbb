/*
 * Fills the injected fields of a LaunchActivity from five providers. injectMembers first sets the
 * inherited dataManager from the LogUploadPresenter provider, then passes the activity and the
 * settings provider to ActivityMembersInjector.injectUtils. It finally assigns userCache,
 * openListRepository, presenter and locationRepository, calling get() on each provider at that
 * moment. The static inject methods each set a single one of those fields from the provider they
 * are given.
 */
package anda.travel.passenger.module.launch;

import dagger.MembersInjector;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LogUploadPresenter> dataRepository;
  private final Provider<AppSettings> userCache;
  private final Provider<PassengerRepository> openListRepository;
  private final Provider<BusinessEntityManager> presenter;
  private final Provider<LocationRepository> locationRepository;

  /**
   * These assert statements only run when assertions are enabled. Otherwise a null provider is
   * accepted here and fails later, on the first get().
   */
  public LaunchActivity_MembersInjector(
      Provider<LogUploadPresenter> dataRepository,
      Provider<AppSettings> userCache,
      Provider<PassengerRepository> openListRepository,
      Provider<BusinessEntityManager> presenter,
      Provider<LocationRepository> locationRepository) {
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert userCache != null;
    this.userCache = userCache;
    assert openListRepository != null;
    this.openListRepository = openListRepository;
    assert presenter != null;
    this.presenter = presenter;
    assert locationRepository != null;
    this.locationRepository = locationRepository;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<LogUploadPresenter> dataRepository,
      Provider<AppSettings> userCache,
      Provider<PassengerRepository> openListRepository,
      Provider<BusinessEntityManager> presenter,
      Provider<LocationRepository> locationRepository) {
    return new LaunchActivity_MembersInjector(
        dataRepository, userCache, openListRepository, presenter, locationRepository);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // A null activity is rejected before any provider is read, so none of the get() calls run for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataRepository.get();
    // Runs before the activity's own fields are assigned, and receives the settings provider
    // itself rather than a resolved value.
    ActivityMembersInjector.injectUtils(instance, userCache);
    instance.userCache = userCache.get();
    instance.openListRepository = openListRepository.get();
    instance.presenter = presenter.get();
    instance.locationRepository = locationRepository.get();
  }

  /**
   * Each static helper calls get() on its provider once per call and sets only that one field,
   * without running the rest of injectMembers.
   */
  public static void injectUserCache(LaunchActivity instance, Provider<AppSettings> userCache) {
    instance.userCache = userCache.get();
  }

  public static void injectOpenListRepository(
      LaunchActivity instance, Provider<PassengerRepository> openListRepository) {
    instance.openListRepository = openListRepository.get();
  }

  public static void injectPresenter(
      LaunchActivity instance, Provider<BusinessEntityManager> presenter) {
    instance.presenter = presenter.get();
  }

  public static void injectLocationRepository(
      LaunchActivity instance, Provider<LocationRepository> locationRepository) {
    instance.locationRepository = locationRepository.get();
  }
}
