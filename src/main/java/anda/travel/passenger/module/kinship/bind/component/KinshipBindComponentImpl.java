/*
 * Implements KinshipBindComponent by chaining providers into a members injector for
 * KinshipBindActivity. A Builder collects a KinshipBindModule and an AppComponent, and build
 * refuses to continue unless both are set. initialize then wires app-wide objects from the
 * AppComponent and the view from the module into a presenter provider. The activity injector draws
 * on that presenter provider. inject only works after this wiring, which the private constructor
 * runs once per component.
 */
package anda.travel.passenger.module.kinship.bind.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivityMembersInjector;
import anda.travel.passenger.module.kinship.bind.KinshipBindContract;
import anda.travel.passenger.module.kinship.bind.KinshipBindPresenter;
import anda.travel.passenger.module.kinship.bind.KinshipBindPresenterFactory;
import anda.travel.passenger.module.kinship.bind.KinshipBindPresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class KinshipBindComponentImpl implements KinshipBindComponent {
  /**
   * Despite the field names, these hold providers and injectors of the types shown; they are
   * assigned only inside initialize and never replaced.
   */
  private Provider<LogUploadPresenter> repositoryProvider;
  private Provider<AppSettings> utilsProvider;
  private MembersInjector<KinshipBindPresenter> presenterFactory;
  private Provider<KinshipBindContract.View2> viewProvider;
  private Provider<PassengerRepository> modelProvider;
  private Provider<KinshipBindPresenter> presenterProvider;
  private MembersInjector<KinshipBindActivity> membersInjector;

  private KinshipBindComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: utilsProvider must exist before presenterFactory is created from it,
   * and viewProvider and modelProvider before presenterProvider, otherwise null providers would be
   * captured.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory keeps its own reference to the AppComponent and asks it again on
    // every get, throwing NullPointerException if the component method returns null.
    this.repositoryProvider =
        new Factory<LogUploadPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogUploadPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getLogUploadPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Injector that supplies AppSettings to a KinshipBindPresenter after construction.
    this.presenterFactory = KinshipBindPresenterMembersInjector.create(utilsProvider);

    this.viewProvider = KinshipBindModuleProvideViewFactory.create(builder.module);

    this.modelProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Combines the view from the module and the PassengerRepository from the AppComponent with the
    // presenter members injector.
    this.presenterProvider =
        KinshipBindPresenterFactory.create(presenterFactory, viewProvider, modelProvider);

    // The activity injector receives the LogUploadPresenter, AppSettings and presenter providers
    // in that order.
    this.membersInjector =
        KinshipBindActivityMembersInjector.create(repositoryProvider, utilsProvider,
            presenterProvider);
  }

  @Override
  public void inject(KinshipBindActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipBindModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Builds only when both dependencies were supplied; a missing one raises IllegalStateException
     * naming its class, so setter order does not matter but neither may be skipped.
     */
    public KinshipBindComponent build() {
      if (module == null) {
        throw new IllegalStateException(KinshipBindModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new KinshipBindComponentImpl(this);
    }

    /**
     * Rejects a null module immediately, so build's null check only catches a setter that was
     * never called.
     */
    public Builder kinshipBindModule(KinshipBindModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
