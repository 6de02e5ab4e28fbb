/*
 * Builds the object graph for the rental-car order detail screen. A Builder collects a
 * RentCarOrderDetailModule and an AppComponent, build() checks that both are set, and the
 * constructor wires the providers once in initialize. Settings and the order repository are read
 * from the AppComponent on each get, and the view comes from the module. These feed a presenter
 * factory, which feeds the fragment injector. No provider here caches, so each inject call builds
 * a new presenter.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRentCarOrderDetailComponent implements RentCarOrderDetailComponent {
  private MembersInjector<RentCarOrderDetailPresenter> presenterInjector;
  private Provider<AppSettings> schedulerProvider;
  private Provider<OrderDetailContract.OrderDetailView> viewProvider;
  private Provider<OrderRepository> repositoryProvider;
  private Provider<RentCarOrderDetailPresenter> presenterProvider;
  private MembersInjector<RentCarOrderDetailFragment> fragmentInjector;

  private DaggerRentCarOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the create call that captures it, because
   * those factories store the reference they are handed. An unassigned field would be stored as
   * null and would only fail later, or at the assertion when assertions are enabled.
   */
  private void initialize(final Builder builder) {

    this.schedulerProvider =
        new Factory<AppSettings>() {
          // Captures the AppComponent at wiring time, so later changes to the builder don't reach
          // this provider. checkNotNull turns a null from getAppSettings into a
          // NullPointerException at the point of use.
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                commonComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterInjector = RentCarOrderDetailPresenter_MembersInjector.create(schedulerProvider);

    this.viewProvider = RentCarOrderDetailModule_ProvideViewFactory.create(builder.viewModule);

    this.repositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent commonComponent = builder.commonComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                commonComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        RentCarOrderDetailPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    this.fragmentInjector =
        RentCarOrderDetailFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Each call sets the fragment's presenter field to a newly built presenter.
   */
  @Override
  public void inject(RentCarOrderDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RentCarOrderDetailModule viewModule;

    private AppComponent commonComponent;

    private Builder() {}

    /**
     * Both values are required. A missing one fails here with IllegalStateException naming the
     * class, instead of later as a null inside a provider.
     */
    public RentCarOrderDetailComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(RentCarOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentCarOrderDetailComponent(this);
    }

    /**
     * A null module is rejected immediately by checkNotNull instead of being reported as unset in
     * build().
     */
    public Builder setViewModule(RentCarOrderDetailModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setCommonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
