package anda.travel.passenger.module.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.payment.PaymentRepository;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MessagePresenter from the view and payment repository providers on
 * each get(). It then runs the members injector to fill the BasePresenter fields before returning
 * the presenter.
 */
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MessageContract.View2> viewProvider;

  private final Provider<PaymentRepository> messageRepoProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<PaymentRepository> messageRepoProvider) {
    // The asserts only take effect when assertions are enabled; otherwise null providers fail
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert messageRepoProvider != null;
    this.messageRepoProvider = messageRepoProvider;
  }

  @Override
  public MessagePresenter get() {
    // Argument order must match the MessagePresenter constructor: view first, then repository.
    return MembersInjectors.injectMembers(
        membersInjector, new MessagePresenter(viewProvider.get(), messageRepoProvider.get()));
  }

  /**
   * Static equivalent of the constructor, called from DaggerMessageComponent.initialize.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<PaymentRepository> messageRepoProvider) {
    return new MessagePresenter_Factory(membersInjector, viewProvider, messageRepoProvider);
  }
}
