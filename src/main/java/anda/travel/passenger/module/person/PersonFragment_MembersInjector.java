/*
 * Sets a PersonFragment's presenter field from a provider; with the component's provider, each
 * call yields a new PersonPresenter.
 */
package anda.travel.passenger.module.person;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> presenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<PersonPresenter> presenterProvider) {
    return new PersonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // A null fragment throws before the provider is asked, so no presenter is built for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance still calls the provider
   * and then throws NullPointerException on the field write.
   */
  public static void injectPresenter(
      PersonFragment instance, Provider<PersonPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
