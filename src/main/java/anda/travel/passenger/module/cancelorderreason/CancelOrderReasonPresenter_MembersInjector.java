/*
 * Fills the presenter's inherited fields after construction by passing it, with an AppSettings
 * provider, to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class CancelOrderReasonPresenter_MembersInjector
    implements MembersInjector<CancelOrderReasonPresenter> {
  /**
   * Provides AppSettings; the component builds it from AppComponent.getAppSettings.
   */
  private final Provider<AppSettings> schedulerProvider;

  public CancelOrderReasonPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<CancelOrderReasonPresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new CancelOrderReasonPresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(CancelOrderReasonPresenter instance) {
    // A null presenter fails here with a descriptive NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
