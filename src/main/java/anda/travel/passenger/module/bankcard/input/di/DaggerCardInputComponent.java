/*
 * Builds the injection graph that fills a CardInputActivity's fields from an AppComponent and a
 * CardInputModule. The Builder demands both, initialize wires every provider once in dependency
 * order, and inject hands the activity to the resulting members injector. Three providers forward
 * to AppComponent getters on each call, and the InputPresenter provider combines a members
 * injector, the module's CardInputPresenter and the passenger repository.
 */
package anda.travel.passenger.module.bankcard.input.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity_MembersInjector;
import anda.travel.passenger.module.bankcard.input.CardInputContract.CardInputPresenter;
import anda.travel.passenger.module.bankcard.input.CardInputPresenter_Factory;
import anda.travel.passenger.module.bankcard.input.InputPresenter;
import anda.travel.passenger.module.bankcard.input.InputPresenter_Factory;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerCardInputComponent implements CardInputComponent {
  private Provider<LogUploadPresenter> dataManagerProvider;
  private Provider<AppSettings> utilsProvider;
  /**
   * Members injector run on each new InputPresenter, produced by CardInputPresenter_Factory.create
   * from the settings provider.
   */
  private MembersInjector<InputPresenter> cardInputPresenterFactory;
  /**
   * Supplies the CardInputPresenter stored in the module, through its generated factory.
   */
  private Provider<CardInputPresenter> inputPresenterProvider;
  private Provider<PassengerRepository> cardRepoProvider;
  private Provider<InputPresenter> presenterProvider;
  private MembersInjector<CardInputActivity> membersInjector;

  private DaggerCardInputComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent when created and calls the matching
    // getter on every get(), so nothing is cached at this level; a null from the getter fails with
    // a NullPointerException.
    this.dataManagerProvider =
        new Factory<LogUploadPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogUploadPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getLogUploadPresenter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs utilsProvider, so it is created only after that field is assigned.
    this.cardInputPresenterFactory = CardInputPresenter_Factory.create(utilsProvider);

    this.inputPresenterProvider = CardInputModule_ProvidePresenterFactory.create(builder.module);

    this.cardRepoProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built only after its three inputs are assigned; creating it earlier would hand it null
    // references.
    this.presenterProvider =
        InputPresenter_Factory.create(
            cardInputPresenterFactory, inputPresenterProvider, cardRepoProvider);

    // Last step, since it consumes presenterProvider along with the two AppComponent providers.
    this.membersInjector =
        CardInputActivity_MembersInjector.create(dataManagerProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void inject(CardInputActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardInputModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory: a missing module or AppComponent fails here with
     * IllegalStateException naming the missing type, before any wiring happens.
     */
    public CardInputComponent build() {
      if (module == null) {
        throw new IllegalStateException(CardInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardInputComponent(this);
    }

    /**
     * Null arguments are rejected immediately by checkNotNull rather than at build time.
     */
    public Builder module(CardInputModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
