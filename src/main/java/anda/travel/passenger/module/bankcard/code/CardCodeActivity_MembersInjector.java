/*
 * Dagger members injector that fills CardCodeActivity's injected fields from three providers.
 * injectMembers sets dataManager first, then the shared utilities through ActivityMembersInjector,
 * then presenter. The component reaches it through inject(this) in onCreate.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardCodeActivity_MembersInjector implements MembersInjector<CardCodeActivity> {
  private final Provider<LogUploadPresenter> dataSourceProvider;

  private final Provider<AppSettings> utilsProvider;

  private final Provider<CardCodePresenter> presenterProvider;

  public CardCodeActivity_MembersInjector(
      Provider<LogUploadPresenter> dataSourceProvider,
      Provider<AppSettings> utilsProvider,
      Provider<CardCodePresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardCodeActivity> create(
      Provider<LogUploadPresenter> dataSourceProvider,
      Provider<AppSettings> utilsProvider,
      Provider<CardCodePresenter> presenterProvider) {
    return new CardCodeActivity_MembersInjector(
        dataSourceProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardCodeActivity instance) {
    // A null activity fails fast instead of producing a partly injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks its provider for a value, so whether an instance is shared is decided by the
    // provider, not here.
    instance.dataManager = dataSourceProvider.get();
    ActivityMembersInjector.injectUtils(instance, utilsProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves the other injected fields as they are.
   */
  public static void injectPresenter(
      CardCodeActivity instance, Provider<CardCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
