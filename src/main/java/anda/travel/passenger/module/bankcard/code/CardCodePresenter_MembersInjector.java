/*
 * Completes a CardCodePresenter after construction by handing it and the AppSettings provider to
 * BasePresenterMembersInjector. The presenter declares no injected fields of its own, so only the
 * base-class utilities are set.
 */
package anda.travel.passenger.module.bankcard.code;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class CardCodePresenter_MembersInjector implements MembersInjector<CardCodePresenter> {
  private final Provider<AppSettings> utilsProvider;

  public CardCodePresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<CardCodePresenter> create(Provider<AppSettings> utilsProvider) {
    return new CardCodePresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(CardCodePresenter instance) {
    // A null presenter fails with NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
