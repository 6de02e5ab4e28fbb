/*
 * Members injector for InputPresenter. After the presenter is built, it sets the base-presenter
 * settings through BasePresenterMembersInjector.injectUtils. InputPresenter_Factory takes one of
 * these and applies it to each presenter it builds.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * InputPresenter 的成员注入（DaggerCardInputComponent 以此名称调用）
 */
public final class CardInputPresenter_Factory implements MembersInjector<InputPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public CardInputPresenter_Factory(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<InputPresenter> create(Provider<AppSettings> utilsProvider) {
    return new CardInputPresenter_Factory(utilsProvider);
  }

  @Override
  public void injectMembers(InputPresenter instance) {
    // A null presenter is rejected before the settings provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
