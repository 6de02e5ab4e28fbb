/*
 * Builds the object graph for SettingFragment. AppSettings, PassengerRepository and
 * AddressRepositoryImpl are read from AppComponent on each request, and the view comes from
 * SettingModule. These feed a presenter factory, and inject writes that presenter, the repository
 * and the settings into the fragment's fields. The Builder requires both a module and an
 * AppComponent before build succeeds. No provider caches its result, so each inject call
 * constructs a new SettingPresenterImpl and calls the AppComponent getters again.
 */
package anda.travel.passenger.module.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<AppSettings> userInfoProvider;

  private MembersInjector<SettingPresenterImpl> presenterInjector;

  private Provider<SettingContract.SettingView> viewProvider;

  private Provider<PassengerRepository> dataManagerProvider;

  private Provider<AddressRepositoryImpl> appDataProvider;

  private Provider<SettingPresenterImpl> presenterProvider;

  private MembersInjector<SettingFragment> fragmentInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each create call captures the providers
   * passed to it. userInfoProvider comes before presenterInjector, the view and repository
   * providers come before presenterProvider, and presenterProvider comes before fragmentInjector.
   */
  private void initialize(final Builder builder) {
    this.userInfoProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            // A null returned by AppComponent fails here with a NullPointerException instead of
            // being injected.
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterInjector = SettingPresenterImpl_MembersInjector.create(userInfoProvider);
    this.viewProvider = SettingModule_ProvideViewFactory.create(builder.module);
    this.dataManagerProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appDataProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getAddressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter receives the same dataManagerProvider that the fragment injector later uses,
    // so both objects get the repository from the same AppComponent getter.
    this.presenterProvider =
        SettingPresenterImpl_Factory.create(
            presenterInjector, viewProvider, dataManagerProvider, appDataProvider);
    this.fragmentInjector =
        SettingFragmentMembersInjector.create(presenterProvider, dataManagerProvider, userInfoProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build throws IllegalStateException, naming the missing class, when either setter was never
     * called.
     */
    public SettingComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder setModule(SettingModule module) {
      // Setters reject null immediately through checkNotNull, before build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
