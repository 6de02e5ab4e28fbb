/*
 * Wires the reason screen's object graph. The Builder needs both the module and AppComponent.
 * build creates the component, and initialize turns AppComponent's settings and repository getters
 * into providers, joins them with the module's view factory in the presenter factory and wraps
 * that in the fragment's members injector. Calling inject on a fragment then constructs a new
 * presenter, fills its base fields and assigns it to the fragment.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class DaggerCancelOrderReasonComponent implements CancelOrderReasonComponent {
  private Provider<AppSettings> schedulerProvider;

  private MembersInjector<CancelOrderReasonPresenter> presenterMembersInjector;

  private Provider<CancelOrderReasonContract.View2> viewProvider;

  private Provider<OrderRepository> tagRepositoryProvider;

  private Provider<FeedbackRepository> orderRepositoryProvider;

  private Provider<CancelOrderReasonPresenter> presenterProvider;

  private MembersInjector<CancelOrderReasonFragment> fragmentMembersInjector;

  private DaggerCancelOrderReasonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built before the factory that takes it, since create stores
   * the reference it is given and a later assignment would not reach it.
   */
  private void initialize(final Builder builder) {

    // Each AppComponent-backed factory calls its getter on every get rather than at build time,
    // and rejects a null result with a NullPointerException.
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
        CancelOrderReasonPresenter_MembersInjector.create(this.schedulerProvider);

    this.viewProvider = CancelOrderReasonModule_ProvideViewFactory.create(builder.module);

    this.tagRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFeedbackRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments follow the presenter constructor's order: the view, then the OrderRepository
    // provider, then the FeedbackRepository provider.
    this.presenterProvider =
        CancelOrderReasonPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            tagRepositoryProvider,
            orderRepositoryProvider);

    this.fragmentMembersInjector =
        CancelOrderReasonFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CancelOrderReasonFragment fragment) {
    // Each inject call asks presenterProvider for a presenter, so injecting the same fragment
    // twice gives it a fresh presenter instance.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CancelOrderReasonModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CancelOrderReasonComponent build() {
      // Both parts are checked at build, so the setters may be called in either order but neither
      // may be skipped; the exception names the missing type.
      if (module == null) {
        throw new IllegalStateException(
            CancelOrderReasonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelOrderReasonComponent(this);
    }

    public Builder module(CancelOrderReasonModule module) {
      // Passing null to a setter throws at once instead of at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
