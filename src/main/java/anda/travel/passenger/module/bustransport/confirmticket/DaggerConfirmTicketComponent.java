/*
 * Wires the confirm-ticket object graph. Builder collects a ConfirmTicketModule and an
 * AppComponent, both required, and initialize turns them into providers that end in the fragment's
 * members injector. AppSettings, BusinessEntityManager and both repositories come from
 * AppComponent through anonymous factories that reject null, while the view comes from the module.
 * No provider here caches, so each inject call builds a new presenter.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmTicketComponent implements ConfirmTicketComponent {
  private Provider<AppSettings> utilsProvider;

  private Provider<BusinessEntityManager> commonConfigProvider;

  private MembersInjector<ConfirmTicketPresenter> presenterMembersInjector;

  private Provider<ConfirmTicketContract.View> viewProvider;

  private Provider<BusRepositoryImpl> busRepositoryProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<ConfirmTicketPresenter> presenterProvider;

  private MembersInjector<ConfirmTicketFragment> fragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked both inputs.
   */
  private DaggerConfirmTicketComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each create call captures the provider fields as they stand
   * at that moment. presenterMembersInjector, viewProvider and both repository providers must be
   * set before presenterProvider, and presenterProvider before fragmentMembersInjector.
   */
  private void initialize(final Builder builder) {

    this.utilsProvider = new Factory<AppSettings>() {
      // Copies the AppComponent at initialize time, and get then asks it again on every request
      // rather than storing the result.
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public AppSettings get() {
        // A null from AppComponent fails injection with a NullPointerException carrying this
        // message instead of passing null on.
        return Preconditions.checkNotNull(
            commonComponent.getAppSettings(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.commonConfigProvider = new Factory<BusinessEntityManager>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public BusinessEntityManager get() {
        return Preconditions.checkNotNull(
            commonComponent.getBusinessEntityManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector =
        ConfirmTicketPresenter_MembersInjector.create(
            this.utilsProvider, this.commonConfigProvider);

    // The module's view is not read until a presenter is built, so a null view is caught only at
    // inject time.
    this.viewProvider =
        ConfirmTicketModule_ProvideViewFactory.create(builder.module);

    this.busRepositoryProvider = new Factory<BusRepositoryImpl>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public BusRepositoryImpl get() {
        return Preconditions.checkNotNull(
            commonComponent.getBusRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.passengerRepositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            commonComponent.getPassengerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider =
        ConfirmTicketPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            busRepositoryProvider,
            passengerRepositoryProvider);

    this.fragmentMembersInjector =
        ConfirmTicketFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ConfirmTicketFragment fragment) {
    // Each call runs the whole chain: a new presenter is constructed, field-injected and assigned
    // to fragment.presenter.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * setModule and setCommonComponent reject null at once. build throws IllegalStateException
   * naming whichever input was never set, checking the module first.
   */
  public static final class Builder {
    private ConfirmTicketModule module;

    private AppComponent commonComponent;

    private Builder() {
    }

    public ConfirmTicketComponent build() {
      if (module == null) {
        throw new IllegalStateException(ConfirmTicketModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmTicketComponent(this);
    }

    public Builder setModule(ConfirmTicketModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}
