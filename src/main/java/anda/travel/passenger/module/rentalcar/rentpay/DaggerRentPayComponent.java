/*
 * Wires the dependencies of the rental payment screen. A builder collects a RentPayModule and the
 * app-wide AppComponent. initialize chains providers built from them into a presenter provider,
 * and inject hands a presenter to a RentPayFragment. Repositories and settings come from the
 * AppComponent, and the view comes from the module.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRentPayComponent implements RentPayComponent {
  private MembersInjector<RentPayFragment> fragmentInjector;

  /**
   * Members injector built from the AppSettings provider and passed into the presenter factory as
   * its first argument.
   */
  private MembersInjector<RentPayPresenterImpl> utilsLazy;

  private Provider<AppSettings> utilsProvider;

  private Provider<RentPayContract.RentPayView> viewProvider;

  private Provider<RentPayPresenterImpl> presenterProvider;

  private Provider<OrderRepository> payRepositoryProvider;

  private Provider<PassengerRepository> rentRepositoryProvider;

  private DaggerRentPayComponent(DaggerRentPayComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerRentPayComponentBuilder builder() {
    return new DaggerRentPayComponentBuilder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it, ending with the
   * fragment injector, which needs the presenter provider.
   */
  private void initialize(final DaggerRentPayComponentBuilder builder) {

    this.utilsProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        // Asks the AppComponent again on every get call and throws NullPointerException if it
        // returns null rather than passing null on.
        return Preconditions.checkNotNull(
            appComponent.getAppSettings(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.utilsLazy = RentPayMembersInjector.create(utilsProvider);

    this.viewProvider = RentPayModule_ProvideViewFactory.create(builder.module);

    this.rentRepositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getPassengerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.payRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments follow the factory's order: the members injector, then the view, the passenger
    // repository and the order repository.
    this.presenterProvider = RentPayFactory.create(
        utilsLazy, viewProvider, rentRepositoryProvider, payRepositoryProvider);

    this.fragmentInjector = RentPayFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RentPayFragment fragment) {
    // Sets the fragment's presenter field to a value taken from the presenter provider.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class DaggerRentPayComponentBuilder {
    private RentPayModule module;

    private AppComponent appComponent;

    private DaggerRentPayComponentBuilder() {}

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException naming its
     * type, not later during injection.
     */
    public RentPayComponent build() {
      if (module == null) {
        throw new IllegalStateException(RentPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentPayComponent(this);
    }

    public DaggerRentPayComponentBuilder module(RentPayModule module) {
      // Rejects null at once, so build's null check only catches a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerRentPayComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
