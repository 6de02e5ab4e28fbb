/*
 * Fills a FeedbackPresenter's base-presenter AppSettings dependency by delegating to
 * BasePresenterMembersInjector with the settings provider.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public FeedbackPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(Provider<AppSettings> utilsProvider) {
    return new FeedbackPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null presenter is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
