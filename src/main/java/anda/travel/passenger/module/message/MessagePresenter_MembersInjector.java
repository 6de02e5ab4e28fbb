/*
 * Fills MessagePresenter's BasePresenter fields by passing it and the AppSettings provider to
 * BasePresenterMembersInjector.injectUtils; MessagePresenter_Factory runs it right after
 * construction.
 */
package anda.travel.passenger.module.message;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  /**
   * Supplied by DaggerMessageComponent, which reads it from AppComponent.getAppSettings.
   */
  private final Provider<AppSettings> appSettingsProvider;

  public MessagePresenter_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<MessagePresenter> create(Provider<AppSettings> appSettingsProvider) {
    return new MessagePresenter_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // A null target is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);
  }
}
