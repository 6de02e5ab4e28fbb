/*
 * Dagger member injector for MyReceiver: it stores an AppSettings provider, and injectMembers
 * writes one value from it into the receiver's utils field.
 */
package anda.travel.passenger.jpush;

import dagger.MembersInjector;

import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class MyReceiver_MembersInjector implements MembersInjector<MyReceiver> {
  private final Provider<AppSettings> utilsProvider;

  public MyReceiver_MembersInjector(Provider<AppSettings> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<MyReceiver> create(Provider<AppSettings> utilsProvider) {
    return new MyReceiver_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(MyReceiver instance) {
    // Injecting into null fails at once with a NullPointerException, while the static injectUtils
    // below does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
  }

  public static void injectUtils(MyReceiver instance, Provider<AppSettings> utilsProvider) {
    instance.utils = utilsProvider.get();
  }
}
