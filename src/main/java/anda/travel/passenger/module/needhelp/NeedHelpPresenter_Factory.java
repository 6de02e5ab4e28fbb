/*
 * Builds a new NeedHelpPresenter each time get is called. It pulls the view and both repositories
 * from their providers, calls the constructor, then runs the members injector on the result.
 * Nothing is cached, so two get() calls yield two presenters with separate disposables and state.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * 帮助页面
 *
 */
public final class NeedHelpPresenter_Factory implements Factory<NeedHelpPresenter> {
  private final MembersInjector<NeedHelpPresenter> membersInjector;

  private final Provider<NeedHelpContract.View2> viewProvider;

  private final Provider<FeedbackRepository> tagRepositoryProvider;

  private final Provider<OrderRepository> commentRepositoryProvider;

  public NeedHelpPresenter_Factory(
      MembersInjector<NeedHelpPresenter> membersInjector,
      Provider<NeedHelpContract.View2> viewProvider,
      Provider<FeedbackRepository> tagRepositoryProvider,
      Provider<OrderRepository> commentRepositoryProvider) {
    // assert only runs when assertions are enabled. With them off, a null provider is stored and
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public NeedHelpPresenter get() {
    // Constructor arguments come first and member injection second. Base members set by the
    // injector are therefore not yet available inside the NeedHelpPresenter constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NeedHelpPresenter(
            viewProvider.get(), tagRepositoryProvider.get(), commentRepositoryProvider.get()));
  }

  /**
   * Argument order must match the constructor: the members injector, then the view, tag and
   * comment repository providers.
   */
  public static Factory<NeedHelpPresenter> create(
      MembersInjector<NeedHelpPresenter> membersInjector,
      Provider<NeedHelpContract.View2> viewProvider,
      Provider<FeedbackRepository> tagRepositoryProvider,
      Provider<OrderRepository> commentRepositoryProvider) {
    return new NeedHelpPresenter_Factory(
        membersInjector, viewProvider, tagRepositoryProvider, commentRepositoryProvider);
  }
}
