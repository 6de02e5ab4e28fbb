/*
 * Wires the cancel screen. The Builder collects a CancelModule and an AppComponent, and build()
 * rejects either being missing. initialize chains providers so that inject(fragment) builds a new
 * CancelPresenter from the module's view and from the repositories and settings AppComponent
 * exposes, then stores it in the fragment. No provider caches, so each get() goes back to
 * AppComponent or the module.
 */
package anda.travel.passenger.module.cancelorder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

public final class DaggerCancelComponent implements CancelComponent {
  private Provider<AppSettings> utilsProvider;

  private MembersInjector<CancelPresenter> presenterMembersInjector;

  private Provider<CancelContract.View2> viewProvider;

  private Provider<OrderRepository> orderServiceProvider;

  private Provider<InterCityRepositoryProxy> cancelServiceProvider;

  private Provider<CancelPresenter> presenterProvider;

  private MembersInjector<CancelFragment> fragmentMembersInjector;

  private DaggerCancelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory captures the AppComponent when the component is created, calls it on
    // every get(), and throws NullPointerException if it returns null.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers are created in dependency order: presenterProvider below needs this injector and
    // the three providers above, and fragmentMembersInjector needs presenterProvider.
    this.presenterMembersInjector = CancelPresenter_MembersInjector.create(utilsProvider);

    this.viewProvider = CancelModule_ProvideViewFactory.create(builder.cancelModule);

    this.orderServiceProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cancelServiceProvider =
        new Factory<InterCityRepositoryProxy>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InterCityRepositoryProxy get() {
            return Preconditions.checkNotNull(
                appComponent.getInterCityRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Nothing caches this provider, so two inject calls on one component give the fragment two
    // different presenters.
    this.presenterProvider =
        CancelPresenter_Factory.create(
            presenterMembersInjector, viewProvider, orderServiceProvider, cancelServiceProvider);

    this.fragmentMembersInjector = CancelFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CancelFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CancelModule cancelModule;

    private AppComponent appComponent;

    private Builder() {}

    public CancelComponent build() {
      // Both parts are required; calling build() without cancelModule(...) or appComponent(...)
      // throws IllegalStateException naming the missing type.
      if (cancelModule == null) {
        throw new IllegalStateException(CancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelComponent(this);
    }

    public Builder cancelModule(CancelModule cancelModule) {
      // The setters reject null at once with NullPointerException, while build() catches values
      // that were never set.
      this.cancelModule = Preconditions.checkNotNull(cancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
