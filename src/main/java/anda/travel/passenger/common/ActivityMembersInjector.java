/*
 * Static helper that copies a provider's AppSettings into an activity's appSettings field; the
 * private constructor prevents instances.
 */
package anda.travel.passenger.common;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

/**
 * PassengerBaseActivity 公共字段的注入（各 Activity 的 MembersInjector 调用）
 */
public final class ActivityMembersInjector {

  private ActivityMembersInjector() {
  }

  public static void injectUtils(PassengerBaseActivity instance, Provider<AppSettings> utilsProvider) {
    instance.appSettings = utilsProvider.get();
  }
}
