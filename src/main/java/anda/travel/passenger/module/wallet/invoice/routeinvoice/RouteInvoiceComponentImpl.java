/*
 * Implements RouteInvoiceComponent by wiring providers together. AppSettings and OrderRepository
 * come from AppComponent and the view comes from RouteInvoiceModule; all of them feed the
 * presenter factory, whose output is set on the fragment. The Builder must receive both
 * dependencies before build.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class RouteInvoiceComponentImpl implements RouteInvoiceComponent {
  private Provider<RouteInvoiceContract.View2> viewProvider;

  private Provider<OrderRepository> dataRepositoryProvider;

  private Provider<AppSettings> helperProvider;

  private MembersInjector<RouteInvoicePresenter> presenterMembersInjector;

  private Provider<RouteInvoicePresenter> presenterProvider;

  private MembersInjector<RouteInvoiceFragment> fragmentMembersInjector;

  private RouteInvoiceComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each create call captures the providers
   * built above it. None of them caches, so every inject call builds a new presenter.
   */
  private void initialize(final Builder builder) {
    // Each get asks AppComponent again and throws NullPointerException if it returns null.
    this.helperProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector =
        RouteInvoicePresenterMembersInjector.create(helperProvider);
    this.viewProvider =
        RouteInvoiceModuleProvideViewFactory.create(builder.routeInvoiceModule);
    this.dataRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter is constructed from the view and repository providers, and the members
    // injector then adds AppSettings.
    this.presenterProvider =
        RouteInvoicePresenterFactory.create(
            presenterMembersInjector, viewProvider, dataRepositoryProvider);
    this.fragmentMembersInjector = RouteInvoiceFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RouteInvoiceFragment routeInvoiceFragment) {
    // Sets the fragment's presenter field; the fragment calls this from onAttach.
    fragmentMembersInjector.injectMembers(routeInvoiceFragment);
  }

  public static final class Builder {
    private RouteInvoiceModule routeInvoiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and AppComponent are required; if one is missing, build throws
     * IllegalStateException naming its class.
     */
    public RouteInvoiceComponent build() {
      if (routeInvoiceModule == null) {
        throw new IllegalStateException(RouteInvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RouteInvoiceComponentImpl(this);
    }

    /**
     * Passing null here throws at once, not at build time.
     */
    public Builder routeInvoiceModule(RouteInvoiceModule routeInvoiceModule) {
      this.routeInvoiceModule = Preconditions.checkNotNull(routeInvoiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
