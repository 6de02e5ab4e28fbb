package anda.travel.passenger.module.driverdetail;

import a.e;

import anda.travel.passenger.data.order.OrderRepository;

public final class DriverDetailPresenter_Factory implements a.a.e {
  private final e<DriverDetailPresenter> membersInjector;
  private final javax.b.c<DriverDetailContract.View2> viewProvider;
  private final javax.b.c<OrderRepository> repositoryProvider;

  @Override
  public Object get() {
      return getPresenter();
  }

  public DriverDetailPresenter_Factory(e<DriverDetailPresenter> membersInjector, javax.b.c<DriverDetailContract.View2> viewProvider, javax.b.c<OrderRepository> repositoryProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert viewProvider != null;
      this.viewProvider = viewProvider;
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
  }

  public DriverDetailPresenter getPresenter() {
      return a.a.i.a(membersInjector, new DriverDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static a.a.e<DriverDetailPresenter> create(e<DriverDetailPresenter> membersInjector, javax.b.c<DriverDetailContract.View2> viewProvider, javax.b.c<OrderRepository> repositoryProvider) {
      return new DriverDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
