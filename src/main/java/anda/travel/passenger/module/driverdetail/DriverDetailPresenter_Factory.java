/*
 * Builds DriverDetailPresenter instances for dependency injection. Each get call takes a view and
 * a repository from the providers and constructs a new presenter. It then runs the members
 * injector on that presenter, so every call returns a separate instance.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import anda.travel.passenger.data.order.OrderRepository;

public final class DriverDetailPresenter_Factory implements Factory<DriverDetailPresenter> {
  private final MembersInjector<DriverDetailPresenter> membersInjector;
  private final Provider<DriverDetailContract.View2> viewProvider;
  private final Provider<OrderRepository> repositoryProvider;

  @Override
  public DriverDetailPresenter get() {
      return getPresenter();
  }

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null is stored and fails later, on first use.
   */
  public DriverDetailPresenter_Factory(MembersInjector<DriverDetailPresenter> membersInjector, Provider<DriverDetailContract.View2> viewProvider, Provider<OrderRepository> repositoryProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert viewProvider != null;
      this.viewProvider = viewProvider;
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
  }

  /**
   * Constructor injection happens first, then members injection on the finished object;
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  public DriverDetailPresenter getPresenter() {
      return MembersInjectors.injectMembers(membersInjector, new DriverDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<DriverDetailPresenter> create(MembersInjector<DriverDetailPresenter> membersInjector, Provider<DriverDetailContract.View2> viewProvider, Provider<OrderRepository> repositoryProvider) {
      return new DriverDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
