/*
 * Wires the route screen's dependencies. The Builder takes a NewRouteModule and an AppComponent,
 * and initialize chains providers so that NewRoutePresenter receives the module's view and four
 * objects from the app component. inject passes the fragment to a members injector that requests a
 * presenter from the unscoped presenter provider once per presenter field. Each presenter is
 * constructed and then has its base members filled from AppSettings. No provider caches, so each
 * lookup calls back into the module or app component.
 */
package anda.travel.passenger.module.newroute;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerNewRouteComponent implements NewRouteComponent {
  private Provider<AppSettings> schedulerProvider;

  private MembersInjector<NewRoutePresenter> presenterMembersInjector;

  private Provider<NewRouteContract.View2> viewProvider;

  /**
   * Supplies the data.passenger PassengerRepository through getPassengerRepository.
   */
  private Provider<PassengerRepository> routeRepositoryProvider;

  private Provider<OrderRepository> commentRepositoryProvider;

  /**
   * A different type also named PassengerRepository, from data.repository, supplied by
   * getLoginRepository below.
   */
  private Provider<anda.travel.passenger.data.repository.PassengerRepository> businessRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<NewRoutePresenter> presenterProvider;

  private MembersInjector<NewRouteFragment> fragmentMembersInjector;

  private DaggerNewRouteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() calls getAppSettings() again and throws NullPointerException if it returns null.
    this.schedulerProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created before presenterProvider, which takes it as its first argument.
    this.presenterMembersInjector = NewRoutePresenter_MembersInjector.create(schedulerProvider);
    this.viewProvider = NewRouteModule_ProvidePresenterFactory.create(builder.newRouteModule);
    this.routeRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.commentRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fills the data.repository PassengerRepository slot from getLoginRepository(); a null return
    // throws NullPointerException on each get().
    this.businessRepositoryProvider =
        new Factory<anda.travel.passenger.data.repository.PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.repository.PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each get() asks the app component for the location repository again, failing on null.
    this.locationRepositoryProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Arguments are positional and must stay in NewRoutePresenter_Factory's order: injector, view,
    // route, comment, business, then location.
    this.presenterProvider =
        NewRoutePresenter_Factory.create(
            presenterMembersInjector, viewProvider,
            routeRepositoryProvider,
            commentRepositoryProvider,
            businessRepositoryProvider,
            locationRepositoryProvider);
    // The fragment injector calls presenterProvider once per presenter field, so one inject builds
    // two separate presenters.
    this.fragmentMembersInjector = NewRouteFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewRouteFragment newRouteFragment) {
    fragmentMembersInjector.injectMembers(newRouteFragment);
  }

  public static final class Builder {
    private NewRouteModule newRouteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and app component setters must be called first, or an IllegalStateException
     * names the missing one.
     */
    public NewRouteComponent build() {
      if (newRouteModule == null) {
        throw new IllegalStateException(NewRouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewRouteComponent(this);
    }

    public Builder newRouteModule(NewRouteModule newRouteModule) {
      this.newRouteModule = Preconditions.checkNotNull(newRouteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
