/*
 * Builds the object graph for the kinship list screen. Providers that read a LogUploadPresenter,
 * AppSettings and PassengerRepository from the parent AppComponent are combined with the view
 * supplied by KinshipListModule. Together they form a KinshipListPresenter provider, and from that
 * a members injector for KinshipListActivity. The Builder must receive both the module and the
 * AppComponent before build(), which runs initialize once. inject then passes an activity to that
 * prepared injector, so every field it fills is fetched through these providers at injection time.
 */
package anda.travel.passenger.module.kinship.list.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.passenger.module.kinship.list.KinshipListActivity_MembersInjector;
import anda.travel.passenger.module.kinship.list.KinshipListContract;
import anda.travel.passenger.module.kinship.list.KinshipListPresenter;
import anda.travel.passenger.module.kinship.list.KinshipListPresenter_Factory;
import anda.travel.passenger.module.kinship.list.KinshipListPresenter_MembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerKinshipListComponent implements KinshipListComponent {
  private Provider<LogUploadPresenter> repository;

  private Provider<AppSettings> cache;

  private MembersInjector<KinshipListPresenter> presenterFactory;

  private Provider<KinshipListContract.View> view;

  private Provider<PassengerRepository> userRepository;

  private Provider<KinshipListPresenter> presenter;

  private MembersInjector<KinshipListActivity> injector;

  private DaggerKinshipListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before anything that takes it as an argument. So
   * cache precedes presenterFactory, and presenterFactory, view and userRepository all precede
   * presenter, which precedes injector.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory keeps the AppComponent reference and asks it again on every get(), so
    // nothing is cached at this level. A null returned by the parent fails at once with a
    // NullPointerException carrying the message below.
    this.repository =
        new Factory<LogUploadPresenter>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public LogUploadPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getLogUploadPresenter(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cache =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Despite its name this field holds a MembersInjector for the presenter, built from the cache
    // provider only. It is handed on to KinshipListPresenter_Factory together with the view and
    // repository providers.
    this.presenterFactory = KinshipListPresenter_MembersInjector.create(cache);

    // The view comes from the module set on the Builder, which build() has already checked is
    // non-null.
    this.view = KinshipListModule_ProvideViewFactory.create(builder.module);

    this.userRepository =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPassengerRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenter = KinshipListPresenter_Factory.create(presenterFactory, view, userRepository);

    // The activity's injector takes the log-upload, settings and presenter providers.
    // userRepository reaches the activity only through the presenter.
    this.injector =
        KinshipListActivity_MembersInjector.create(repository, cache, presenter);
  }

  @Override
  public void inject(KinshipListActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipListModule module;

    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException
     * naming the absent class, rather than later inside initialize.
     */
    public KinshipListComponent build() {
      if (module == null) {
        throw new IllegalStateException(KinshipListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipListComponent(this);
    }

    /**
     * checkNotNull rejects a null argument immediately, so the checks in build() only catch a
     * setter that was never called.
     */
    public Builder module(KinshipListModule kinshipListModule) {
      this.module = Preconditions.checkNotNull(kinshipListModule);
      return this;
    }

    public Builder appComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
