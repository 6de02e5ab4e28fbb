/*
 * Implements DriverDetailComponent with a smaller graph than the special-detail one. AppSettings
 * and OrderRepository come from AppComponent through null-checking factories, and the view comes
 * from DriverDetailModule. All three feed DriverDetailPresenter_Factory. The fragment receives
 * only the presenter; AppSettings goes only to the presenter's members injector. Builder must have
 * both the module and the AppComponent set before build succeeds.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DriverDetailComponentImpl implements DriverDetailComponent {
  /**
   * Read only by the presenter's members injector; the fragment injector does not receive it.
   */
  private Provider<AppSettings> schedulerProvider;

  private MembersInjector<DriverDetailPresenter> presenterMembersInjector;

  private Provider<DriverDetailContract.View2> viewProvider;

  /**
   * Supplies AppComponent's OrderRepository, the only repository handed to the presenter factory.
   */
  private Provider<OrderRepository> driverRepositoryProvider;

  private Provider<DriverDetailPresenter> presenterProvider;

  private MembersInjector<DriverDetailFragment> fragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DriverDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies builder.appComponent into the factory so the built component no longer depends on the
    // Builder. A null from getAppSettings becomes a NullPointerException at get time.
    this.schedulerProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        DriverDetailPresenter_MembersInjector.create(schedulerProvider);

    this.viewProvider = DriverDetailModule_ProvideViewFactory.create(builder.module);

    this.driverRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments follow the order the presenter factory takes: members injector, view, then
    // repository.
    this.presenterProvider =
        DriverDetailPresenter_Factory.create(
            presenterMembersInjector, viewProvider, driverRepositoryProvider);

    // Unlike the special-detail wiring, the fragment here is given no AppSettings provider.
    this.fragmentMembersInjector = DriverDetailFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DriverDetailFragment fragment) {
    // The component keeps no presenter instance of its own; each call takes one from
    // presenterProvider.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * module is checked before appComponent, so a builder missing both reports the module.
     */
    public DriverDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(DriverDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DriverDetailComponentImpl(this);
    }

    /**
     * Sets the module.
     *
     * @param module the module instance to be used in the build.
     */
    public Builder setModule(DriverDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Sets the component.
     *
     * @param appComponent the component instance to be used in the build.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
