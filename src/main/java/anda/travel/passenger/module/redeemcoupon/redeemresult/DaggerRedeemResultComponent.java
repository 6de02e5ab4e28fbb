/*
 * Builds the object graph for the redeem-result screen. The builder collects a RedeemResultModule
 * and an AppComponent, and initialize wires providers so the fragment's presenter is constructed
 * from the module's view and the app component's PassengerRepository, then receives AppSettings
 * through a members injector. Each inject call asks presenterProvider for a new presenter, because
 * none of these providers keeps an instance between calls. Both builder inputs must be set before
 * build, or it throws IllegalStateException.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRedeemResultComponent implements RedeemResultComponent {
  private Provider<RedeemResultContract.View2> viewProvider;

  private Provider<PassengerRepository> dataManagerProvider;

  private MembersInjector<RedeemResultPresenter> presenterMembersInjector;

  private Provider<RedeemResultPresenter> presenterProvider;

  private MembersInjector<RedeemResultFragment> redeemResultFragmentMembersInjector;

  private DaggerRedeemResultComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view is whatever object was handed to the module's constructor.
    this.viewProvider = RedeemResultModule_ProvideViewFactory.create(builder.redeemResultModule);

    // The repository is fetched from the app component on every get, and a null return fails here
    // instead of reaching the presenter.
    this.dataManagerProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppSettings arrives after construction, because the presenter's constructor only takes the
    // view and the repository.
    this.presenterMembersInjector = RedeemResultPresenter_MembersInjector.create(
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        });

    // Order matters: the presenter factory captures the three fields assigned above, so they must
    // be set before this line.
    this.presenterProvider =
        RedeemResultPresenter_Factory.create(
            presenterMembersInjector, viewProvider, dataManagerProvider);

    this.redeemResultFragmentMembersInjector =
        RedeemResultFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RedeemResultFragment fragment) {
    redeemResultFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RedeemResultModule redeemResultModule;

    private AppComponent appComponent;

    private Builder() {}

    public RedeemResultComponent build() {
      if (redeemResultModule == null) {
        throw new IllegalStateException(
            RedeemResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedeemResultComponent(this);
    }

    public Builder redeemResultModule(RedeemResultModule redeemResultModule) {
      this.redeemResultModule = Preconditions.checkNotNull(redeemResultModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
