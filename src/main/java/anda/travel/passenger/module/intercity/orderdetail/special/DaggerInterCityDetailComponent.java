/*
 * Wires the intercity detail fragment with Dagger. Each injection builds a new InterCityPresenter
 * from the module's view and six objects from AppComponent, sets its AppSettings through
 * BasePresenterMembersInjector, and stores it in the fragment's presenter field. A Builder must be
 * given both the module and the AppComponent first.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInterCityDetailComponent implements InterCityDetailComponent {
  private Provider<InterCityPresenter> presenterProvider;

  private MembersInjector<InterCityDetailFragment> fragmentMembersInjector;

  private DaggerInterCityDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module and the parent component are read from the builder once. The lambdas and factory
    // below use these captured values rather than the builder.
    final AppComponent appComponent = builder.appComponent;
    final InterCityDetailModule module = builder.interCityDetailModule;
    // Used only by the presenter members injector. Each get() asks the parent component again and
    // rejects a null result.
    final Provider<AppSettings> appSettingsProvider =
        () -> Preconditions.checkNotNull(appComponent.getAppSettings(),
            "Cannot return null from a non-@Nullable component method");
    // Runs BasePresenterMembersInjector.injectUtils on each new presenter, using the settings
    // provider above.
    final MembersInjector<InterCityPresenter> presenterMembersInjector =
        instance -> BasePresenterMembersInjector.injectUtils(instance, appSettingsProvider);

    this.presenterProvider =
        new Factory<InterCityPresenter>() {
          @Override
          public InterCityPresenter get() {
            // Each get() constructs a new InterCityPresenter. It null-checks each argument in
            // order, the view first and then the six component getters, and runs the members
            // injector before returning the instance.
            return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new InterCityPresenter(
                    Preconditions.checkNotNull(module.provideView(),
                        "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(appComponent.getDriverMapNotifier(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(appComponent.getFeedbackRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(appComponent.getPassengerRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(appComponent.getLocationRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(appComponent.getInterCityRepository(),
                        "Cannot return null from a non-@Nullable component method")));
          }
        };

    this.fragmentMembersInjector =
        instance -> {
          // Injecting into null fails at once with this message and no presenter is built.
          if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
          }
          // Writes straight to the fragment's presenter field. Each inject call therefore gives
          // the fragment a newly built presenter.
          instance.presenter = presenterProvider.get();
        };
  }

  @Override
  public void inject(InterCityDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InterCityDetailModule interCityDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or component throws IllegalStateException naming the class. The setters
     * reject null arguments.
     */
    public InterCityDetailComponent build() {
      if (interCityDetailModule == null) {
        throw new IllegalStateException(
            InterCityDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInterCityDetailComponent(this);
    }

    public Builder interCityDetailModule(InterCityDetailModule interCityDetailModule) {
      this.interCityDetailModule = Preconditions.checkNotNull(interCityDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
