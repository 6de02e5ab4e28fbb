/*
 * Performs field injection on a CardListPresenter by passing the settings provider to the shared
 * base presenter helper.
 */
package anda.travel.passenger.module.bankcard.list;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class CardListPresenter_MembersInjector
    implements MembersInjector<CardListPresenter> {
  private final Provider<AppSettings> utils;

  public CardListPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utils = utilsProvider;
  }

  @Override
  public void injectMembers(CardListPresenter instance) {
    // A null presenter fails with NullPointerException; otherwise only the base presenter helper
    // is invoked, with the provider rather than a resolved value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utils);
  }

  public static MembersInjector<CardListPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new CardListPresenter_MembersInjector(utilsProvider);
  }
}
