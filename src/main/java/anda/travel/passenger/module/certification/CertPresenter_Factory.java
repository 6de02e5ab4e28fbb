/*
 * Builds a new CertPresenter on every get from the view and repository providers. It then passes
 * the presenter through the members injector so the fields inherited from BasePresenter are set
 * before it is returned. DaggerCertComponent wires this factory in as the presenter provider for
 * CertActivity.
 */
package anda.travel.passenger.module.certification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;
import javax.inject.Provider;

public final class CertPresenter_Factory implements Factory<CertPresenter> {
  private final MembersInjector<CertPresenter> membersInjector;

  private final Provider<CertContract.View2> viewProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  public CertPresenter_Factory(
      MembersInjector<CertPresenter> membersInjector,
      Provider<CertContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CertPresenter get() {
    // Constructor injection happens first and member injection second, so the presenter holds both
    // its constructor arguments and its AppSettings when it is handed out.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CertPresenter(viewProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Creates a new factory on each call, and no presenter instance is cached between get calls.
   */
  public static Factory<CertPresenter> create(
      MembersInjector<CertPresenter> membersInjector,
      Provider<CertContract.View2> viewProvider,
      Provider<PassengerRepository> dataManagerProvider) {
    return new CertPresenter_Factory(membersInjector, viewProvider, dataManagerProvider);
  }
}
