/*
 * Injects only the base-presenter fields into CancelPresenter, which declares no injected fields
 * of its own, by delegating to BasePresenterMembersInjector with the AppSettings provider.
 */
package anda.travel.passenger.module.cancelorder;

import dagger.MembersInjector;
import javax.inject.Provider;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
  private final Provider<AppSettings> utilsProvider;

  public CancelPresenter_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<CancelPresenter> create(Provider<AppSettings> utilsProvider) {
    return new CancelPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(CancelPresenter instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utilsProvider);
  }
}
