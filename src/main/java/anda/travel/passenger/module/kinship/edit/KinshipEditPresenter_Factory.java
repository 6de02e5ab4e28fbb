/*
 * Creates a new KinshipEditPresenter on each get. It takes the view and repository from their
 * providers, calls the constructor, then lets the members injector set the inherited AppSettings
 * field before returning it.
 */
package anda.travel.passenger.module.kinship.edit;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class KinshipEditPresenter_Factory implements Factory<KinshipEditPresenter> {
  private final MembersInjector<KinshipEditPresenter> membersInjector;

  private final Provider<KinshipEditContract.View2> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  public KinshipEditPresenter_Factory(
      MembersInjector<KinshipEditPresenter> membersInjector,
      Provider<KinshipEditContract.View2> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    // These asserts act only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KinshipEditPresenter get() {
    // The constructor runs first, so it cannot rely on fields that the members injector sets
    // afterwards.
    return MembersInjectors.injectMembers(
        membersInjector, new KinshipEditPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<KinshipEditPresenter> create(
      MembersInjector<KinshipEditPresenter> membersInjector,
      Provider<KinshipEditContract.View2> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new KinshipEditPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
