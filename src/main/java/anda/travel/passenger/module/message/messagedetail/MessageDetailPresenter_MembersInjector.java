/*
 * Fills the fields MessageDetailPresenter inherits from BasePresenter by delegating to
 * BasePresenterMembersInjector with the AppSettings provider, so the base-class wiring lives in
 * one place.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailPresenter_MembersInjector
    implements MembersInjector<MessageDetailPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public MessageDetailPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(MessageDetailPresenter instance) {
    // A null presenter is rejected before delegation, so the base injector never receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }

  public static MembersInjector<MessageDetailPresenter> create(
      Provider<AppSettings> utilsProvider) {
    return new MessageDetailPresenter_MembersInjector(utilsProvider);
  }
}
