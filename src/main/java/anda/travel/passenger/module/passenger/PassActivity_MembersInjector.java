/*
 * Dagger members injector for PassActivity that fills three things from providers: the dataManager
 * field, the base-activity utilities through ActivityMembersInjector.injectUtils, and the
 * passenger repository. Providers are stored at construction and only queried in injectMembers, so
 * each injection pulls values from them anew. create() is a static shortcut to the constructor.
 */
package anda.travel.passenger.module.passenger;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassActivity_MembersInjector implements MembersInjector<PassActivity> {
  /**
   * Supplies the value for the activity's dataManager field.
   */
  private final Provider<LogUploadPresenter> dataManagerProvider;

  private final Provider<AppSettings> utilsProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public PassActivity_MembersInjector(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // These asserts only check when assertions are enabled; a null provider otherwise surfaces as
    // a NullPointerException during injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static MembersInjector<PassActivity> create(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new PassActivity_MembersInjector(
        dataManagerProvider, utilsProvider, passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(PassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection. The order is dataManager, then the
    // inherited utils, then passengerRepository.
    instance.dataManager = dataManagerProvider.get();
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    instance.passengerRepository = passengerRepositoryProvider.get();
  }
}
