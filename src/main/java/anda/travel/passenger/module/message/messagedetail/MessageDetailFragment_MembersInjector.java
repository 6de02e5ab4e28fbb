/*
 * Sets MessageDetailFragment's presenter field from a provider, either through injectMembers on an
 * instance or through the static injectPresenter. Each call pulls a fresh value, so with
 * MessageDetailPresenter_Factory behind the provider every injection gets a new presenter.
 */
package anda.travel.passenger.module.message.messagedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector
    implements MembersInjector<MessageDetailFragment> {
  private final Provider<MessageDetailPresenter> presenterProvider;

  public MessageDetailFragment_MembersInjector(
      Provider<MessageDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageDetailFragment> create(
      Provider<MessageDetailPresenter> presenterProvider) {
    return new MessageDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    // Only injectMembers rejects a null fragment; injectPresenter dereferences its argument
    // directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageDetailFragment instance, Provider<MessageDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
