/*
 * Fills CostDetailPresenter's inherited AppSettings dependency, delegating the assignment to
 * BasePresenterMembersInjector.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostDetailPresenter_MembersInjector implements MembersInjector<CostDetailPresenter> {
  /**
   * Read on each injection, which in the component reaches the app component's getAppSettings
   * every time.
   */
  private final Provider<AppSettings> utils;

  public CostDetailPresenter_MembersInjector(Provider<AppSettings> utils) {  
    assert utils != null;
    this.utils = utils;
  }

  @Override
  public void injectMembers(CostDetailPresenter instance) {  
    // Rejects a null presenter before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, utils);
  }

  public static MembersInjector<CostDetailPresenter> create(Provider<AppSettings> utils) {  
    return new CostDetailPresenter_MembersInjector(utils);
  }
}
