/*
 * Builds the object graph for the route list. Builder collects a SelectRouteModule and the
 * app-wide AppComponent, build rejects either one if it is missing, and initialize wires the
 * providers in dependency order. App settings, the business entity manager and the bus repository
 * are fetched from AppComponent on every get. The presenter factory combines the view from the
 * module, the repository and a members injector for the presenter's own fields, and inject puts a
 * presenter into the fragment.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectRouteComponent implements SelectRouteComponent {
  private Provider<AppSettings> utilsProvider;

  private Provider<BusinessEntityManager> repositoryProvider;

  private MembersInjector<SelectRoutePresenter> presenterFactory;

  private Provider<SelectRouteContract.View2> viewProvider;

  private Provider<BusRepositoryImpl> dataManagerProvider;

  private Provider<SelectRoutePresenter> presenterProvider;

  private MembersInjector<SelectRouteFragment> injector;

  private DaggerSelectRouteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get asks AppComponent again and throws if it returns null, as the message says.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<BusinessEntityManager>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public BusinessEntityManager get() {
            return Preconditions.checkNotNull(
                appComponent.getBusinessEntityManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be built before presenterProvider, which takes it as an argument to fill the
    // presenter's fields after construction.
    this.presenterFactory =
        SelectRoutePresenter_MembersInjector.create(utilsProvider, repositoryProvider);

    // Supplies the view that the module was constructed with.
    this.viewProvider =
        SelectRouteModule_ProvideViewFactory.create(builder.viewModule);

    this.dataManagerProvider =
        new Factory<BusRepositoryImpl>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public BusRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getBusRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on presenterFactory, viewProvider and dataManagerProvider, so it must come after all
    // three in initialize.
    this.presenterProvider =
        SelectRoutePresenter_Factory.create(presenterFactory, viewProvider, dataManagerProvider);

    // Last in the chain; it fills the fragment's presenter field from presenterProvider.
    this.injector =
        SelectRouteFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectRouteFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectRouteModule viewModule;

    private AppComponent appModule;

    private Builder() {}

    /**
     * Both modules are checked here because the setters only reject null arguments and cannot
     * detect a setter that was never called.
     */
    public SelectRouteComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(SelectRouteModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectRouteComponent(this);
    }

    public Builder setViewModule(SelectRouteModule viewModule) {
      // A null module is rejected at set time; a module that was never set is caught in build.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
