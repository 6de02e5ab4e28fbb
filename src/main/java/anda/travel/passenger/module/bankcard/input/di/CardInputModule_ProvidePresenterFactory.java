/*
 * Adapts CardInputModule's provider method to Dagger's Factory interface, so each get() asks the
 * module for its stored presenter.
 */
package anda.travel.passenger.module.bankcard.input.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.module.bankcard.input.CardInputContract.CardInputPresenter;

public final class CardInputModule_ProvidePresenterFactory implements Factory<CardInputPresenter> {
  private final CardInputModule module;

  public CardInputModule_ProvidePresenterFactory(CardInputModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardInputPresenter get() {
    // The module returns whatever presenter its constructor received, so a null one there surfaces
    // as a NullPointerException here on first use.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardInputPresenter> create(CardInputModule module) {
    return new CardInputModule_ProvidePresenterFactory(module);
  }
}
