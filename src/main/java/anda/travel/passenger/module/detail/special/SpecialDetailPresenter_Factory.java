package anda.travel.passenger.module.detail.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.data.driver.DriverMapNotifier;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;

import javax.inject.Provider;

/**
 * Creates the presenter; SpecialDetailComponentImpl reaches it only through create.
 */
public final class SpecialDetailPresenter_Factory implements Factory<SpecialDetailPresenter> {
  /**
   * Applied after the constructor returns, so fields it sets are not yet available inside the
   * presenter's constructor.
   */
  private final MembersInjector<SpecialDetailPresenter> membersInjector;

  private final Provider<SpecialDetailContract.View2> viewProvider;

  /**
   * Holds the DriverMapNotifier provider; its value becomes the presenter's second constructor
   * argument.
   */
  private final Provider<DriverMapNotifier> orderRepositoryProvider;

  /**
   * Holds the OrderRepository provider, whose value becomes the third constructor argument.
   */
  private final Provider<OrderRepository> driverRepositoryProvider;

  private final Provider<FeedbackRepository> orderEvaluationRepositoryProvider;

  private final Provider<PassengerRepository> tagRepositoryProvider;

  private final Provider<LocationRepository> costRepositoryProvider;

  public SpecialDetailPresenter_Factory(
      MembersInjector<SpecialDetailPresenter> membersInjector,
      Provider<SpecialDetailContract.View2> viewProvider,
      Provider<DriverMapNotifier> orderRepositoryProvider,
      Provider<OrderRepository> driverRepositoryProvider,
      Provider<FeedbackRepository> orderEvaluationRepositoryProvider,
      Provider<PassengerRepository> tagRepositoryProvider,
      Provider<LocationRepository> costRepositoryProvider) {
    // Each assert checks a provider only when assertions are enabled; otherwise a null provider is
    // kept and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert driverRepositoryProvider != null;
    this.driverRepositoryProvider = driverRepositoryProvider;
    assert orderEvaluationRepositoryProvider != null;
    this.orderEvaluationRepositoryProvider = orderEvaluationRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert costRepositoryProvider != null;
    this.costRepositoryProvider = costRepositoryProvider;
  }

  @Override
  public SpecialDetailPresenter get() {
    // Each call fetches all six values again and builds a new presenter, so nothing is shared
    // between calls. MembersInjectors.injectMembers runs membersInjector on that presenter and
    // returns the same object, which lets get finish in one expression.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SpecialDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            driverRepositoryProvider.get(),
            orderEvaluationRepositoryProvider.get(),
            tagRepositoryProvider.get(),
            costRepositoryProvider.get()));
  }

  /**
   * Each parameter has its own type, so passing two providers in swapped positions would not
   * compile.
   */
  public static Factory<SpecialDetailPresenter> create(
      MembersInjector<SpecialDetailPresenter> membersInjector,
      Provider<SpecialDetailContract.View2> viewProvider,
      Provider<DriverMapNotifier> orderRepositoryProvider,
      Provider<OrderRepository> driverRepositoryProvider,
      Provider<FeedbackRepository> orderEvaluationRepositoryProvider,
      Provider<PassengerRepository> tagRepositoryProvider,
      Provider<LocationRepository> costRepositoryProvider) {
    return new SpecialDetailPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        driverRepositoryProvider,
        orderEvaluationRepositoryProvider,
        tagRepositoryProvider,
        costRepositoryProvider);
  }
}
