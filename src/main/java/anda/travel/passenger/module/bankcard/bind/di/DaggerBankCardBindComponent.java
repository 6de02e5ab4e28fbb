/*
 * Wires the bank-card binding graph. Providers for the log upload presenter, settings and
 * passenger repository read from AppComponent, and the view comes from BankCardBindModule. These
 * feed the presenter factory and then CardBindActivity's members injector. Builder collects both
 * dependencies, build validates them, and the constructor runs initialize once; inject then
 * delegates to the activity injector. The presenter provider is unscoped, so each request
 * constructs a new presenter.
 */
package anda.travel.passenger.module.bankcard.bind.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bankcard.bind.BankCardBindContract;
import anda.travel.passenger.module.bankcard.bind.BankCardBindPresenter;
import anda.travel.passenger.module.bankcard.bind.BankCardBindPresenter_Factory;
import anda.travel.passenger.module.bankcard.bind.BankCardBindPresenter_MembersInjector;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity_MembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerBankCardBindComponent implements BankCardBindComponent {
  private Provider<LogUploadPresenter> networkServiceProvider;

  private Provider<AppSettings> settingsProvider;

  private MembersInjector<BankCardBindPresenter> presenterMembersInjector;

  private Provider<BankCardBindContract.View2> viewProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<BankCardBindPresenter> presenterProvider;

  private MembersInjector<CardBindActivity> activityMembersInjector;

  private DaggerBankCardBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before the ones that take it as an argument.
   * Settings comes before the presenter injector; view, repository and injector come before the
   * presenter provider; the presenter provider comes before the activity injector. A reordered
   * step would pass null.
   */
  private void initialize(final Builder builder) {

    this.networkServiceProvider =
        new Factory<LogUploadPresenter>() {
          // Each anonymous factory captures AppComponent once and calls its getter on every get,
          // throwing NullPointerException if that getter returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogUploadPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getLogUploadPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsProvider =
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
        BankCardBindPresenter_MembersInjector.create(settingsProvider);

    // The view factory reads the module lazily, so module.provideView runs on each get.
    this.viewProvider = BankCardBindViewFactory.create(builder.bankCardBindModule);

    this.repositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        BankCardBindPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            repositoryProvider);

    // The activity injector receives the network service, settings and presenter providers, so the
    // activity gets its presenter through presenterProvider.
    this.activityMembersInjector =
        CardBindActivity_MembersInjector.create(
            networkServiceProvider,
            settingsProvider,
            presenterProvider);
  }

  @Override
  public void inject(CardBindActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BankCardBindModule bankCardBindModule;

    private AppComponent appComponent;

    private Builder() {}

    public BankCardBindComponent build() {
      // build rejects a missing module or AppComponent with an IllegalStateException naming the
      // class; for example, leaving out appComponent(...) fails here rather than during injection.
      if (bankCardBindModule == null) {
        throw new IllegalStateException(BankCardBindModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardBindComponent(this);
    }

    public Builder bankCardBindModule(BankCardBindModule bankCardBindModule) {
      // The setters reject null at once via checkNotNull, so build only has to detect setters that
      // were never called.
      this.bankCardBindModule = Preconditions.checkNotNull(bankCardBindModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
