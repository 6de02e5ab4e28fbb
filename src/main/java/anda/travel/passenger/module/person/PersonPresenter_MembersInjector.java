/*
 * Injects PersonPresenter's inherited fields by passing the instance and the AppSettings provider
 * to BasePresenterMembersInjector.injectUtils; PersonPresenter has no injected fields of its own.
 */
package anda.travel.passenger.module.person;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
  private final Provider<AppSettings> apiService;

  public PersonPresenter_MembersInjector(Provider<AppSettings> apiService) {
    assert apiService != null;
    this.apiService = apiService;
  }

  public static MembersInjector<PersonPresenter> create(Provider<AppSettings> apiService) {
    return new PersonPresenter_MembersInjector(apiService);
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    // A null presenter throws before injectUtils is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectUtils(instance, apiService);
  }
}
