/*
 * Assigns a FeedbackFragment's presenter field from a provider, fetching from it on each call.
 * injectMembers rejects a null fragment, while the static injectFragment performs the same
 * assignment without that check.
 */
package anda.travel.passenger.module.custom.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider fails later on
    // get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, which in the component shown builds a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(
      FeedbackFragment instance, Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
