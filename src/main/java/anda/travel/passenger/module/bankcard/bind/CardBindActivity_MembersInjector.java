/*
 * Dagger members injector for CardBindActivity. It fills the inherited dataManager field, the
 * settings handled by ActivityMembersInjector.injectUtils, and the presenter, each from its own
 * provider. The constructor checks each provider only with assert, which runs only when assertions
 * are enabled.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBindActivity_MembersInjector implements MembersInjector<CardBindActivity> {
  private final Provider<LogUploadPresenter> networkServiceProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<BankCardBindPresenter> presenterProvider;

  public CardBindActivity_MembersInjector(
      Provider<LogUploadPresenter> networkServiceProvider,
      Provider<AppSettings> settingsProvider,
      Provider<BankCardBindPresenter> presenterProvider) {
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardBindActivity> create(
      Provider<LogUploadPresenter> networkServiceProvider,
      Provider<AppSettings> settingsProvider,
      Provider<BankCardBindPresenter> presenterProvider) {
    return new CardBindActivity_MembersInjector(networkServiceProvider, settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardBindActivity instance) {
    if (instance == null) {
      // A null target is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set first, and the activity's own presenter is set last.
    instance.dataManager = networkServiceProvider.get();
    ActivityMembersInjector.injectUtils(instance, settingsProvider);
    instance.presenter = presenterProvider.get();
  }
}
