/*
 * Static helper that sets a BasePresenter's appSettings from a Provider, taking one value per
 * call.
 */
package anda.travel.passenger.common;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

/**
 * BasePresenter 公共字段的注入（各 Presenter 的 MembersInjector 调用）
 */
public final class BasePresenterMembersInjector {

  /**
   * Private, so no instance can be made; the class only holds the static method.
   */
  private BasePresenterMembersInjector() {
  }

  public static void injectUtils(BasePresenter instance, Provider<AppSettings> utilsProvider) {
    instance.appSettings = utilsProvider.get();
  }
}
