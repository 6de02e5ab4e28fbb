/*
 * Builds the object graph for the address-selection screen. The Builder collects a
 * SelectAddressModule and an AppComponent, initialize turns them into providers, and inject fills
 * a SelectAddressFragment. App-wide services are requested from the AppComponent on every get(),
 * and the view comes from the module. presenterFactoryProvider is not wrapped in any caching
 * provider, so each request builds a new SelectAddressPresenter; the fragment and presenter share
 * provider objects but not a presenter instance.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  /**
   * Provider names don't follow their types: addressRepositoryProvider yields a
   * LocationRepository, and cityRepositoryProvider yields whatever getLoginRepository returns.
   * Check the type before rewiring anything.
   */
  private javax.inject.Provider<AppSettings> utilsProvider;

  private dagger.MembersInjector<SelectAddressPresenter> presenterProvider;

  private javax.inject.Provider<LocationRepository> addressRepositoryProvider;

  private javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private javax.inject.Provider<AddressRepositoryImpl> localRepositoryProvider;

  private javax.inject.Provider<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider;

  private javax.inject.Provider<SelectAddressContract.View2> viewProvider;

  private javax.inject.Provider<SelectAddressPresenter> presenterFactoryProvider;

  private dagger.MembersInjector<SelectAddressFragment> membersInjector;

  private DaggerSelectAddressComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled. The constructor is private and
    // build rejects missing parts first, so only build reaches this point.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider references that exist at that
   * moment, so presenterProvider and viewProvider must be assigned before
   * presenterFactoryProvider, and that factory must be assigned before membersInjector.
   */
  private void initialize(final Builder builder) {
    this.utilsProvider = new dagger.internal.Factory<AppSettings>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public AppSettings get() {
        // The AppComponent is asked again on every get(). A null result throws
        // NullPointerException with this message, so a missing app-level binding shows up at
        // injection time.
        return dagger.internal.Preconditions.checkNotNull(
            component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        SelectAddressPresenter_MembersInjector.create(utilsProvider);
    this.addressRepositoryProvider = new dagger.internal.Factory<LocationRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public LocationRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new dagger.internal.Factory<PassengerRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localRepositoryProvider = new dagger.internal.Factory<AddressRepositoryImpl>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public AddressRepositoryImpl get() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getAddressRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cityRepositoryProvider = new dagger.internal.Factory<anda.travel.passenger.data.repository.PassengerRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public anda.travel.passenger.data.repository.PassengerRepository get() {
        // This follows the same pattern, but the value comes from getLoginRepository, and the
        // presenter receives it as its businessRepository.
        return dagger.internal.Preconditions.checkNotNull(
            component.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.viewProvider =
        SelectAddressModule_ProvideViewFactory.create(builder.module);
    this.presenterFactoryProvider = SelectAddressPresenter_Factory.create(
        presenterProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        localRepositoryProvider,
        cityRepositoryProvider,
        viewProvider);
    this.membersInjector = SelectAddressFragment_MembersInjector.create(
        presenterFactoryProvider, userRepositoryProvider, utilsProvider);
  }

  @Override
  public void inject(SelectAddressFragment fragment) {
    // Each call builds a new presenter for the fragment along with its other two fields.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first. A missing module or AppComponent throws
     * IllegalStateException naming the missing type, and passing null to either setter throws
     * NullPointerException at once.
     */
    public SelectAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }

    public Builder selectAddressModule(SelectAddressModule selectAddressModule) {
      this.module = dagger.internal.Preconditions.checkNotNull(selectAddressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
