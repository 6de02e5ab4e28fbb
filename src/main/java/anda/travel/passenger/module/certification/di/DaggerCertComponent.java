/*
 * Implements CertComponent by building its whole provider graph once in initialize and reusing it
 * for every inject call. The Builder needs both CertModule and AppComponent, and build throws if
 * either is missing. The providers for LogUploadPresenter, AppSettings and PassengerRepository
 * read from AppComponent on each get and reject null. These, together with the view binding from
 * CertModule, feed the CertPresenter factory, which in turn feeds the CertActivity members
 * injector.
 */
package anda.travel.passenger.module.certification.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.passenger.module.certification.CertActivityMembersInjector;
import anda.travel.passenger.module.certification.CertContract;
import anda.travel.passenger.module.certification.CertPresenter;
import anda.travel.passenger.module.certification.CertPresenter_Factory;
import anda.travel.passenger.module.certification.CertPresenter_MembersInjector;
import anda.travel.utils.AppSettings;
import javax.inject.Provider;

public final class DaggerCertComponent implements CertComponent {
  private Provider<LogUploadPresenter> dataSourceProvider;

  private Provider<AppSettings> utilsProvider;

  private MembersInjector<CertPresenter> certPresenterMembersInjector;

  private Provider<CertContract.View2> provideViewProvider;

  private Provider<PassengerRepository> dataManagerProvider;

  private Provider<CertPresenter> certPresenterProvider;

  private MembersInjector<CertActivity> certActivityMembersInjector;

  private DaggerCertComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the one that takes it as an argument, so the presenter factory
   * follows its three inputs and the activity injector comes last.
   */
  private void initialize(final Builder builder) {
    this.dataSourceProvider =
        new DataSourceProvider(builder.appComponent);


    this.utilsProvider = new UtilsProvider(builder.appComponent);


    this.certPresenterMembersInjector =
        CertPresenter_MembersInjector.create(utilsProvider);


    this.provideViewProvider = CertModule_ProvideViewFactory.create(builder.certModule);


    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);


    // The presenter provider is not wrapped in any scoping or caching, so each injection builds a
    // fresh presenter.
    this.certPresenterProvider =
        CertPresenter_Factory.create(
          certPresenterMembersInjector, provideViewProvider, dataManagerProvider);


    this.certActivityMembersInjector =
        CertActivityMembersInjector.create(
          dataSourceProvider, utilsProvider, certPresenterProvider);


  }

  @Override
  public void inject(CertActivity activity) {
    // Sets the activity's dataManager, settings and presenter, in that order.
    certActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CertModule certModule;

    private AppComponent appComponent;

    private Builder() {}

    public CertComponent build() {
      // Both checks run in build rather than in the setters, so a missing setter call is reported
      // by class name when the component is created.
      if (certModule == null) {
        throw new IllegalStateException(CertModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertComponent(this);
    }

    public Builder certModule(CertModule certModule) {
      // Passing null to either setter throws at once rather than at build.
      this.certModule = Preconditions.checkNotNull(certModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.getLogUploadPresenter as a Factory; its result ends up in CertActivity's
   * dataManager field.
   */
  private static class DataSourceProvider implements Factory<LogUploadPresenter> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LogUploadPresenter get() {
      return Preconditions.checkNotNull(
          appComponent.getLogUploadPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.getAppSettings; both the activity injector and the presenter injector use
   * it.
   */
  private static class UtilsProvider implements Factory<AppSettings> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings get() {
      return Preconditions.checkNotNull(
          appComponent.getAppSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.getPassengerRepository, the repository the presenter uses for its certify
   * request.
   */
  private static class DataManagerProvider implements Factory<PassengerRepository> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PassengerRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getPassengerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
