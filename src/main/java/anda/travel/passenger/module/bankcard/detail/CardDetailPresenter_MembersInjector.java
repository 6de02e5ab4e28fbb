/*
 * Fills a CardDetailPresenter's inherited members by passing its AppSettings provider to the
 * shared BasePresenterMembersInjector helper. It sets no field declared in the card-detail
 * presenter itself.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailPresenter_MembersInjector
    implements MembersInjector<CardDetailPresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public CardDetailPresenter_MembersInjector(
      Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<CardDetailPresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new CardDetailPresenter_MembersInjector(
        schedulerProvider);
  }

  @Override
  public void injectMembers(CardDetailPresenter instance) {
    // A null instance throws before the helper is called, so the helper never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
