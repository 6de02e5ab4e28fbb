/*
 * Sets CancelFragment's presenter field from a provider. injectMembers is what
 * DaggerCancelComponent.inject calls, and each call takes a new value from the provider.
 */
package anda.travel.passenger.module.cancelorder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelFragment_MembersInjector implements MembersInjector<CancelFragment> {
  private final Provider<CancelPresenter> presenterProvider;

  public CancelFragment_MembersInjector(Provider<CancelPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelFragment> create(Provider<CancelPresenter> presenterProvider) {
    return new CancelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CancelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct assignment requires presenter to stay non-private in CancelFragment.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets only this one field.
   */
  public static void injectPresenter(
      CancelFragment instance, Provider<CancelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
