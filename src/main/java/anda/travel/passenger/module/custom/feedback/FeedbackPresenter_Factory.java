/*
 * Builds a FeedbackPresenter on each get. It constructs the presenter with the current view and
 * repository from their providers, then runs the members injector on it before returning.
 * Construction therefore always comes first, so the base-class fields filled by the injector are
 * not yet set while the constructor runs.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.data.tag.FeedbackRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> presenterMembersInjector;

  private final Provider<FeedbackContract.View2> viewProvider;

  private final Provider<FeedbackRepository> dataSourceProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> presenterMembersInjector,
      Provider<FeedbackContract.View2> viewProvider,
      Provider<FeedbackRepository> dataSourceProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider shows up as a
    // failure inside get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The injector fills the base presenter's fields only after the constructor has returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new FeedbackPresenter(viewProvider.get(), dataSourceProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> presenterMembersInjector,
      Provider<FeedbackContract.View2> viewProvider,
      Provider<FeedbackRepository> dataSourceProvider) {
    return new FeedbackPresenter_Factory(presenterMembersInjector, viewProvider, dataSourceProvider);
  }
}
