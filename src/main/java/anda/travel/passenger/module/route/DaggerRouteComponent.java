/*
 * Builds the dependency graph for the route screen and injects a RouteFragment with it. A Builder
 * must receive both a RouteModule and an AppComponent before build, which then runs initialize
 * once to chain the providers. App settings and the order repository are read from the
 * AppComponent and the view comes from the RouteModule; these feed the presenter factory, which
 * the fragment injector draws on. No provider caches its result, so every inject call makes a new
 * RoutePresenter.
 */
package anda.travel.passenger.module.route;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerRouteComponent implements RouteComponent {
  /**
   * Providers and injectors below are set once in initialize and not reassigned afterwards.
   */
  private Provider<AppSettings> utilsProvider;

  private MembersInjector<RoutePresenter> presenterMembersInjector;

  private Provider<RouteContract.View2> viewProvider;

  private Provider<OrderRepository> repositoryProvider;

  private Provider<RoutePresenter> presenterProvider;

  private MembersInjector<RouteFragment> fragmentMembersInjector;

  private DaggerRouteComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Order matters: each create call receives providers built on earlier lines, so the presenter
   * injector, view and repository providers must exist before the presenter factory, and the
   * presenter factory before the fragment injector.
   */
  private void initialize(final Builder builder) {  
    this.utilsProvider = new Factory<AppSettings>() {
        // Reads the component on each get, so a null app settings value fails with
        // NullPointerException at injection time rather than at build.
        private final AppComponent appComponent = builder.appComponent;
      
        @Override
        public AppSettings get() {
          AppSettings newUtils = (AppSettings) getAppSettings();
          return newUtils;
        }
      
        public AppSettings getAppSettings() {
              return Preconditions.checkNotNull(
                  appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
            }
    };
    this.presenterMembersInjector = RoutePresenter_MembersInjector.create(utilsProvider);
    this.viewProvider = RouteModule_ProvideViewFactory.create(builder.routeModule);
    this.repositoryProvider = new Factory<OrderRepository>() {
        private final AppComponent appComponent = builder.appComponent;
      
        @Override
        public OrderRepository get() {
          OrderRepository newRepository = (OrderRepository) getOrderRepository();
          return newRepository;
        }
      
        public OrderRepository getOrderRepository() {
              return Preconditions.checkNotNull(
                  appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
    };
    this.presenterProvider = RoutePresenter_Factory.create(
        presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector = RouteFragment_MembersInjector.create(presenterProvider);
  }


  @Override
  public void inject(RouteFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  
  public static final class Builder {
    private RouteModule routeModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
    
    /**
     * Both parts are required; a missing one throws IllegalStateException naming the unset type.
     */
    public RouteComponent build() {  
      if (routeModule == null) {
        throw new IllegalStateException(RouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouteComponent(this);
    }
  
    
    public Builder routeModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
