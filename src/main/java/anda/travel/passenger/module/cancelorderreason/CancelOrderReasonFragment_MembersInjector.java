/*
 * Fills the fragment's injected presenter field from a presenter provider; the component calls
 * injectMembers once for each inject(fragment).
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelOrderReasonFragment_MembersInjector
    implements MembersInjector<CancelOrderReasonFragment> {
  private final Provider<CancelOrderReasonPresenter> presenterProvider;

  public CancelOrderReasonFragment_MembersInjector(
      Provider<CancelOrderReasonPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelOrderReasonFragment> create(
      Provider<CancelOrderReasonPresenter> presenterProvider) {
    return new CancelOrderReasonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CancelOrderReasonFragment instance) {
    // A null fragment fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check and calls the provider directly, so a null instance
   * throws a plain NullPointerException.
   */
  public static void injectFragment(
      CancelOrderReasonFragment instance, Provider<CancelOrderReasonPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
