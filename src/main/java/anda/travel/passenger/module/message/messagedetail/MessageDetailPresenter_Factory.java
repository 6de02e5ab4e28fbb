/*
 * Builds a new MessageDetailPresenter on every get: it pulls the view and PaymentRepository from
 * their providers, calls the constructor, and then runs the members injector so inherited fields
 * such as AppSettings are filled after construction.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.data.payment.PaymentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  private final MembersInjector<MessageDetailPresenter> membersInjector;

  private final Provider<MessageDetailContract.View2> viewProvider;

  private final Provider<PaymentRepository> dataManagerProvider;

  public MessageDetailPresenter_Factory(
      MembersInjector<MessageDetailPresenter> membersInjector,
      Provider<MessageDetailContract.View2> viewProvider,
      Provider<PaymentRepository> dataManagerProvider) {
    // All three providers are required; with assertions disabled a null passes through and fails
    // at the first get instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessageDetailPresenter get() {
    // Constructor injection comes first and field injection second, so the presenter's constructor
    // cannot rely on injected base-class fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessageDetailPresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<MessageDetailPresenter> create(
      MembersInjector<MessageDetailPresenter> membersInjector,
      Provider<MessageDetailContract.View2> viewProvider,
      Provider<PaymentRepository> dataManagerProvider) {
    return new MessageDetailPresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
  }
}
