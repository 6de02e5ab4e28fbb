/*
 * Builds a presenter on each get. It takes the view and repository from their providers, calls the
 * constructor, then passes the new object through the members injector, so member injection is
 * done before the presenter is returned.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeaddressPresenter_Factory implements Factory<ChangeaddressPresenter> {
  private final MembersInjector<ChangeaddressPresenter> membersInjector;
  private final Provider<ChangeaddressContract.View2> viewProvider;
  private final Provider<AddressRepositoryImpl> repositoryProvider;


  public ChangeaddressPresenter_Factory(MembersInjector<ChangeaddressPresenter> membersInjector,
                                               Provider<ChangeaddressContract.View2> viewProvider,
                                               Provider<AddressRepositoryImpl> repositoryProvider) {
    // These asserts act only when the JVM runs with assertions on. Otherwise a null provider is
    // stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeaddressPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ChangeaddressPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  /**
   * The component uses this to create the presenter factory from its three providers.
   */
  public static Factory<ChangeaddressPresenter> create(MembersInjector<ChangeaddressPresenter> membersInjector,
      Provider<ChangeaddressContract.View2> viewProvider,
      Provider<AddressRepositoryImpl> repositoryProvider) {
    return new ChangeaddressPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
