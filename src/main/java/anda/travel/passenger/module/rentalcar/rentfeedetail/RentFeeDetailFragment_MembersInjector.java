/*
 * Sets the fragment's presenter field from the provider. injectMembers throws a
 * NullPointerException for a null fragment, while the static injectPresenter does the same
 * assignment without that check.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentFeeDetailFragment_MembersInjector implements MembersInjector<RentFeeDetailFragment> {
  private final Provider<RentFeeDetailPresenter> presenterProvider;

  public RentFeeDetailFragment_MembersInjector(Provider<RentFeeDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RentFeeDetailFragment> create(Provider<RentFeeDetailPresenter> presenterProvider) {
    return new RentFeeDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RentFeeDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every call, so injecting the same fragment again replaces
    // its presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RentFeeDetailFragment instance, Provider<RentFeeDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
