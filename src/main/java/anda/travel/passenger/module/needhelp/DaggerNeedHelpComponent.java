/*
 * Wires the need-help screen's dependencies. The Builder takes a NeedHelpModule and an
 * AppComponent. initialize then chains providers so that the fragment's presenter is built from
 * the module's view plus the app component's settings and two repositories. inject passes the
 * fragment to a members injector, which asks the presenter provider for a NeedHelpPresenter. That
 * presenter is constructed first and then has its base members filled from AppSettings. The
 * providers are created once per component but hold no cached values, so every lookup calls back
 * into the module or the app component.
 */
package anda.travel.passenger.module.needhelp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

public final class DaggerNeedHelpComponent implements NeedHelpComponent {
  private Provider<AppSettings> schedulerProvider;

  private MembersInjector<NeedHelpPresenter> presenterMembersInjector;

  private Provider<NeedHelpContract.View2> viewProvider;

  private Provider<FeedbackRepository> tagRepositoryProvider;

  private Provider<OrderRepository> commentRepositoryProvider;

  private Provider<NeedHelpPresenter> presenterProvider;

  private MembersInjector<NeedHelpFragment> fragmentMembersInjector;

  /**
   * Private, so build() is the only way in, and build() has already confirmed that both inputs are
   * set.
   */
  private DaggerNeedHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The app component is captured when the factory is made. Each get() calls getAppSettings()
    // again and throws NullPointerException if it returns null.
    this.schedulerProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built before presenterProvider because NeedHelpPresenter_Factory takes it as its first
    // argument.
    this.presenterMembersInjector = NeedHelpPresenter_MembersInjector.create(schedulerProvider);
    // Reads builder.needHelpModule, which build() has already checked is non-null.
    this.viewProvider = NeedHelpModule_ProvidePresenterFactory.create(builder.needHelpModule);
    this.tagRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFeedbackRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.commentRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Unscoped: each get() on this provider constructs a new NeedHelpPresenter, as
    // NeedHelpPresenter_Factory.get shows.
    this.presenterProvider =
        NeedHelpPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            tagRepositoryProvider,
            commentRepositoryProvider);
    // The fragment injector gets the presenter provider, not a presenter, so a presenter is built
    // only when inject runs.
    this.fragmentMembersInjector = NeedHelpFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NeedHelpFragment needHelpFragment) {
    fragmentMembersInjector.injectMembers(needHelpFragment);
  }

  public static final class Builder {
    private NeedHelpModule needHelpModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; whichever input is still null is named in the
     * IllegalStateException.
     */
    public NeedHelpComponent build() {
      if (needHelpModule == null) {
        throw new IllegalStateException(NeedHelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedHelpComponent(this);
    }

    public Builder needHelpModule(NeedHelpModule needHelpModule) {
      // A null module fails here with NullPointerException, at the setter rather than at build().
      this.needHelpModule = Preconditions.checkNotNull(needHelpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
