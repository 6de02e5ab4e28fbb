/*
 * Injects a KinshipDetailPresenter's base class fields, here the AppSettings, after construction;
 * it is the injector KinshipDetailPresenterFactory applies to each new presenter.
 */
package anda.travel.passenger.module.kinship.detail;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class KinshipDetailPresenterMembersInjector
    implements MembersInjector<KinshipDetailPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public KinshipDetailPresenterMembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<KinshipDetailPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new KinshipDetailPresenterMembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(KinshipDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base presenter injector, so only the fields it handles are set; a null
    // presenter is rejected above.
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
