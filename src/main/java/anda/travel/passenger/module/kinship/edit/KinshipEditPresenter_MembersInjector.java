/*
 * Injects the fields KinshipEditPresenter inherits from BasePresenter by passing the AppSettings
 * provider to BasePresenterMembersInjector. KinshipEditPresenter declares no injected fields of
 * its own, because its dependencies come through the constructor.
 */
package anda.travel.passenger.module.kinship.edit;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KinshipEditPresenter_MembersInjector
    implements MembersInjector<KinshipEditPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public KinshipEditPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<KinshipEditPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new KinshipEditPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(KinshipEditPresenter instance) {
    // A null presenter fails here with an explicit message, not inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
