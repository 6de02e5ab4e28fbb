/*
 * Wires the route-list screen's dependencies from a module holding the view and a parent
 * AppComponent that supplies settings and repositories. initialize chains providers: settings feed
 * the presenter's field injector, the view and both repositories feed the presenter factory, and
 * that factory feeds the fragment injector. inject then hands a presenter to the fragment. The
 * builder must get both the module and the AppComponent before build.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewRouteListComponent implements NewRouteListComponent {
  private Provider<AppSettings> utilsProvider;

  private MembersInjector<NewRouteListPresenter> presenterInjector;

  private Provider<NewRouteListContract.View2> viewProvider;

  private Provider<PassengerRepository> dataRepositoryProvider;

  private Provider<OrderRepository> localRepositoryProvider;

  private Provider<NewRouteListPresenter> presenterProvider;

  private MembersInjector<NewRouteListFragment> fragmentInjector;

  private DaggerNewRouteListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get call asks the AppComponent again and fails with a NullPointerException if it
    // returns null.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers are created in dependency order; each must exist before a later provider that
    // takes it as an argument.
    this.presenterInjector = NewRouteListPresenterMembersInjector.create(this.utilsProvider);

    this.viewProvider = ProvideNewRouteListViewFactory.create(builder.moduleInstance);

    this.dataRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider has no caching wrapper, so each inject call builds a new presenter.
    this.presenterProvider =
        NewRouteListPresenterFactory.create(
            presenterInjector, viewProvider, dataRepositoryProvider, localRepositoryProvider);

    this.fragmentInjector = NewRouteListFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewRouteListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewRouteListModule moduleInstance;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build fails with an IllegalStateException naming whichever required part is still unset,
     * checking the module first.
     */
    public NewRouteListComponent build() {
      if (moduleInstance == null) {
        throw new IllegalStateException(NewRouteListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewRouteListComponent(this);
    }

    public Builder module(NewRouteListModule module) {
      // Passing null here throws at once instead of failing later in build.
      this.moduleInstance = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
