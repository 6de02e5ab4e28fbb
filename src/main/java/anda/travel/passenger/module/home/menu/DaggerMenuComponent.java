/*
 * Builds the menu screen's object graph. The Builder collects a MenuModule and an AppComponent,
 * and build() rejects either one if it is missing. initialize() then chains the providers so that
 * inject() can fill a MenuFragment. Three providers ask the AppComponent for location parameters,
 * settings and the passenger repository on every get(), and one takes the view from the module.
 * These feed the presenter provider, and the presenter provider then feeds the fragment injector.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMenuComponent implements MenuComponent {
  private Provider<UserLocationParams> locationParamsProvider;

  private Provider<PassengerRepository> userRepositoryProvider;

  private Provider<AppSettings> cacheProvider;

  private MembersInjector<MenuPresenter> presenterMembersInjector;

  private Provider<MenuContract.View2> provideViewProvider;

  private Provider<MenuPresenter> menuPresenterProvider;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private DaggerMenuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call receives a provider field's value at the moment it
   * runs, so every provider must be assigned before anything that takes it. Moving, for example,
   * the presenter provider above userRepositoryProvider would pass null.
   */
  private void initialize(final Builder builder) {

    this.locationParamsProvider =
        new Factory<UserLocationParams>() {
          // Captures the AppComponent once. get() delegates to it each time and throws
          // NullPointerException with the message below if the AppComponent returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserLocationParams get() {
            return Preconditions.checkNotNull(
                appComponent.getUserLocationParams(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes only the settings provider. It is handed to the presenter provider below, together
    // with the view and repository providers.
    this.presenterMembersInjector =
        MenuPresenterMembersInjector.create(cacheProvider);

    this.provideViewProvider = MenuModule_ProvideViewFactory.create(builder.menuModule);

    this.userRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.menuPresenterProvider =
        MenuPresenterFactory.create(
            presenterMembersInjector, provideViewProvider, userRepositoryProvider);

    // cacheProvider is shared by the presenter's injector and the fragment's injector, so each
    // asks the AppComponent for settings separately.
    this.menuFragmentMembersInjector =
        MenuFragment_MembersInjector.create(
            menuPresenterProvider, locationParamsProvider, cacheProvider);
  }

  /**
   * Sets the fragment's presenter, locationParams and cache fields. MenuFragment calls this from
   * onAttach, so the fields are ready before its view callbacks read them.
   */
  @Override
  public void inject(MenuFragment fragment) {
    menuFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MenuModule menuModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both collaborators are required. A missing one throws IllegalStateException naming its type,
     * instead of failing later inside a provider.
     */
    public MenuComponent build() {
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() only sees null when this setter
     * was never called.
     */
    public Builder menuModule(MenuModule menuModule) {
      this.menuModule = Preconditions.checkNotNull(menuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
