package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;

public final class SelectAddressPresenter_Factory implements a.a.e<SelectAddressPresenter> {
  private final a.e<SelectAddressPresenter> membersInjector;

  private final javax.b.c<LocationRepository> addressRepositoryProvider;

  private final javax.b.c<PassengerRepository> userRepositoryProvider;

  private final javax.b.c<AddressRepositoryImpl> localRepositoryProvider;

  private final javax.b.c<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider;

  private final javax.b.c<SelectAddressContract.View2> viewProvider;

  public SelectAddressPresenter_Factory(
      a.e<SelectAddressPresenter> membersInjector,
      javax.b.c<LocationRepository> addressRepositoryProvider,
      javax.b.c<PassengerRepository> userRepositoryProvider,
      javax.b.c<AddressRepositoryImpl> localRepositoryProvider,
      javax.b.c<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider,
      javax.b.c<SelectAddressContract.View2> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    return createPresenter();
  }

  public SelectAddressPresenter createPresenter() {
    return a.a.i.a(membersInjector, new SelectAddressPresenter(addressRepositoryProvider.get(), userRepositoryProvider.get(), localRepositoryProvider.get(), cityRepositoryProvider.get(), viewProvider.get()));
  }

  public static a.a.e<SelectAddressPresenter> create(
      a.e<SelectAddressPresenter> membersInjector,
      javax.b.c<LocationRepository> addressRepositoryProvider,
      javax.b.c<PassengerRepository> userRepositoryProvider,
      javax.b.c<AddressRepositoryImpl> localRepositoryProvider,
      javax.b.c<anda.travel.passenger.data.repository.PassengerRepository> cityRepositoryProvider,
      javax.b.c<SelectAddressContract.View2> viewProvider) {
    return new SelectAddressPresenter_Factory(membersInjector, addressRepositoryProvider, userRepositoryProvider, localRepositoryProvider, cityRepositoryProvider, viewProvider);
  }
}
