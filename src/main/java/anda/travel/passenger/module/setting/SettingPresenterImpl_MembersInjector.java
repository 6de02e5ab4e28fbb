/*
 * Fills SettingPresenterImpl's field-injected members from one AppSettings provider: first the
 * base-class members through BasePresenterMembersInjector, then the presenter's own userInfo
 * field.
 */
package anda.travel.passenger.module.setting;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SettingPresenterImpl_MembersInjector implements MembersInjector<SettingPresenterImpl> {
  private final Provider<AppSettings> userInfoProvider;

  public SettingPresenterImpl_MembersInjector(Provider<AppSettings> userInfoProvider) {
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(SettingPresenterImpl instance) {
    // A null instance is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, userInfoProvider);
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<SettingPresenterImpl> create(Provider<AppSettings> userInfoProvider) {
    return new SettingPresenterImpl_MembersInjector(userInfoProvider);
  }

  /**
   * Sets only userInfo and skips the base-class members that injectMembers also fills.
   */
  public static void injectUserInfo(SettingPresenterImpl instance, Provider<AppSettings> userInfoProvider) {
    instance.userInfo = userInfoProvider.get();
  }
}
