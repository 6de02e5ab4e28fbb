/*
 * Wires the kinship edit screen's dependencies. The builder demands both a KinshipEditModule and
 * an AppComponent, and the private constructor then builds a chain of providers in initialize. The
 * log-upload presenter, settings and passenger repository come from the AppComponent, and the view
 * comes from the module. These feed a presenter factory, which in turn feeds the activity
 * injector. After build, inject is the only entry point, and it fills a KinshipEditActivity's
 * fields from that chain.
 */
package anda.travel.passenger.module.kinship.edit.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity_MembersInjector;
import anda.travel.passenger.module.kinship.edit.KinshipEditContract;
import anda.travel.passenger.module.kinship.edit.KinshipEditPresenter;
import anda.travel.passenger.module.kinship.edit.KinshipEditPresenter_Factory;
import anda.travel.passenger.module.kinship.edit.KinshipEditPresenter_MembersInjector;
import anda.travel.utils.AppSettings;

public final class DaggerKinshipEditComponent implements KinshipEditComponent {
  /**
   * Despite its name, this supplies the LogUploadPresenter that the activity injector receives
   * first.
   */
  private Provider<LogUploadPresenter> userRepositoryProvider;

  private Provider<AppSettings> utilsProvider;

  private MembersInjector<KinshipEditPresenter> presenterFactory;

  private Provider<KinshipEditContract.View2> viewProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<KinshipEditPresenter> presenterProvider;

  private MembersInjector<KinshipEditActivity> activityInjector;

  private DaggerKinshipEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory captures builder.appComponent once and asks it again on every get, so
    // nothing is cached here; a null from the AppComponent throws NullPointerException with the
    // message below.
    this.userRepositoryProvider =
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

    // The presenter's member injection needs only the settings provider, so it can be created
    // before the view and repository providers.
    this.presenterFactory = KinshipEditPresenter_MembersInjector.create(utilsProvider);

    this.viewProvider = ProvideViewFactory.create(builder.module);

    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // presenterFactory, viewProvider and passengerRepositoryProvider must already be assigned
    // here, because create receives their current values; moving this line up would pass nulls.
    this.presenterProvider =
        KinshipEditPresenter_Factory.create(
            presenterFactory, viewProvider, passengerRepositoryProvider);

    // Built last because it needs presenterProvider from the step above.
    this.activityInjector =
        KinshipEditActivity_MembersInjector.create(
            userRepositoryProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void inject(KinshipEditActivity activity) {
    // Delegates to the injector assembled in initialize; the private constructor guarantees
    // initialize has run.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipEditModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing part fails here with the class name in the
     * message rather than later during injection.
     */
    public KinshipEditComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            KinshipEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipEditComponent(this);
    }

    public Builder kinshipEditModule(KinshipEditModule module) {
      // A null module throws right at this call instead of being caught by the check in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
