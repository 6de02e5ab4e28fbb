/*
 * Fills a CardListActivity's injected fields from three providers: the log upload presenter, the
 * app settings and the list presenter. injectMembers sets them in that order, while the static
 * injectPresenter sets only the presenter field.
 */
package anda.travel.passenger.module.bankcard.list;

import dagger.MembersInjector;
import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class CardListActivity_MembersInjector implements MembersInjector<CardListActivity> {
  private final Provider<LogUploadPresenter> dataManager;
  private final Provider<AppSettings> utils;
  private final Provider<CardListPresenter> presenterProvider;

  public CardListActivity_MembersInjector(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<CardListPresenter> presenterProvider) {
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert utilsProvider != null;
    this.utils = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardListActivity> create(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<CardListPresenter> presenterProvider) {
    return new CardListActivity_MembersInjector(
        dataManagerProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardListActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManager.get();
    // Settings go through the shared activity injector helper, which receives the provider itself
    // rather than a resolved value.
    ActivityMembersInjector.injectUtils(instance, utils);
    // Each call asks the provider again; if it is CardListPresenter_Factory, every injection
    // builds a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CardListActivity instance, Provider<CardListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
