/*
 * Creates a SendwordPresenter for each get from the repository and view providers, then runs the
 * members injector on it. The three inputs are fixed at construction and checked only by
 * assertions.
 */
package anda.travel.passenger.module.sendword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.tag.FeedbackRepository;

import javax.inject.Provider;

public final class SendwordPresenter_Factory implements Factory<SendwordPresenter> {
  private final MembersInjector<SendwordPresenter> membersInjector;

  private final Provider<FeedbackRepository> repositoryProvider;

  private final Provider<SendwordContract.View2> viewProvider;

  public SendwordPresenter_Factory(
      MembersInjector<SendwordPresenter> membersInjector,
      Provider<FeedbackRepository> repositoryProvider,
      Provider<SendwordContract.View2> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendwordPresenter get() {
    return createPresenter();
  }

  /**
   * Constructor injection comes first, then field injection on the new instance, so inherited
   * fields are set before the presenter is returned.
   */
  public SendwordPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendwordPresenter(repositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<SendwordPresenter> create(
      MembersInjector<SendwordPresenter> membersInjector,
      Provider<FeedbackRepository> repositoryProvider,
      Provider<SendwordContract.View2> viewProvider) {
    return new SendwordPresenter_Factory(membersInjector, repositoryProvider, viewProvider);
  }
}
