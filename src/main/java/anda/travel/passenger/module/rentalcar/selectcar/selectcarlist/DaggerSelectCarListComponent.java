/*
 * Wires the object graph for the car list screen with Dagger. The builder takes a module holding
 * the view and the app-wide AppComponent, and initialize chains providers so that injecting a
 * fragment builds a new presenter from the view and the passenger and order repositories, then
 * fills its inherited fields with app settings. Values taken from AppComponent fail with a message
 * if it returns null. Both builder inputs must be set before build.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCarListComponent implements SelectCarListComponent {
  private Provider<AppSettings> appSettingsProvider;

  private MembersInjector<SelectCarListPresenter> presenterMembersInjector;

  private Provider<SelectCarListContract.View2> viewProvider;

  private Provider<PassengerRepository> carRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<SelectCarListPresenter> presenterProvider;

  private MembersInjector<SelectCarListFragment> fragmentMembersInjector;

  private DaggerSelectCarListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it: the presenter factory needs the
   * members injector and three dependency providers, and the fragment injector needs the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This anonymous factory asks AppComponent again on every get call instead of keeping the
    // first result.
    this.appSettingsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector = SelectCarListPresenter_MembersInjector.create(appSettingsProvider);
    this.viewProvider = SelectCarListModule_ProvideViewFactory.create(builder.module);
    this.carRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The factory is used directly, without a caching wrapper, so every get builds a separate
    // presenter.
    this.presenterProvider =
        SelectCarListPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            carRepositoryProvider,
            orderRepositoryProvider);
    this.fragmentMembersInjector =
        SelectCarListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Each inject call sets the fragment's presenter field to a newly built presenter.
   */
  @Override
  public void inject(SelectCarListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectCarListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when either input was never set, naming the missing type.
     */
    public SelectCarListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SelectCarListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCarListComponent(this);
    }

    /**
     * checkNotNull rejects null right here, so a null module fails at this call rather than at
     * build.
     */
    public Builder module(SelectCarListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
