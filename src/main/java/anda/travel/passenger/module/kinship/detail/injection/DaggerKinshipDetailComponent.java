/*
 * Builds the object graph for KinshipDetailActivity. The Builder collects a KinshipDetailModule
 * and an AppComponent, initialize wires providers from them, and inject hands the activity to a
 * single members injector. The log upload presenter, app settings and passenger repository come
 * from the AppComponent on every get, and the view comes from the module. The detail presenter is
 * made by a factory that combines a presenter members injector, the view and the repository. build
 * must succeed before inject is called, because the constructor fixes every provider.
 */
package anda.travel.passenger.module.kinship.detail.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivityMembersInjector;
import anda.travel.passenger.module.kinship.detail.KinshipDetailContract;
import anda.travel.passenger.module.kinship.detail.KinshipDetailPresenter;
import anda.travel.passenger.module.kinship.detail.KinshipDetailPresenterFactory;
import anda.travel.passenger.module.kinship.detail.KinshipDetailPresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerKinshipDetailComponent implements KinshipDetailComponent {
  private MembersInjector<KinshipDetailActivity> membersInjector;

  private MembersInjector<KinshipDetailPresenter> presenterModuleProvider;

  private Provider<PassengerRepository> dataManagerProvider;

  private Provider<KinshipDetailPresenter> presenterProvider;

  private Provider<KinshipDetailContract.View2> viewProvider;

  private Provider<LogUploadPresenter> repositoryProvider;

  private Provider<AppSettings> toolsProvider;

  private DaggerKinshipDetailComponent(Builder builder) {
    // The assert runs only with assertions enabled; build has already rejected a builder that is
    // missing either part.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each AppComponent-backed factory captures the component once and asks it again on every get,
    // so nothing is cached here. A null answer throws NullPointerException with this message
    // instead of being injected.
    this.repositoryProvider =
        new Factory<LogUploadPresenter>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public LogUploadPresenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.getLogUploadPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.toolsProvider =
        new Factory<AppSettings>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                applicationComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must follow the toolsProvider assignment: create stores the reference it receives, so
    // swapping these steps would hand it null.
    this.presenterModuleProvider = KinshipDetailPresenterMembersInjector.create(toolsProvider);

    // The view factory reads the module on each get, so the view is whatever the module was built
    // with.
    this.viewProvider = KinshipDetailModule_ProvideViewFactory.create(builder.kinshipDetailModule);

    this.dataManagerProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getPassengerRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // For the same reason, presenterModuleProvider, viewProvider and dataManagerProvider must
    // already be assigned here.
    this.presenterProvider =
        KinshipDetailPresenterFactory.create(presenterModuleProvider, viewProvider, dataManagerProvider);

    // This is built last because it takes presenterProvider. It fills the activity's fields from
    // these three providers each time inject runs.
    this.membersInjector =
        KinshipDetailActivityMembersInjector.create(repositoryProvider, toolsProvider, presenterProvider);
  }

  @Override
  public void inject(KinshipDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipDetailModule kinshipDetailModule;

    private AppComponent applicationComponent;

    private Builder() {}

    public KinshipDetailComponent build() {
      // Fails fast with IllegalStateException when either part was never set, instead of failing
      // later inside a provider.
      if (kinshipDetailModule == null) {
        throw new IllegalStateException(KinshipDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipDetailComponent(this);
    }

    public Builder kinshipDetailModule(KinshipDetailModule kinshipDetailModule) {
      // Passing null throws at once, so a field that has been set is never null.
      this.kinshipDetailModule = Preconditions.checkNotNull(kinshipDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
