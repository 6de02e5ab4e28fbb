/*
 * Fills the injected fields of a SelectTimePresenter once it exists. Its only dependency is a
 * provider of AppSettings, which injectMembers hands to BasePresenterMembersInjector to set the
 * presenter's utilities.
 */
package anda.travel.passenger.module.intercity.selectime;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class SelectimeMembersInjector
  implements MembersInjector<SelectTimePresenter>
{
  private final Provider<AppSettings> utilsProvider;
  
  public SelectimeMembersInjector(Provider<AppSettings> utilsProvider)
  {
    assert (utilsProvider != null);
    this.utilsProvider = utilsProvider;
  }
  
  public static MembersInjector<SelectTimePresenter> create(Provider<AppSettings> utilsProvider)
  {
    return new SelectimeMembersInjector(utilsProvider);
  }
  
  @Override
  public void injectMembers(SelectTimePresenter presenter)
  {
    // A null presenter is rejected here with an exception before the shared injector is reached.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(presenter, this.utilsProvider);
  }
}
