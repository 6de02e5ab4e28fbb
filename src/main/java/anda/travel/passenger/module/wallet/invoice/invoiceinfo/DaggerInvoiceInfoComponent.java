/*
 * Wires an InvoiceInfoFragment to its own InvoicePresenter. The Builder collects the module that
 * supplies the screen's view and the app-wide component that supplies settings and the passenger
 * repository. initialize then chains providers: settings feed the presenter's member injector, and
 * that injector, the view and the repository feed the presenter factory, which in turn feeds the
 * fragment injector. None of these providers caches its result, so each inject call builds a fresh
 * presenter and asks the app component again for its dependencies.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class DaggerInvoiceInfoComponent implements InvoiceInfoComponent {
  private Provider<InvoicePresenter> presenterProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<AppSettings> utilsProvider;

  private MembersInjector<InvoicePresenter> presenterInjector;

  private Provider<InvoiceInfoContract.View2> viewProvider;

  private MembersInjector<InvoiceInfoFragment> fragmentInjector;

  private DaggerInvoiceInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the app component again; a null answer fails with NullPointerException
    // carrying this message.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order of assignments here matters: each later provider captures the earlier ones by
    // value, so assigning one after its user would hand a null in.
    this.presenterInjector = InvoicePresenter_MembersInjector.create(utilsProvider);

    this.viewProvider = InvoiceInfoModule_ProvideViewFactory.create(builder.module);

    this.repositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.commonComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The factory needs the injector, view provider and repository provider assigned above; it
    // creates a new presenter on every get().
    this.presenterProvider =
        InvoicePresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    // Built last because it captures presenterProvider.
    this.fragmentInjector = InvoiceInfoFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InvoiceInfoFragment fragment) {
    // Sets the fragment's presenter field to a newly built presenter on each call.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InvoiceInfoModule module;

    private AppComponent commonComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming the
     * absent type.
     */
    public InvoiceInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(InvoiceInfoModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceInfoComponent(this);
    }

    /**
     * A null module is rejected at once with NullPointerException rather than at build().
     */
    public Builder invoiceInfoModule(InvoiceInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same immediate null rejection as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.commonComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
