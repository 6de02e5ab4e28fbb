/*
 * Dagger members injector for RentPayPresenterImpl whose only work is handing the AppSettings
 * provider to BasePresenterMembersInjector.injectUtils. It is the kind of injector RentPayFactory
 * applies after constructing a presenter.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class RentPayMembersInjector implements MembersInjector<RentPayPresenterImpl> {
  private final Provider<AppSettings> utilsProvider;

  public RentPayMembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<RentPayPresenterImpl> create(Provider<AppSettings> utilsProvider) {
    return new RentPayMembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(RentPayPresenterImpl instance) {
    // A null instance is rejected here with a NullPointerException, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
