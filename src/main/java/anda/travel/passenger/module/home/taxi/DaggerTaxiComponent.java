/*
 * Builds the dependency graph for TaxiFragment. Each repository and the app settings come from a
 * parent AppComponent through a small Factory that rejects null, and the view comes from
 * TaxiModule. These providers feed a TaxiHomePresenter factory, and the fragment injector assigns
 * the presenter it produces into the fragment. initialize wires every provider once, in dependency
 * order, and the Builder must receive both the module and the parent component before build
 * succeeds.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerTaxiComponent implements TaxiComponent {
  /**
   * Members injector for the presenter, fed only by appSettingsProvider; it is handed to the
   * presenter factory below.
   */
  private MembersInjector<TaxiHomePresenter> presenterInjector;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<TaxiContract.View2> presenterProvider;

  private Provider<LocationRepository> repositoryProvider;

  /**
   * The store, cache, api, prefs and db providers supply, in that order, the address, passenger,
   * order and feedback repositories and the booking state, whatever their field names suggest.
   */
  private Provider<AddressRepositoryImpl> storeProvider;

  private Provider<PassengerRepository> cacheProvider;

  private Provider<OrderRepository> apiProvider;

  private Provider<FeedbackRepository> prefsProvider;

  private Provider<BookingState> dbProvider;

  private Provider<TaxiHomePresenter> taxiPresenterProvider;

  private MembersInjector<TaxiFragment> fragmentInjector;

  private DaggerTaxiComponent(Builder builder) {
    // This is checked only when assertions are enabled; build() is the sole caller and passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before a later factory captures it, so
   * presenterInjector follows appSettingsProvider and taxiPresenterProvider follows all seven of
   * its inputs.
   */
  private void initialize(final Builder builder) {
    this.appSettingsProvider = new Factory<AppSettings>() {
      // The parent component is copied into the factory when it is created, so the provider does
      // not read the Builder again afterwards.
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public AppSettings get() {
        // The parent is asked again on every get(), and a null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterInjector = TaxiHomePresenterMembersInjector.create(appSettingsProvider);
    this.presenterProvider = TaxiModule_ProvideViewFactory.create(builder.taxiModule);
    this.repositoryProvider = new Factory<LocationRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.storeProvider = new Factory<AddressRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public AddressRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.prefsProvider = new Factory<FeedbackRepository>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public FeedbackRepository get() {
        return Preconditions.checkNotNull(appComponent.getFeedbackRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dbProvider = new Factory<BookingState>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public BookingState get() {
        return Preconditions.checkNotNull(appComponent.getBookingState(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The argument order must match the factory's parameters: members injector, view, then the
    // location, address, passenger, order and feedback providers and the booking state.
    this.taxiPresenterProvider = TaxiHomePresenterFactory.create(presenterInjector, presenterProvider, repositoryProvider, storeProvider, cacheProvider, apiProvider, prefsProvider, dbProvider);
    this.fragmentInjector = TaxiFragment_MembersInjector.create(taxiPresenterProvider);
  }

  @Override
  public void inject(TaxiFragment fragment) {
    // Sets the fragment's presenter field and throws NullPointerException for a null fragment.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaxiModule taxiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are mandatory, and a missing one throws IllegalStateException naming its type,
     * for example "anda.travel.passenger.common.AppComponent must be set".
     */
    public TaxiComponent build() {
      if (taxiModule == null) {
        throw new IllegalStateException(TaxiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaxiComponent(this);
    }

    public Builder taxiModule(TaxiModule taxiModule) {
      // A null argument is rejected here, at once, rather than at build(); calling a setter twice
      // replaces the earlier value.
      this.taxiModule = Preconditions.checkNotNull(taxiModule);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
