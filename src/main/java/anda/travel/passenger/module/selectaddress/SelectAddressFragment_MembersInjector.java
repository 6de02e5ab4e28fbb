package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class SelectAddressFragment_MembersInjector implements a.e<SelectAddressFragment> {
  private final javax.b.c<SelectAddressPresenter> presenterProvider;

  private final javax.b.c<PassengerRepository> userRepositoryProvider;

  private final javax.b.c<AppSettings> utilsProvider;

  public SelectAddressFragment_MembersInjector(
      javax.b.c<SelectAddressPresenter> presenterProvider,
      javax.b.c<PassengerRepository> userRepositoryProvider,
      javax.b.c<AppSettings> utilsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static a.e<SelectAddressFragment> create(
      javax.b.c<SelectAddressPresenter> presenterProvider,
      javax.b.c<PassengerRepository> userRepositoryProvider,
      javax.b.c<AppSettings> utilsProvider) {
    return new SelectAddressFragment_MembersInjector(presenterProvider, userRepositoryProvider, utilsProvider);
  }

  @Override
  public void a(SelectAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userManager = userRepositoryProvider.get();
    instance.sessionStore = utilsProvider.get();
  }

  public static void injectPresenter(
      SelectAddressFragment instance, javax.b.c<SelectAddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      SelectAddressFragment instance, javax.b.c<PassengerRepository> userRepositoryProvider) {
    instance.userManager = userRepositoryProvider.get();
  }

  public static void injectUtils(
      SelectAddressFragment instance, javax.b.c<AppSettings> utilsProvider) {
    instance.sessionStore = utilsProvider.get();
  }
}
