/*
 * Fills AirportPresenter's field-injected dependencies after construction. It first runs the base
 * presenter's injection with the AppSettings provider, then sets tokenManager and businessService
 * from their providers.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.utils.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AirportPresenter_MembersInjector
    implements MembersInjector<AirportPresenter> {
  private final Provider<AppSettings> tokenManagerProvider;

  private final Provider<BusinessEntityManager> businessServiceProvider;

  public AirportPresenter_MembersInjector(
      Provider<AppSettings> tokenManagerProvider,
      Provider<BusinessEntityManager> businessServiceProvider) {
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
    assert businessServiceProvider != null;
    this.businessServiceProvider = businessServiceProvider;
  }

  public static MembersInjector<AirportPresenter> create(
      Provider<AppSettings> tokenManagerProvider,
      Provider<BusinessEntityManager> businessServiceProvider) {
    return new AirportPresenter_MembersInjector(
        tokenManagerProvider, businessServiceProvider);
  }

  @Override
  public void injectMembers(AirportPresenter instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, tokenManagerProvider);
    instance.tokenManager = tokenManagerProvider.get();
    instance.businessService = businessServiceProvider.get();
  }

  /**
   * Static helpers that each set one field, for callers that inject a single member without
   * running injectMembers.
   */
  public static void injectTokenManager(
      AirportPresenter instance, Provider<AppSettings> tokenManagerProvider) {
    instance.tokenManager = tokenManagerProvider.get();
  }

  public static void injectBusinessService(
      AirportPresenter instance,
      Provider<BusinessEntityManager> businessServiceProvider) {
    instance.businessService = businessServiceProvider.get();
  }
}
