/*
 * Creates a FeedbackListPresenter on every get. It pulls a view and a repository from their
 * providers and constructs the presenter with them. It then runs the members-injector on the
 * presenter before returning it. Nothing is cached, so each call yields a separate instance.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.tag.FeedbackRepository;

import javax.inject.Provider;

public final class FeedbackListPresenter_Factory implements Factory<FeedbackListPresenter> {
  private final MembersInjector<FeedbackListPresenter> membersInjector;

  private final Provider<FeedbackContract.View2> viewProvider;

  private final Provider<FeedbackRepository> repositoryProvider;

  public FeedbackListPresenter_Factory(
      MembersInjector<FeedbackListPresenter> membersInjector,
      Provider<FeedbackContract.View2> viewProvider,
      Provider<FeedbackRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled. Without them, null providers are stored
    // and fail on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackListPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<FeedbackListPresenter> create(
      MembersInjector<FeedbackListPresenter> membersInjector,
      Provider<FeedbackContract.View2> viewProvider,
      Provider<FeedbackRepository> repositoryProvider) {
    return new FeedbackListPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
