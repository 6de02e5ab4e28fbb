/*
 * Wires the ticket-record screen. A builder collects the screen module and the application
 * component, and initialize builds a chain of providers that ends in an injector for the fragment.
 * Settings, the business-entity manager and the bus repository come from the application
 * component, and the view comes from the module. The presenter factory combines these, and the
 * fragment injector hands the resulting presenter to the fragment.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTicketRecordComponent implements TicketRecordComponent {
  private Provider<TicketRecordContract.View2> viewProvider;

  private Provider<BusRepositoryImpl> repositoryProvider;

  private Provider<AppSettings> schedulerProvider;

  private Provider<BusinessEntityManager> dataManagerProvider;

  private MembersInjector<TicketRecordPresenter> presenterMembersInjector;

  private Provider<TicketRecordPresenter> presenterProvider;

  private MembersInjector<TicketRecordFragment> fragmentMembersInjector;

  private DaggerTicketRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each adapter keeps the application component taken from the builder and calls it on every
    // get(), throwing if the result is null.
    this.schedulerProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataManagerProvider =
        new Factory<BusinessEntityManager>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public BusinessEntityManager get() {
            return Preconditions.checkNotNull(
                appComponent.getBusinessEntityManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here: each provider is assigned before the call that takes it as an argument,
    // because create receives the field's current value and would otherwise get null.
    this.presenterMembersInjector =
        TicketRecordMembersInjector.create(schedulerProvider, dataManagerProvider);

    this.viewProvider = TicketRecordModule_ProvideViewFactory.create(builder.ticketRecordModule);

    this.repositoryProvider =
        new Factory<BusRepositoryImpl>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public BusRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getBusRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        TicketRecordFactory.create(presenterMembersInjector, viewProvider, repositoryProvider);

    // Last link in the chain; the fragment injector depends on every provider built above it.
    this.fragmentMembersInjector = TicketRecordFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TicketRecordFragment ticketRecordFragment) {
    fragmentMembersInjector.injectMembers(ticketRecordFragment);
  }

  public static final class Builder {
    private TicketRecordModule ticketRecordModule;

    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * Both the module and the application component are required. If either is missing, build
     * fails here with IllegalStateException naming its type, not later during injection.
     */
    public TicketRecordComponent build() {
      if (ticketRecordModule == null) {
        throw new IllegalStateException(
            TicketRecordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketRecordComponent(this);
    }

    /**
     * Rejects null right away, so the checks in build only catch setters that were never called.
     */
    public Builder ticketRecordModule(TicketRecordModule ticketRecordModule) {
      this.ticketRecordModule = Preconditions.checkNotNull(ticketRecordModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
