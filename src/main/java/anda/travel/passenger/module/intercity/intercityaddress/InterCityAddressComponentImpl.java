/*
 * Wires the search fragment's dependencies by hand, in Dagger's generated style. Three factories
 * fetch the location repository, app settings and address repository from AppComponent on every
 * get call, and checkNotNull rejects a null from any of them. The presenter provider combines
 * those with the module's view and a members injector that sets app settings. The fragment
 * injector then fills the fragment's repository and presenter. The Builder needs both the module
 * and the AppComponent before build.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InterCityAddressComponentImpl implements InterCityAddressComponent {
  private Provider<AppSettings> appProvider;
  private Provider<LocationRepository> repositoryProvider;
  private MembersInjector<IntercityAddressPresenter> presenterInjector;
  private Provider<InterCityAddressContract.View2> viewProvider;
  private Provider<AddressRepositoryImpl> dataSourceProvider;
  private Provider<IntercityAddressPresenter> presenterProvider;
  private MembersInjector<InterCityAddressFragment> fragmentInjector;

  private InterCityAddressComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before any provider that takes it, so the presenter
   * factory and the fragment injector receive finished, non-null providers.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider =
        new Factory<LocationRepository>() {
          // The AppComponent is captured once when the factory is built, but its getter runs again
          // on each get.
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                this.appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                this.appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterInjector = IntercityAddressPresenter_MembersInjector.create(appProvider);

    this.viewProvider =
        InterCityAddressModule_ProvideViewFactory.create(builder.module);

    this.dataSourceProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                this.appComponent.getAddressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view, location repository and address repository go to the presenter factory in this
    // order; the fragment injector shares repositoryProvider, so both get their repository through
    // the same AppComponent getter.
    this.presenterProvider =
        IntercityAddressPresenter_Factory.create(
            presenterInjector,
            viewProvider,
                repositoryProvider,
                dataSourceProvider);

    this.fragmentInjector =
        InterCityAddressFragmentMembersInjector.create(
            repositoryProvider,
            presenterProvider);
  }

  @Override
  public void inject(InterCityAddressFragment fragment) {
    // Sets the fragment's repository and presenter fields; the fragment calls this from onAttach.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InterCityAddressModule module;

    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * A builder missing either part fails here with an IllegalStateException naming the missing
     * type, before initialize runs.
     */
    public InterCityAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            InterCityAddressModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InterCityAddressComponentImpl(this);
    }

    public Builder module(InterCityAddressModule module) {
      // Null is rejected when set, so build only has to catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

}
