/*
 * Dagger member injector for ActCenterFragment: it holds the presenter provider and writes a value
 * from it into the fragment's presenter field, which DaggerActCenterComponent.inject triggers from
 * onAttach.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActCenterFragment_MembersInjector implements MembersInjector<ActCenterFragment> {
  private final Provider<ActCenterPresenter> presenterProvider;

  public ActCenterFragment_MembersInjector(Provider<ActCenterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActCenterFragment> create(Provider<ActCenterPresenter> presenterProvider) {
    return new ActCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with the uncached presenter provider from
    // DaggerActCenterComponent, that means a new presenter per injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ActCenterFragment instance, Provider<ActCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
