/*
 * Sets the fragment's presenter field from a presenter provider, either through full member
 * injection or through the static helper.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RentCarOrderDetailFragment_MembersInjector
    implements MembersInjector<RentCarOrderDetailFragment> {
  private final Provider<RentCarOrderDetailPresenter> presenterProvider;

  public RentCarOrderDetailFragment_MembersInjector(
      Provider<RentCarOrderDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RentCarOrderDetailFragment> create(
      Provider<RentCarOrderDetailPresenter> presenterProvider) {
    return new RentCarOrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RentCarOrderDetailFragment instance) {
    // Null is rejected with a NullPointerException before the provider is asked, so no presenter
    // is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without the null check on instance.
   */
  public static void injectPresenter(
      RentCarOrderDetailFragment instance, Provider<RentCarOrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
