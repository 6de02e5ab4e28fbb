/*
 * Completes an already-constructed presenter by handing it, together with the AppSettings
 * provider, to BasePresenterMembersInjector.injectUtils. This is the only member injection the
 * presenter receives.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RentCarOrderDetailPresenter_MembersInjector
    implements MembersInjector<RentCarOrderDetailPresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public RentCarOrderDetailPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<RentCarOrderDetailPresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new RentCarOrderDetailPresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(RentCarOrderDetailPresenter instance) {
    // A null presenter is rejected with a NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
