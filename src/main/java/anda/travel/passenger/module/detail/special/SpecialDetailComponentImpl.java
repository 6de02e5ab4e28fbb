/*
 * Implements SpecialDetailComponent by wiring every provider once, at construction. Each
 * AppComponent getter is wrapped in a null-checking Factory, and the module supplies the view.
 * These feed SpecialDetailPresenter_Factory, and inject then sets the resulting presenter plus
 * AppSettings on the fragment. Callers must go through Builder, which refuses to build until both
 * the module and the AppComponent are set. None of the shown providers cache, so each inject asks
 * for a new presenter and calls every AppComponent getter again.
 */
package anda.travel.passenger.module.detail.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.driver.DriverMapNotifier;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SpecialDetailComponentImpl implements SpecialDetailComponent {
  /**
   * Shared by the presenter's members injector and the fragment's members injector, so both read
   * AppSettings through the same AppComponent getter.
   */
  private Provider<AppSettings> schedulerProvider;

  private MembersInjector<SpecialDetailPresenter> presenterMembersInjector;

  private Provider<SpecialDetailContract.View2> viewProvider;

  /**
   * Supplies AppComponent's DriverMapNotifier; its value becomes the presenter's second
   * constructor argument.
   */
  private Provider<DriverMapNotifier> orderRepositoryProvider;

  /**
   * Supplies AppComponent's OrderRepository, the presenter's third constructor argument.
   */
  private Provider<OrderRepository> driverRepositoryProvider;

  /**
   * Supplies AppComponent's FeedbackRepository, the presenter's fourth constructor argument.
   */
  private Provider<FeedbackRepository> orderEvaluationRepositoryProvider;

  /**
   * Supplies AppComponent's PassengerRepository, the presenter's fifth constructor argument.
   */
  private Provider<PassengerRepository> tagRepositoryProvider;

  /**
   * Supplies AppComponent's LocationRepository, the presenter's sixth and last constructor
   * argument.
   */
  private Provider<LocationRepository> costRepositoryProvider;

  private Provider<SpecialDetailPresenter> presenterProvider;

  private MembersInjector<SpecialDetailFragment> fragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that module and appComponent
   * are non-null, so initialize can read them without further checks.
   */
  private SpecialDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own field when created, so the
    // built component no longer depends on the Builder. checkNotNull turns a null from the getter
    // into a NullPointerException at get time instead of handing null onward.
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

    // Must exist before presenterProvider is built, because the presenter factory takes it to
    // finish the presenter after construction.
    this.presenterMembersInjector =
        SpecialDetailPresenter_MembersInjector.create(schedulerProvider);

    this.viewProvider = SpecialDetailModule_ProvideViewFactory.create(builder.module);

    this.orderRepositoryProvider =
        new Factory<DriverMapNotifier>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DriverMapNotifier get() {
            return Preconditions.checkNotNull(
                appComponent.getDriverMapNotifier(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.orderEvaluationRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFeedbackRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.costRepositoryProvider =
        new Factory<LocationRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The provider order matches SpecialDetailPresenter's constructor: view, DriverMapNotifier,
    // OrderRepository, FeedbackRepository, PassengerRepository, LocationRepository.
    this.presenterProvider =
        SpecialDetailPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            orderRepositoryProvider,
            driverRepositoryProvider,
            orderEvaluationRepositoryProvider,
            tagRepositoryProvider,
            costRepositoryProvider);

    // Built last because it needs presenterProvider; the fragment receives a newly built presenter
    // and the AppSettings value on each inject.
    this.fragmentMembersInjector =
        SpecialDetailFragmentMembersInjector.create(presenterProvider, schedulerProvider);
  }

  @Override
  public void inject(SpecialDetailFragment fragment) {
    // Sets fragment.presenter and fragment.appSettings; a null fragment raises a
    // NullPointerException with a descriptive message.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. The setters reject null at once, while build reports
   * whichever input was never set.
   */
  public static final class Builder {
    private SpecialDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SpecialDetailComponent build() {
      // module is checked first, so when both inputs are missing the message names
      // SpecialDetailModule.
      if (module == null) {
        throw new IllegalStateException(SpecialDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SpecialDetailComponentImpl(this);
    }

    /**
     * Sets the module.
     *
     * @param module the module instance to be used in the build.
     */
    public Builder setModule(SpecialDetailModule module) {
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
