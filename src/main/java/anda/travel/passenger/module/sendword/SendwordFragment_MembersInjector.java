/*
 * Fills SendwordFragment's presenter field from a provider, either through an instance made by
 * create or through the static injectMembers. A null fragment is rejected by the instance method.
 */
package anda.travel.passenger.module.sendword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendwordFragment_MembersInjector implements MembersInjector<SendwordFragment> {
  private final Provider<SendwordPresenter> presenterProvider;

  public SendwordFragment_MembersInjector(Provider<SendwordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SendwordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so the field holds whatever that provider
    // returns at that moment.
    instance.presenter = this.presenterProvider.get();
  }

  public static MembersInjector<SendwordFragment> create(
      Provider<SendwordPresenter> presenterProvider) {
    return new SendwordFragment_MembersInjector(presenterProvider);
  }

  /**
   * Skips the null check that the instance method makes.
   */
  public static void injectMembers(
      SendwordFragment instance, Provider<SendwordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
