/*
 * Completes a presenter after construction by handing it, together with the AppSettings provider,
 * to BasePresenterMembersInjector.injectUtils. A null presenter is rejected with a
 * NullPointerException.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class RentFeeDetailPresenter_MembersInjector implements MembersInjector<RentFeeDetailPresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public RentFeeDetailPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<RentFeeDetailPresenter> create(Provider<AppSettings> schedulerProvider) {
    return new RentFeeDetailPresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(RentFeeDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This delegated call is the only thing done to the instance. The presenter's constructor
    // arguments are supplied by the factory, not here.
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
