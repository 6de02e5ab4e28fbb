/*
 * Implements RentFeeDetailComponent by wiring providers once, in initialize. AppSettings and
 * OrderRepository come from the AppComponent, and the view comes from the module. These feed a
 * presenter factory, and the factory's output is set into the fragment. The Builder requires both
 * the module and the AppComponent before build(). Each inject() call asks the presenter provider
 * again, and that provider constructs a new presenter each time, so every injected fragment gets
 * its own presenter.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

public final class RentFeeDetailComponentImpl implements RentFeeDetailComponent {
  private MembersInjector<RentFeeDetailFragment> fragmentMembersInjector;

  private Provider<RentFeeDetailPresenter> presenterProvider;

  private MembersInjector<RentFeeDetailPresenter> presenterMembersInjector;

  private Provider<RentFeeDetailContract.View> viewProvider;

  private Provider<OrderRepository> repositoryProvider;

  private Provider<AppSettings> schedulerProvider;

  private RentFeeDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before the one that takes it. The presenter
   * factory is built after its three inputs, and the fragment injector is built last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Looks up AppSettings from the AppComponent on every get() and throws a NullPointerException
    // if the AppComponent returns null.
    this.schedulerProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(
            appComponent.getAppSettings(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector =
        RentFeeDetailPresenter_MembersInjector.create(schedulerProvider);

    this.viewProvider =
        RentFeeDetailModule_ProvideViewFactory.create(builder.module);

    // Same pattern as the AppSettings provider: asks the AppComponent on each get() and rejects a
    // null repository.
    this.repositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        RentFeeDetailPresenter_Factory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector =
        RentFeeDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RentFeeDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RentFeeDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming its class, rather than later during injection.
     */
    public RentFeeDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(RentFeeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RentFeeDetailComponentImpl(this);
    }

    /**
     * Null is rejected immediately by checkNotNull, so build() can only fail for a setter that was
     * never called.
     */
    public Builder module(RentFeeDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
