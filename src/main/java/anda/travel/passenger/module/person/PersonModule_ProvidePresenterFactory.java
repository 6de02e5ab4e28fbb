/*
 * Adapts PersonModule.providePresenter to a Factory, asking the module again on each get.
 */
package anda.travel.passenger.module.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvidePresenterFactory implements Factory<PersonContract.Presenter> {
  private final PersonModule module;

  public PersonModule_ProvidePresenterFactory(PersonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonContract.Presenter get() {
    // A module built with a null presenter fails here with this message whenever a PersonPresenter
    // is constructed.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonContract.Presenter> create(PersonModule module) {
    return new PersonModule_ProvidePresenterFactory(module);
  }
}
