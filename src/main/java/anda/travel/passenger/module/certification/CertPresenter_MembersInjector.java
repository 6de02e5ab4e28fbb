/*
 * Injects the AppSettings that CertPresenter inherits from BasePresenter, passing the field write
 * to BasePresenterMembersInjector. CertPresenter_Factory applies it to each presenter right after
 * construction.
 */
package anda.travel.passenger.module.certification;

import dagger.MembersInjector;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class CertPresenter_MembersInjector implements MembersInjector<CertPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public CertPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<CertPresenter> create(Provider<AppSettings> utilsProvider) {
    return new CertPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(CertPresenter instance) {
    if (instance == null) {
      // A null presenter fails at once here rather than inside the shared injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    anda.travel.passenger.common.BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
