/*
 * Sets the presenter field on a FeedbackListFragment, taking a fresh value from the provider on
 * each injection.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackListFragment_MembersInjector
    implements MembersInjector<FeedbackListFragment> {
  private final Provider<FeedbackListPresenter> presenterProvider;

  public FeedbackListFragment_MembersInjector(Provider<FeedbackListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackListFragment> create(
      Provider<FeedbackListPresenter> presenterProvider) {
    return new FeedbackListFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null fragment is refused with NullPointerException before the provider is touched.
   */
  @Override
  public void injectMembers(FeedbackListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails on the field write instead.
   */
  public static void injectMembers(
      FeedbackListFragment instance, Provider<FeedbackListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
