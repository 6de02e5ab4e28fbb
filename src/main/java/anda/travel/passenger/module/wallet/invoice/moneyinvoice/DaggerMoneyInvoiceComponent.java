/*
 * Builds the object graph for the money-invoice screen. A Builder collects the screen's module and
 * the app-wide AppComponent. initialize wires providers for settings, the view, the repository and
 * the presenter. inject then hands a presenter to a fragment. Providers are wired once at
 * construction, and each later inject call pulls fresh values through them.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMoneyInvoiceComponent implements MoneyInvoiceComponent {
  private Provider<AppSettings> appSettingsProvider;

  private MembersInjector<MoneyInvoicePresenter> presenterMembersInjector;

  private Provider<MoneyInvoiceContract.View> viewProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<MoneyInvoicePresenter> presenterProvider;

  private MembersInjector<MoneyInvoiceFragment> fragmentMembersInjector;

  private DaggerMoneyInvoiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads AppSettings from the parent component on every get; a null from it makes checkNotNull
    // throw a NullPointerException with this message rather than inject null.
    this.appSettingsProvider =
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
        MoneyInvoicePresenterMembersInjector.create(appSettingsProvider);
    this.viewProvider = ModuleProvideViewFactory.create(builder.module);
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
    // Wiring order matters: this factory captures the three providers assigned above, so they must
    // already exist. It builds a new presenter on every get, so no presenter is shared between
    // injections.
    this.presenterProvider = MoneyInvoicePresenterFactory.create(presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector = MoneyInvoiceFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MoneyInvoiceFragment view) {
    fragmentMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private MoneyInvoiceModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and build fails with IllegalStateException naming the first one
     * missing; the module is checked before the app component.
     */
    public MoneyInvoiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(MoneyInvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoneyInvoiceComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining.
     */
    public Builder module(MoneyInvoiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
