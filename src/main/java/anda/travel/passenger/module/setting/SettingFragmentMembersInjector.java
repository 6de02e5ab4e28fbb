/*
 * Writes SettingFragment's three injected fields, presenter, passengerRepository and userInfo, by
 * calling get on the matching provider at the moment of injection. Each injection therefore
 * receives whatever those providers return at that time. The static inject methods each set a
 * single field from the provider they are given.
 */
package anda.travel.passenger.module.setting;

import dagger.MembersInjector;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenterImpl> presenterProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  private final Provider<AppSettings> userInfoProvider;

  public SettingFragmentMembersInjector(
      Provider<SettingPresenterImpl> presenterProvider,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<AppSettings> userInfoProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenterImpl> presenterProvider,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<AppSettings> userInfoProvider) {
    return new SettingFragmentMembersInjector(presenterProvider, dataManagerProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null instance is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the providers from DaggerSettingComponent, this get constructs a new
    // SettingPresenterImpl on every call.
    instance.presenter = presenterProvider.get();
    instance.passengerRepository = dataManagerProvider.get();
    instance.userInfo = userInfoProvider.get();
  }

  /**
   * These single-field helpers do no null check on the instance, so a null instance fails on the
   * assignment.
   */
  public static void injectPresenter(SettingFragment instance, Provider<SettingPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDataManager(SettingFragment instance, Provider<PassengerRepository> dataManagerProvider) {
    instance.passengerRepository = dataManagerProvider.get();
  }

  public static void injectUserInfo(SettingFragment instance, Provider<AppSettings> userInfoProvider) {
    instance.userInfo = userInfoProvider.get();
  }
}
