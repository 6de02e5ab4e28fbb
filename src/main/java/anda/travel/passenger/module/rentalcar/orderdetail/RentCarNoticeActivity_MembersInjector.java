/*
 * Fills the injectable fields of RentCarNoticeActivity from three providers. dataManager comes
 * from the LogUploadPresenter provider, shared utilities go through ActivityMembersInjector with
 * the AppSettings provider, and rentWordRepository comes from the OrderRepository provider.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RentCarNoticeActivity_MembersInjector implements MembersInjector<RentCarNoticeActivity> {
  /**
   * Supplies the LogUploadPresenter that injectMembers assigns to dataManager.
   */
  private final Provider<LogUploadPresenter> repositoryProvider;

  private final Provider<AppSettings> schedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public RentCarNoticeActivity_MembersInjector(
      Provider<LogUploadPresenter> repositoryProvider,
      Provider<AppSettings> schedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails on the first injectMembers call.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<RentCarNoticeActivity> create(
      Provider<LogUploadPresenter> repositoryProvider,
      Provider<AppSettings> schedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RentCarNoticeActivity_MembersInjector(
        repositoryProvider, schedulerProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(RentCarNoticeActivity instance) {
    // A null activity is rejected before any provider is queried, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order on every call, each from a fresh get on its provider.
    instance.dataManager = repositoryProvider.get();
    ActivityMembersInjector.injectUtils(instance, schedulerProvider);
    instance.rentWordRepository = orderRepositoryProvider.get();
  }

  /**
   * Sets only rentWordRepository and leaves the other fields as they are. Unlike injectMembers it
   * has no null check, so a null instance fails with a NullPointerException on the assignment.
   */
  public static void injectOrderRepository(
      RentCarNoticeActivity instance, Provider<OrderRepository> orderRepositoryProvider) {
    instance.rentWordRepository = orderRepositoryProvider.get();
  }
}
