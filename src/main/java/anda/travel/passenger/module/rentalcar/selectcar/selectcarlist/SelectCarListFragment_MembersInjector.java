/*
 * Sets the fragment's presenter field from a provider, so each injection takes a fresh value from
 * that provider. A null fragment is rejected with NullPointerException. The static helper makes
 * the same assignment for any given provider, but without the null check.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarListFragment_MembersInjector
    implements MembersInjector<SelectCarListFragment> {
  private final Provider<SelectCarListPresenter> presenterProvider;

  public SelectCarListFragment_MembersInjector(Provider<SelectCarListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarListFragment> create(
      Provider<SelectCarListPresenter> presenterProvider) {
    return new SelectCarListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SelectCarListFragment instance, Provider<SelectCarListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
