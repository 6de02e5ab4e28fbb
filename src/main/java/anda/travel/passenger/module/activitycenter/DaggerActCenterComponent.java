/*
 * Dagger implementation of ActCenterComponent. The Builder needs both ActCenterModule and
 * AppComponent. initialize chains the providers: AppSettings and PaymentRepository come from
 * AppComponent and the view comes from the module. These feed the presenter factory, and the
 * presenter provider feeds the fragment injector. inject then fills ActCenterFragment.presenter
 * with a freshly built presenter.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerActCenterComponent implements ActCenterComponent {
  private Provider<AppSettings> appUtilsProvider;
  private MembersInjector<ActCenterPresenter> presenterMembersInjector;
  private Provider<ActCenterContract.View2> viewProvider;
  private Provider<PaymentRepository> repositoryProvider;
  private Provider<ActCenterPresenter> presenterProvider;
  private MembersInjector<ActCenterFragment> fragmentInjector;

  private DaggerActCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory keeps the AppComponent from the builder and asks it for AppSettings on
    // every get, failing with a NullPointerException if it returns null.
    this.appUtilsProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(
            appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector = ActCenterPresenter_MembersInjector.create(appUtilsProvider);

    this.viewProvider = ActCenterModule_ProvideViewFactory.create(builder.activityModule);

    // Same pattern for PaymentRepository; each get calls AppComponent again, so this component
    // does no caching of its own.
    this.repositoryProvider =
        new Factory<PaymentRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaymentRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in any caching provider, so each get builds a new presenter.
    this.presenterProvider =
        ActCenterPresenter_Factory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentInjector = ActCenterFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ActCenterFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ActCenterModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its
     * class, rather than later at injection.
     */
    public ActCenterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActCenterComponent(this);
    }

    public Builder activityModule(ActCenterModule activityModule) {
      // Passing null throws a NullPointerException at once.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
