/*
 * Dagger factory that builds a LogUploadPresenter in two steps: the constructor receives the
 * UserApi from its provider, then the members injector fills the preferences field. Each get()
 * makes a new instance.
 */
package anda.travel.passenger.data.log;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import anda.travel.passenger.api.UserApi;

import javax.inject.Provider;

public final class LogUploadPresenterFactory implements Factory<LogUploadPresenter> {
  private final MembersInjector<LogUploadPresenter> presenterInjector;
  private final Provider<UserApi> uploadServiceProvider;

  public LogUploadPresenterFactory(
      MembersInjector<LogUploadPresenter> presenterInjector,
      Provider<UserApi> uploadServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public LogUploadPresenter get() {
    // Injection happens after construction, so preferences is still null while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        presenterInjector, new LogUploadPresenter(uploadServiceProvider.get()));
  }

  public static Factory<LogUploadPresenter> create(
      MembersInjector<LogUploadPresenter> presenterInjector,
      Provider<UserApi> uploadServiceProvider) {
    return new LogUploadPresenterFactory(presenterInjector, uploadServiceProvider);
  }
}
