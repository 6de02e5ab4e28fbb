/*
 * Fills a SpecialDetailFragment's presenter and appSettings fields from two providers, either
 * together through injectMembers or one at a time through the static helpers.
 */
package anda.travel.passenger.module.detail.special;

import dagger.MembersInjector;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class SpecialDetailFragmentMembersInjector
    implements MembersInjector<SpecialDetailFragment> {
  private final Provider<SpecialDetailPresenter> presenterProvider;

  private final Provider<AppSettings> schedulerProvider;

  public SpecialDetailFragmentMembersInjector(
      Provider<SpecialDetailPresenter> presenterProvider,
      Provider<AppSettings> schedulerProvider) {
    // Asserts only run when assertions are enabled; otherwise a null provider is stored and fails
    // with a NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<SpecialDetailFragment> create(
      Provider<SpecialDetailPresenter> presenterProvider,
      Provider<AppSettings> schedulerProvider) {
    return new SpecialDetailFragmentMembersInjector(presenterProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(SpecialDetailFragment instance) {
    // A null fragment fails with a descriptive message before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter is set before appSettings, so if the presenter provider throws, appSettings is
    // left unset.
    instance.presenter = presenterProvider.get();
    instance.appSettings = schedulerProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not null-check the instance.
   */
  public static void injectPresenter(
      SpecialDetailFragment instance, Provider<SpecialDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectScheduler(
      SpecialDetailFragment instance, Provider<AppSettings> schedulerProvider) {
    instance.appSettings = schedulerProvider.get();
  }
}
