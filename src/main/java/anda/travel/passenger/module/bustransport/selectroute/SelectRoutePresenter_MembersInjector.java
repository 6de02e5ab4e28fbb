/*
 * Fills a presenter's injected fields: first the base-class utilities through
 * BasePresenterMembersInjector, then the settings and business-entity fields, each from its own
 * provider. The static helpers set one field each and skip the null check that injectMembers
 * performs.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRoutePresenter_MembersInjector implements MembersInjector<SelectRoutePresenter> {
  private final Provider<AppSettings> schedulerProvider;

  private final Provider<BusinessEntityManager> dataManagerProvider;

  public SelectRoutePresenter_MembersInjector(
      Provider<AppSettings> schedulerProvider,
      Provider<BusinessEntityManager> dataManagerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SelectRoutePresenter> create(
      Provider<AppSettings> schedulerProvider,
      Provider<BusinessEntityManager> dataManagerProvider) {
    return new SelectRoutePresenter_MembersInjector(schedulerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SelectRoutePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass fields, and they use the same settings
    // provider.
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
    // get() is called again here instead of reusing the value given to the base injector, so
    // whether both fields hold one instance depends on the provider.
    instance.scheduler = schedulerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectScheduler(
      SelectRoutePresenter instance, Provider<AppSettings> schedulerProvider) {
    instance.scheduler = schedulerProvider.get();
  }

  public static void injectDataManager(
      SelectRoutePresenter instance, Provider<BusinessEntityManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
