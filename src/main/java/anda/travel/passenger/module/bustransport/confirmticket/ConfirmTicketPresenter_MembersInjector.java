/*
 * Fills the field-injected members of a ConfirmTicketPresenter after it is built. The AppSettings
 * provider serves twice: once for the base-class part through BasePresenterMembersInjector, and
 * once for appUtils2. The BusinessEntityManager provider fills appConfig.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmTicketPresenter_MembersInjector implements MembersInjector<ConfirmTicketPresenter> {
  private final Provider<AppSettings> utilsProvider;

  private final Provider<BusinessEntityManager> commonConfigProvider;

  public ConfirmTicketPresenter_MembersInjector(Provider<AppSettings> utilsProvider, Provider<BusinessEntityManager> commonConfigProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert commonConfigProvider != null;
    this.commonConfigProvider = commonConfigProvider;
  }

  public static MembersInjector<ConfirmTicketPresenter> create(Provider<AppSettings> utilsProvider, Provider<BusinessEntityManager> commonConfigProvider) {
    return new ConfirmTicketPresenter_MembersInjector(utilsProvider, commonConfigProvider);
  }

  @Override
  public void injectMembers(ConfirmTicketPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before this class's own fields.
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
    // This is a separate get from the one used for the base class, so both fields hold the same
    // object only if the provider returns one.
    instance.appUtils2 = utilsProvider.get();
    instance.appConfig = commonConfigProvider.get();
  }

  /**
   * Single-field helpers for callers that inject one member; injectMembers above does not use
   * them.
   */
  public static void injectUtils(ConfirmTicketPresenter instance, Provider<AppSettings> utilsProvider) {
    instance.appUtils2 = utilsProvider.get();
  }

  public static void injectCommonConfig(ConfirmTicketPresenter instance, Provider<BusinessEntityManager> commonConfigProvider) {
    instance.appConfig = commonConfigProvider.get();
  }
}
