/*
 * Dagger component that wires the wallet screen. Builder requires a WalletModule and an
 * AppComponent; initialize then chains providers so that AppSettings and PassengerRepository come
 * from the app component, the view comes from the module, and these feed the presenter's
 * constructor and member injection. inject finally fills the fragment's presenter and AppSettings
 * fields.
 */
package anda.travel.passenger.module.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerWalletComponent implements WalletComponent {
  private Provider<AppSettings> helperProvider;
  private MembersInjector<WalletPresenter> presenterFactory;
  private Provider<WalletContract.WalletContractView> viewProvider;
  private Provider<PassengerRepository> accountProvider;
  private Provider<WalletPresenter> presenterProvider;
  private MembersInjector<WalletFragment> injector;

  /**
   * Only reached through Builder.build, which has already checked both dependencies.
   */
  private DaggerWalletComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the app component again and fails with a NullPointerException if it returns
    // null.
    this.helperProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built before presenterProvider because the presenter factory takes this injector as an
    // argument.
    this.presenterFactory = WalletPresenter_MembersInjector.create(helperProvider);

    this.viewProvider = WalletModule_ProvideViewFactory.create(builder.walletModule);

    this.accountProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Combines member injection with the view and repository providers to produce the presenter.
    this.presenterProvider = WalletPresenter_Factory.create(presenterFactory, viewProvider, accountProvider);

    // helperProvider is reused here, so the fragment's AppSettings comes from the same app
    // component as the presenter's.
    this.injector = WalletFragment_MembersInjector.create(presenterProvider, helperProvider);
  }

  @Override
  public void inject(WalletFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first; a missing one raises IllegalStateException naming the
     * missing type.
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      // Rejects null right away instead of failing later in build.
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
