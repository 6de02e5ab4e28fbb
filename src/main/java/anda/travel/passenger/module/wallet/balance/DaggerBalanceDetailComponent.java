/*
 * Dagger component implementation. The Builder requires a BalanceDetailModule and an AppComponent,
 * and build() then runs initialize once. initialize wires providers in dependency order:
 * AppSettings and the repository come from AppComponent, the view from the module, the presenter
 * factory from those plus the presenter members injector, and the fragment injector from the
 * presenter factory. inject() hands the fragment to that last injector.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBalanceDetailComponent implements BalanceDetailComponent {
  private Provider<AppSettings> utilsProvider;

  private MembersInjector<BalanceDetailPresenter> presenterMembersInjector;

  private Provider<BalanceDetailContract.View2> viewProvider;

  private Provider<PassengerRepository> dataManagerProvider;

  private Provider<BalanceDetailPresenter> presenterProvider;

  private MembersInjector<BalanceDetailFragment> fragmentMembersInjector;

  private DaggerBalanceDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks AppComponent on each get() instead of caching the value. A null result throws through
    // checkNotNull.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Captures utilsProvider as it stands, so it must be assigned after that provider is created.
    this.presenterMembersInjector = BalanceDetailPresenter_MembersInjector.create(utilsProvider);

    this.viewProvider = BalanceDetailModule_ProvideViewFactory.create(builder.balanceDetailModule);

    this.dataManagerProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // create receives the current field values, so this assignment must come after the three
    // providers it uses. The factory is unscoped, so every get() builds a new presenter.
    this.presenterProvider =
        BalanceDetailPresenter_Factory.create(
            presenterMembersInjector, viewProvider, dataManagerProvider);

    // Built last because it depends on presenterProvider.
    this.fragmentMembersInjector =
        BalanceDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BalanceDetailFragment balanceDetailFragment) {
    fragmentMembersInjector.injectMembers(balanceDetailFragment);
  }

  public static final class Builder {
    private BalanceDetailModule balanceDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public BalanceDetailComponent build() {
      // Each missing part throws IllegalStateException naming its class, and the module is checked
      // first.
      if (balanceDetailModule == null) {
        throw new IllegalStateException(BalanceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBalanceDetailComponent(this);
    }

    public Builder balanceDetailModule(BalanceDetailModule balanceDetailModule) {
      // Null is rejected when set, not deferred to build().
      this.balanceDetailModule = Preconditions.checkNotNull(balanceDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
