/*
 * Sets the field members of TaxiHomePresenter: injectMembers first runs the base presenter's field
 * injection, then sets cacheHelper, while injectCacheHelper sets only that field.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TaxiHomePresenterMembersInjector
    implements MembersInjector<TaxiHomePresenter> {
  private final Provider<AppSettings> cacheHelperProvider;

  public TaxiHomePresenterMembersInjector(Provider<AppSettings> cacheHelperProvider) {
    assert cacheHelperProvider != null;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  public static MembersInjector<TaxiHomePresenter> create(
      Provider<AppSettings> cacheHelperProvider) {
    return new TaxiHomePresenterMembersInjector(cacheHelperProvider);
  }

  @Override
  public void injectMembers(TaxiHomePresenter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The provider is queried twice, here and below; whether both calls return one AppSettings
    // depends on its scope.
    BasePresenterMembersInjector.injectUtils(instance, cacheHelperProvider);
    instance.cacheHelper = cacheHelperProvider.get();
  }

  public static void injectCacheHelper(
      TaxiHomePresenter instance, Provider<AppSettings> cacheHelperProvider) {
    instance.cacheHelper = cacheHelperProvider.get();
  }
}
