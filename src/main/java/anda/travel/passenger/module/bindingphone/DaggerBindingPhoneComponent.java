/*
 * Supplies a BindingPhoneFragment with its presenter. The AppSettings and PassengerRepository come
 * from an AppComponent, and the view comes from a BindingPhoneModule. initialize builds the
 * providers in dependency order: the presenter's members injector needs the settings provider, and
 * the presenter factory needs that injector plus the view and repository providers. The fragment
 * injector sits at the end of that chain. The Builder must be given both the module and the
 * component before build succeeds.
 */
package anda.travel.passenger.module.bindingphone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerBindingPhoneComponent implements BindingPhoneComponent {
  private Provider<BindingPhoneContract.View> bindingProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<AppSettings> userProvider;

  private MembersInjector<BindingPhonePresenter> presenterLazy;

  private Provider<BindingPhonePresenter> presenterProvider;

  private MembersInjector<BindingPhoneFragment> fragmentInjector;

  private DaggerBindingPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the app component again rather than caching, and a null result throws
    // through checkNotNull instead of injecting null.
    this.userProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This injector must exist before presenterProvider is created below, because the presenter
    // factory takes it as its first argument.
    this.presenterLazy = BindingPhonePresenter_MembersInjector.create(userProvider);

    // The view provider is taken from the module instance handed to the builder.
    this.bindingProvider = BindingPhoneModule_ProvideDataSourceFactory.create(builder.appModule);

    this.repositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is assembled from the three providers above, so they must all be assigned
    // before this line.
    this.presenterProvider = BindingPhonePresenter_Factory.create(presenterLazy, bindingProvider, repositoryProvider);

    this.fragmentInjector = BindingPhoneFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BindingPhoneFragment fragment) {
    // Each call runs the injector, which pulls a presenter from presenterProvider and sets it on
    // the fragment.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BindingPhoneModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * build throws IllegalStateException naming whichever dependency was never set. The setters
     * below reject null, so a field here is null only when its setter was skipped.
     */
    public BindingPhoneComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(BindingPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindingPhoneComponent(this);
    }

    public Builder module(BindingPhoneModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
