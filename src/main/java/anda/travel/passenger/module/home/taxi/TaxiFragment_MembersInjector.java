/*
 * Assigns the fragment's presenter field from a provider, either through an instance bound to one
 * provider or through the static overload that takes the provider on each call.
 */
package anda.travel.passenger.module.home.taxi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxiFragment_MembersInjector implements MembersInjector<TaxiFragment> {
  private final Provider<TaxiHomePresenter> presenterProvider;

  public TaxiFragment_MembersInjector(Provider<TaxiHomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiFragment> create(Provider<TaxiHomePresenter> presenterProvider) {
    return new TaxiFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxiFragment instance) {
    // The instance method rejects null with this message, while the static overload has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so each injected fragment receives whatever the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectMembers(TaxiFragment instance, Provider<TaxiHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
