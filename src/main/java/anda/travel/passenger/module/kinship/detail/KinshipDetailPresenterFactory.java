/*
 * Creates KinshipDetailPresenter instances for the component. get builds a presenter from the view
 * and repository providers and then runs the members injector on it, so AppSettings are filled in
 * after construction. No instance is cached, so each get call yields a new presenter.
 */
package anda.travel.passenger.module.kinship.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class KinshipDetailPresenterFactory implements Factory<KinshipDetailPresenter> {
  private final MembersInjector<KinshipDetailPresenter> membersInjector;

  private final Provider<KinshipDetailContract.View2> viewProvider;

  private final Provider<PassengerRepository> modelProvider;

  public KinshipDetailPresenterFactory(
      MembersInjector<KinshipDetailPresenter> membersInjector,
      Provider<KinshipDetailContract.View2> viewProvider,
      Provider<PassengerRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public KinshipDetailPresenter get() {
    // Constructor injection comes first, then field injection, so base class fields are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KinshipDetailPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<KinshipDetailPresenter> create(
      MembersInjector<KinshipDetailPresenter> membersInjector,
      Provider<KinshipDetailContract.View2> viewProvider,
      Provider<PassengerRepository> modelProvider) {
    return new KinshipDetailPresenterFactory(membersInjector, viewProvider, modelProvider);
  }
}
