/*
 * Fills the fragment's two @Inject fields from providers handed in by the component, calling each
 * provider once per injection. The static helpers each set one field from a provider.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.data.location.LocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityAddressFragmentMembersInjector
    implements MembersInjector<InterCityAddressFragment> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<IntercityAddressPresenter> presenterProvider;

  public InterCityAddressFragmentMembersInjector(
      Provider<LocationRepository> repositoryProvider,
      Provider<IntercityAddressPresenter> presenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InterCityAddressFragment> create(
      Provider<LocationRepository> repositoryProvider,
      Provider<IntercityAddressPresenter> presenterProvider) {
    return new InterCityAddressFragmentMembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InterCityAddressFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository is set before the presenter; each value comes from a fresh get, so whether
    // instances are shared depends on how each provider is scoped.
    instance.repository = repositoryProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectRepository(
      InterCityAddressFragment instance,
      Provider<LocationRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectPresenter(
      InterCityAddressFragment instance, Provider<IntercityAddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
