/*
 * Builds a new KinshipListPresenter on every get and never caches one. It pulls the view and
 * repository from their providers, calls the constructor, and then runs membersInjector on the new
 * instance so the base-class settings are filled. The list component uses create to obtain it.
 */
package anda.travel.passenger.module.kinship.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import anda.travel.passenger.data.passenger.PassengerRepository;

public final class KinshipListPresenter_Factory implements Factory<KinshipListPresenter> {
  private final MembersInjector<KinshipListPresenter> membersInjector;

  private final Provider<KinshipListContract.View> viewProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public KinshipListPresenter_Factory(
      MembersInjector<KinshipListPresenter> membersInjector,
      Provider<KinshipListContract.View> viewProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public KinshipListPresenter get() {
    return createPresenter();
  }

  public KinshipListPresenter createPresenter() {
    // The constructor runs before member injection, so the injected settings are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KinshipListPresenter(viewProvider.get(), passengerRepositoryProvider.get()));
  }

  public static Factory<KinshipListPresenter> create(
      MembersInjector<KinshipListPresenter> membersInjector,
      Provider<KinshipListContract.View> viewProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // Equivalent to calling the constructor; none of the providers may be null.
    return new KinshipListPresenter_Factory(membersInjector, viewProvider, passengerRepositoryProvider);
  }
}
