/*
 * Sets the base presenter's settings on a KinshipListPresenter after it is built, delegating to
 * BasePresenterMembersInjector with the AppSettings provider.
 */
package anda.travel.passenger.module.kinship.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class KinshipListPresenter_MembersInjector
    implements MembersInjector<KinshipListPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public KinshipListPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<KinshipListPresenter> create(Provider<AppSettings> utilsProvider) {
    return new KinshipListPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(KinshipListPresenter instance) {
    // A null presenter throws here instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
