/*
 * Creates a SettingPresenterImpl on every get. It fetches the view, PassengerRepository and
 * AddressRepositoryImpl from their providers, calls the constructor, then runs the members
 * injector to fill the field-injected AppSettings and the BasePresenter members before returning.
 * Nothing is cached, so two calls return two presenters.
 */
package anda.travel.passenger.module.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class SettingPresenterImpl_Factory implements Factory<SettingPresenterImpl> {
  private final MembersInjector<SettingPresenterImpl> membersInjector;

  private final Provider<SettingContract.SettingView> viewProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  private final Provider<AddressRepositoryImpl> appDataProvider;

  public SettingPresenterImpl_Factory(
      MembersInjector<SettingPresenterImpl> membersInjector,
      Provider<SettingContract.SettingView> viewProvider,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<AddressRepositoryImpl> appDataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public SettingPresenterImpl get() {
    // Field injection runs only after construction, so userInfo is still null while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenterImpl(
            viewProvider.get(), dataManagerProvider.get(), appDataProvider.get()));
  }

  public static Factory<SettingPresenterImpl> create(
      MembersInjector<SettingPresenterImpl> membersInjector,
      Provider<SettingContract.SettingView> viewProvider,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<AddressRepositoryImpl> appDataProvider) {
    return new SettingPresenterImpl_Factory(
        membersInjector, viewProvider, dataManagerProvider, appDataProvider);
  }
}
