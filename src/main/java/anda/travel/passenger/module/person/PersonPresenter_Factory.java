/*
 * Builds a new PersonPresenter on each get. It passes the view and repository from their providers
 * to the constructor, then runs the members injector to set the BasePresenter fields before
 * returning. Because get is the only place that constructs the presenter, a presenter it returns
 * always has its AppSettings injected.
 */
package anda.travel.passenger.module.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final MembersInjector<PersonPresenter> presenterMembersInjector;

  private final Provider<PersonContract.Presenter> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public PersonPresenter_Factory(
      MembersInjector<PersonPresenter> presenterMembersInjector,
      Provider<PersonContract.Presenter> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new PersonPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<PersonPresenter> create(
      MembersInjector<PersonPresenter> presenterMembersInjector,
      Provider<PersonContract.Presenter> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new PersonPresenter_Factory(presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
