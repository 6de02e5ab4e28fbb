/*
 * Finishes a constructed SpecialDetailPresenter by handing it, together with the AppSettings
 * provider, to BasePresenterMembersInjector.injectUtils, which does the field assignment.
 */
package anda.travel.passenger.module.detail.special;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SpecialDetailPresenter_MembersInjector
    implements MembersInjector<SpecialDetailPresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public SpecialDetailPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<SpecialDetailPresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new SpecialDetailPresenter_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(SpecialDetailPresenter instance) {
    // A null presenter fails with a descriptive NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a value, so injectUtils decides when, and whether,
    // to call get.
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
