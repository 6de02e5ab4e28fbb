/*
 * Completes a FeedbackListPresenter after construction by passing it, together with the
 * AppSettings provider, to BasePresenterMembersInjector.injectUtils.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class FeedbackListPresenter_MembersInjector
    implements MembersInjector<FeedbackListPresenter> {
  private final Provider<AppSettings> schedulerProvider;

  public FeedbackListPresenter_MembersInjector(Provider<AppSettings> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<FeedbackListPresenter> create(
      Provider<AppSettings> schedulerProvider) {
    return new FeedbackListPresenter_MembersInjector(schedulerProvider);
  }

  /**
   * The presenter factory calls this right after the constructor. A null presenter is refused with
   * NullPointerException.
   */
  @Override
  public void injectMembers(FeedbackListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, schedulerProvider);
  }
}
