/*
 * Assembles the rent-car screen's dependency graph. A Builder collects a RentCarModule and an
 * AppComponent. initialize then wires providers that pull AppSettings and four repositories from
 * the AppComponent and the View2 from the module. These feed the presenter factory, whose provider
 * in turn feeds the fragment's members injector. injectMembers delegates to that injector, so the
 * fragment's presenter field is filled by a get on presenterProvider. build refuses to run unless
 * both builder fields have been set.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRentCarComponent implements RentCarComponent {
  /**
   * Built from the six other providers and consumed only by membersInjector, so it must be
   * assigned before membersInjector in initialize.
   */
  private Provider<RentCarPresenter> presenterProvider;

  private MembersInjector<RentCarFragment> membersInjector;

  /**
   * Despite its name this is a MembersInjector, not a factory; it injects AppSettings into a
   * RentCarPresenter and is handed to the presenter factory as its first argument.
   */
  private MembersInjector<RentCarPresenter> presenterFactory;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<RentCarContract.View2> viewProvider;

  private Provider<AddressRepositoryImpl> apiProvider;

  private Provider<LocationRepository> carRepoProvider;

  private Provider<PassengerRepository> orderRepoProvider;

  private Provider<OrderRepository> userRepoProvider;

  /**
   * Only reachable through Builder.build, which has already checked that module and appComponent
   * are non-null, so initialize can read both without further checks.
   */
  private DaggerRentCarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before anything that takes it as an argument. The
   * presenter provider needs all six, and the members injector needs the presenter provider. Each
   * anonymous factory copies builder.appComponent in its instance initializer, so later changes to
   * the builder do not reach them.
   */
  private void initialize(final Builder builder) {
    this.appSettingsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public AppSettings get() {
            // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message
            // if the AppComponent hands back null, so a missing AppSettings fails at lookup time
            // rather than inside the presenter.
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterFactory = RentCarPresenter_MembersInjector.create(appSettingsProvider);

    // The view comes from the module, which holds the fragment itself, not from the AppComponent.
    this.viewProvider = RentCarModule_ProvideViewFactory.create(builder.module);

    this.apiProvider = new Factory<AddressRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AddressRepositoryImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getAddressRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.carRepoProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderRepoProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getPassengerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepoProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are positional, so their order has to match the parameter order of
    // RentCarPresenter_Factory.create.
    this.presenterProvider =
        RentCarPresenter_Factory.create(
            presenterFactory, viewProvider, apiProvider, carRepoProvider, orderRepoProvider, userRepoProvider);

    this.membersInjector = RentCarFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Sets the fragment's presenter field through the injector built at the end of initialize.
   */
  @Override
  public void injectMembers(RentCarFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RentCarModule module;

    private AppComponent appComponent;

    private Builder() {}

    public RentCarComponent build() {
      // These checks only catch fields that were never set, since both setters already reject
      // null.
      if (module == null) {
        throw new IllegalStateException(RentCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentCarComponent(this);
    }

    public Builder setModule(RentCarModule module) {
      // Null is rejected immediately with a NullPointerException instead of being deferred to
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
