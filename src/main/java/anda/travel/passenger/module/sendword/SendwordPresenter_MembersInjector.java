/*
 * Injects the AppSettings provider into a SendwordPresenter's inherited fields, rejecting a null
 * presenter. create builds one for use by the presenter factory.
 */
package anda.travel.passenger.module.sendword;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SendwordPresenter_MembersInjector
    implements MembersInjector<SendwordPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public SendwordPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(SendwordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The settings field belongs to BasePresenter, so its injector does the assignment.
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }

  public static MembersInjector<SendwordPresenter> create(Provider<AppSettings> utilsProvider) {
    return new SendwordPresenter_MembersInjector(utilsProvider);
  }
}
