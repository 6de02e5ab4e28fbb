/*
 * Fills the fields IntercityAddressPresenter inherits from BasePresenter. It delegates to
 * BasePresenterMembersInjector with an AppSettings provider, so the presenter itself adds no
 * injected fields.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntercityAddressPresenter_MembersInjector
  implements MembersInjector<IntercityAddressPresenter> {
  /**
   * Source of the AppSettings passed to the base presenter.
   */
  private final Provider<AppSettings> utilsProvider;

  public IntercityAddressPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<IntercityAddressPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new IntercityAddressPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(IntercityAddressPresenter instance) {
    // A null instance fails here with a clear message, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base class's utils field is set; the presenter's own dependencies come through its
    // constructor.
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
