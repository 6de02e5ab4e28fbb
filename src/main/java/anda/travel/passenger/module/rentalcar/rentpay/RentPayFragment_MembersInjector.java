/*
 * Fills a RentPayFragment's presenter field from a provider, so the fragment receives a presenter
 * it does not construct.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentPayFragment_MembersInjector implements MembersInjector<RentPayFragment> {
  private final Provider<RentPayPresenterImpl> presenterProvider;

  public RentPayFragment_MembersInjector(Provider<RentPayPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RentPayFragment> create(
      Provider<RentPayPresenterImpl> presenterProvider) {
    return new RentPayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RentPayFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RentPayFragment instance, Provider<RentPayPresenterImpl> presenterProvider) {
    // Static variant that sets only the presenter and, unlike injectMembers, has no null check on
    // the instance.
    instance.presenter = presenterProvider.get();
  }
}
