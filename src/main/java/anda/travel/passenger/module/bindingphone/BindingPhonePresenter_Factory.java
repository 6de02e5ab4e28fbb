/*
 * Builds a BindingPhonePresenter from the view and PassengerRepository providers, then runs the
 * members injector on the new instance before returning it. Because member injection comes after
 * construction, anything the presenter receives that way, such as its AppSettings, is not yet set
 * while its constructor runs.
 */
package anda.travel.passenger.module.bindingphone;

import anda.travel.passenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindingPhonePresenter_Factory implements Factory<BindingPhonePresenter> {
  private final MembersInjector<BindingPhonePresenter> membersInjector;
  private final Provider<BindingPhoneContract.View> viewProvider;
  private final Provider<PassengerRepository> repositoryProvider;

  public BindingPhonePresenter_Factory(
      MembersInjector<BindingPhonePresenter> membersInjector,
      Provider<BindingPhoneContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindingPhonePresenter get() {
    // Each get() creates a new presenter. Whether callers share one depends on how the component
    // scopes this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new BindingPhonePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<BindingPhonePresenter> create(
      MembersInjector<BindingPhonePresenter> membersInjector,
      Provider<BindingPhoneContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new BindingPhonePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
