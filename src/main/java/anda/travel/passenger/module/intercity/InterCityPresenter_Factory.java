/*
 * Creates InterCityPresenter for Dagger. Each get() calls the constructor with a value from each
 * of the four providers and then runs membersInjector on the new instance. That fills the injected
 * fields, such as userCache, that the constructor does not take. Field injection therefore has to
 * follow construction.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InterCityPresenter_Factory implements Factory<InterCityPresenter> {
  private final MembersInjector<InterCityPresenter> membersInjector;

  private final Provider<InterCityContract.Presenter> viewProvider;

  private final Provider<FeedbackRepository> passengerRepoProvider;

  private final Provider<PassengerRepository> cityRepoProvider;

  private final Provider<InterCityRepositoryProxy> orderRepoProvider;

  public InterCityPresenter_Factory(
      MembersInjector<InterCityPresenter> membersInjector,
      Provider<InterCityContract.Presenter> viewProvider,
      Provider<FeedbackRepository> passengerRepoProvider,
      Provider<PassengerRepository> cityRepoProvider,
      Provider<InterCityRepositoryProxy> orderRepoProvider) {
    // These assert null checks run only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerRepoProvider != null;
    this.passengerRepoProvider = passengerRepoProvider;
    assert cityRepoProvider != null;
    this.cityRepoProvider = cityRepoProvider;
    assert orderRepoProvider != null;
    this.orderRepoProvider = orderRepoProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached here.
   */
  @Override
  public InterCityPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new InterCityPresenter(
            viewProvider.get(),
            passengerRepoProvider.get(),
            cityRepoProvider.get(),
            orderRepoProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same five arguments.
   */
  public static Factory<InterCityPresenter> create(
      MembersInjector<InterCityPresenter> membersInjector,
      Provider<InterCityContract.Presenter> viewProvider,
      Provider<FeedbackRepository> passengerRepoProvider,
      Provider<PassengerRepository> cityRepoProvider,
      Provider<InterCityRepositoryProxy> orderRepoProvider) {
    return new InterCityPresenter_Factory(
        membersInjector, viewProvider, passengerRepoProvider, cityRepoProvider, orderRepoProvider);
  }
}
