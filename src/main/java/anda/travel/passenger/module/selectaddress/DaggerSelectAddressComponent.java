package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  private javax.b.c<AppSettings> utilsProvider;

  private a.e<SelectAddressPresenter> presenterProvider;

  private javax.b.c<LocationRepository> addressRepositoryProvider;

  private javax.b.c<PassengerRepository> userRepositoryProvider;

  private javax.b.c<AddressRepositoryImpl> localRepositoryProvider;

  private javax.b.c<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider;

  private javax.b.c<SelectAddressContract.View2> viewProvider;

  private javax.b.c<SelectAddressPresenter> presenterFactoryProvider;

  private a.e<SelectAddressFragment> membersInjector;

  private DaggerSelectAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.utilsProvider = new a.a.e<AppSettings>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public AppSettings get() {
        return a.a.j.a(
            component.getLocationHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        SelectAddressPresenter_MembersInjector.create(utilsProvider);
    this.addressRepositoryProvider = new a.a.e<LocationRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public LocationRepository get() {
        return a.a.j.a(
            component.getPayRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new a.a.e<PassengerRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return a.a.j.a(
            component.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localRepositoryProvider = new a.a.e<AddressRepositoryImpl>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public AddressRepositoryImpl get() {
        return a.a.j.a(
            component.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cityRepositoryProvider = new a.a.e<anda.travel.passenger.data.repository.PassengerRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public anda.travel.passenger.data.repository.PassengerRepository get() {
        return a.a.j.a(
            component.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.viewProvider =
        SelectAddressModule_ProvideViewFactory.create(builder.module);
    this.presenterFactoryProvider = SelectAddressPresenter_Factory.create(
        presenterProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        localRepositoryProvider,
        cityRepositoryProvider,
        viewProvider);
    this.membersInjector = SelectAddressFragment_MembersInjector.create(
        presenterFactoryProvider, userRepositoryProvider, utilsProvider);
  }

  @Override
  public void inject(SelectAddressFragment fragment) {
    membersInjector.a(fragment);
  }

  public static final class Builder {
    private SelectAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SelectAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }

    public Builder selectAddressModule(SelectAddressModule selectAddressModule) {
      this.module = a.a.j.a(selectAddressModule);
      return this;
    }

    public Builder commonComponent(AppComponent appComponent) {
      this.appComponent = a.a.j.a(appComponent);
      return this;
    }
  }
}
