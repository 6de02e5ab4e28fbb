/*
 * Fills the three injected fields of SelectAddressFragment from providers: the presenter, the user
 * repository into userManager, and AppSettings into sessionStore. injectMembers sets all three,
 * while each static inject method sets just one field.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

public final class SelectAddressFragment_MembersInjector implements dagger.MembersInjector<SelectAddressFragment> {
  private final javax.inject.Provider<SelectAddressPresenter> presenterProvider;

  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private final javax.inject.Provider<AppSettings> utilsProvider;

  public SelectAddressFragment_MembersInjector(
      javax.inject.Provider<SelectAddressPresenter> presenterProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<AppSettings> utilsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static dagger.MembersInjector<SelectAddressFragment> create(
      javax.inject.Provider<SelectAddressPresenter> presenterProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<AppSettings> utilsProvider) {
    return new SelectAddressFragment_MembersInjector(presenterProvider, userRepositoryProvider, utilsProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    // A null fragment is rejected explicitly rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // When wired by DaggerSelectAddressComponent, this get() builds a new presenter, so calling
    // injectMembers twice replaces the fragment's presenter.
    instance.presenter = presenterProvider.get();
    instance.userManager = userRepositoryProvider.get();
    instance.sessionStore = utilsProvider.get();
  }

  public static void injectPresenter(
      SelectAddressFragment instance, javax.inject.Provider<SelectAddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      SelectAddressFragment instance, javax.inject.Provider<PassengerRepository> userRepositoryProvider) {
    instance.userManager = userRepositoryProvider.get();
  }

  /**
   * This sets the sessionStore field from the AppSettings provider.
   */
  public static void injectUtils(
      SelectAddressFragment instance, javax.inject.Provider<AppSettings> utilsProvider) {
    instance.sessionStore = utilsProvider.get();
  }
}
