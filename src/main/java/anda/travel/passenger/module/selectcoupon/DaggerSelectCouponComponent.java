/*
 * Wires the coupon selection screen together. The builder must receive both the module that
 * supplies the view and the application component before build. initialize then creates providers
 * in dependency order: AppSettings and the payment repository come from the application component,
 * the view from the module, the presenter from those three, and last the fragment injector that
 * assigns the presenter. inject runs that last injector, so each call creates a fresh presenter.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerSelectCouponComponent implements SelectCouponComponent {
  private Provider<AppSettings> utilProvider;

  private MembersInjector<SelectCouponPresenter> presenterMembersInjector;

  private Provider<CouponListContract.CouponListView> viewProvider;

  private Provider<PaymentRepository> repositoryProvider;

  private Provider<SelectCouponPresenter> presenterProvider;

  private MembersInjector<SelectCouponFragment> fragmentMembersInjector;

  private DaggerSelectCouponComponent(DaggerSelectCouponComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerSelectCouponComponentBuilder builder() {
    return new DaggerSelectCouponComponentBuilder();
  }

  /**
   * Each assignment uses fields set above it, so moving a line earlier would hand a null provider
   * to the next factory.
   */
  private void initialize(final DaggerSelectCouponComponentBuilder builder) {

    this.utilProvider =
        new Factory<AppSettings>() {
          // The application component is read once from the builder when this provider is made;
          // the AppSettings itself is fetched again on every get.
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppSettings get() {

            // A null from the application component throws here instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        SelectCouponPresenterMembersInjector.create(utilProvider);

    this.viewProvider =
        SelectCouponModule_ProvideViewFactory.create(builder.selectCouponModule);

    this.repositoryProvider =
        new Factory<PaymentRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public PaymentRepository get() {

            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is not wrapped in any caching provider, so every get builds a new presenter with its
    // own view and repository lookup.
    this.presenterProvider =
        SelectCouponPresenterFactory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector =
        SelectCouponFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectCouponFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerSelectCouponComponentBuilder {
    private SelectCouponModule selectCouponModule;

    private AppComponent applicationComponent;

    private DaggerSelectCouponComponentBuilder() {}

    public SelectCouponComponent build() {
      // Both dependencies are required; build fails with IllegalStateException naming the class
      // that is missing.
      if (selectCouponModule == null) {
        throw new IllegalStateException(SelectCouponModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCouponComponent(this);
    }

    public DaggerSelectCouponComponentBuilder setModule(SelectCouponModule selectCouponModule) {
      this.selectCouponModule = Preconditions.checkNotNull(selectCouponModule);
      return this;
    }

    public DaggerSelectCouponComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
