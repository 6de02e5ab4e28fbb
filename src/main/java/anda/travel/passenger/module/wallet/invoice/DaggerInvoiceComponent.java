/*
 * Wires the invoice screen's object graph. The builder requires an InvoiceModule and an
 * AppComponent, and initialize chains providers in dependency order: AppSettings, presenter
 * members injector, view, repository, presenter, fragment injector. inject hands the fragment to a
 * members injector that asks the presenter provider for an InvoicePresenter. None of the providers
 * shown caches its result, so every injection builds a new presenter from the module's view and
 * the app-level repository, and then fills its AppSettings-based fields.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerInvoiceComponent implements InvoiceComponent {
  private Provider<InvoiceContract.View2> viewProvider;
  private Provider<PassengerRepository> dataManagerProvider;
  private Provider<AppSettings> schedulerProvider;
  private MembersInjector<InvoicePresenter> presenterMembersInjector;
  private Provider<InvoicePresenter> presenterProvider;
  private MembersInjector<InvoiceFragment> fragmentMembersInjector;

  private DaggerInvoiceComponent(Builder builder) {  
    // This check only runs when assertions are enabled; build() already rejects a builder with
    // missing parts.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Reads AppSettings from the parent component lazily on each get. checkNotNull turns a null
    // result into a NullPointerException at that point.
    this.schedulerProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.applicationComponent;
      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(
            appComponent.getAppSettings(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must exist before presenterProvider is created, because the presenter factory applies
    // it to each presenter it constructs.
    this.presenterMembersInjector =
        InvoicePresenter_MembersInjector.create(schedulerProvider);

    // Supplies the fragment that was passed to InvoiceModule as the presenter's view.
    this.viewProvider = InvoiceModule_ProvideViewFactory.create(builder.invoiceModule);

    // The repository is looked up the same lazy way as AppSettings, with the same null check on
    // each get.
    this.dataManagerProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.applicationComponent;
      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getPassengerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Takes its three inputs from the fields set above; if those lines were reordered, null
    // providers would be passed in here.
    this.presenterProvider =
        InvoicePresenter_Factory.create(
            presenterMembersInjector, viewProvider, dataManagerProvider);

    this.fragmentMembersInjector =
        InvoiceFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InvoiceFragment fragment) {  
    // Each call sets a freshly built presenter on the given fragment.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InvoiceModule invoiceModule;
    private AppComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Both parts are mandatory. A missing one raises IllegalStateException naming the absent
     * class, instead of failing later inside a provider.
     */
    public InvoiceComponent build() {  
      if (invoiceModule == null) {
        throw new IllegalStateException(InvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }

  
    /**
     * A null argument is rejected at once. The setters can be called in any order, and a repeated
     * call replaces the earlier value.
     */
    public Builder setInvoiceModule(InvoiceModule invoiceModule) {  
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }

  
    public Builder setApplicationComponent(AppComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
