/*
 * Sets the presenter field of an AirportFragment from an AirportPresenter provider. injectMembers
 * throws a NullPointerException for a null fragment, and the static injectPresenter skips that
 * check. Each call asks the provider again, so whether the presenter is shared depends on that
 * provider.
 */
package anda.travel.passenger.module.airport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportFragment_MembersInjector implements MembersInjector<AirportFragment> {
  private final Provider<AirportPresenter> presenterProvider;

  public AirportFragment_MembersInjector(Provider<AirportPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AirportFragment> create(Provider<AirportPresenter> presenterProvider) {
    return new AirportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AirportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AirportFragment instance, Provider<AirportPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
