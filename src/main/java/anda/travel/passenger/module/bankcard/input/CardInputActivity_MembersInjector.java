/*
 * Dagger members injector for CardInputActivity. It fills the inherited dataManager field, the
 * settings handled by ActivityMembersInjector.injectUtils, and the presenter, each from its own
 * provider. The constructor checks each provider only with assert, which runs only when assertions
 * are enabled.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardInputActivity_MembersInjector implements MembersInjector<CardInputActivity> {
  private final Provider<LogUploadPresenter> dataManagerProvider;
  private final Provider<AppSettings> utilsProvider;
  private final Provider<InputPresenter> presenterProvider;

  public CardInputActivity_MembersInjector(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<InputPresenter> presenterProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardInputActivity> create(
      Provider<LogUploadPresenter> dataManagerProvider,
      Provider<AppSettings> utilsProvider,
      Provider<InputPresenter> presenterProvider) {
    return new CardInputActivity_MembersInjector(dataManagerProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardInputActivity instance) {
    if (instance == null) {
      // A null target is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set first, and the activity's presenter is set last.
    instance.dataManager = dataManagerProvider.get();
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    instance.presenter = presenterProvider.get();
  }
}
