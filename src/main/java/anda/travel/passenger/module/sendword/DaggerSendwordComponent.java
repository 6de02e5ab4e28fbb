/*
 * Builds the object graph for the send-word screen from a SendwordModule, which supplies the view,
 * and an AppComponent, which supplies app settings and the feedback repository. initialize wires
 * providers in dependency order: settings feed the presenter's field injector, which with the
 * repository and view provider feeds the presenter factory, which in turn feeds the fragment
 * injector. inject then fills the fragment's presenter field. No provider caches, so each fragment
 * injection creates a new presenter.
 */
package anda.travel.passenger.module.sendword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerSendwordComponent implements SendwordComponent {
  private Provider<AppSettings> settingsProvider;

  private MembersInjector<SendwordPresenter> sendwordPresenterMembersInjector;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<SendwordContract.View2> sendwordViewProvider;

  private Provider<SendwordPresenter> sendwordPresenterProvider;

  private MembersInjector<SendwordFragment> sendwordFragmentMembersInjector;

  private DaggerSendwordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads settings from the AppComponent on each get; a null result makes checkNotNull throw.
    this.settingsProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        return create();
      }

      public AppSettings create() {
        return Preconditions.checkNotNull(
            appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must be built before the presenter factory, which takes it as an argument.
    this.sendwordPresenterMembersInjector =
        SendwordPresenter_MembersInjector.create(settingsProvider);

    this.feedbackRepositoryProvider = new Factory<FeedbackRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FeedbackRepository get() {
        return create();
      }

      public FeedbackRepository create() {
        return Preconditions.checkNotNull(
            appComponent.getFeedbackRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Hands out the view stored in the module, rejecting null.
    this.sendwordViewProvider = SendwordModule_ProvideViewFactory.create(builder.sendwordModule);

    // Each get builds a new presenter from the repository and view, then injects its settings.
    this.sendwordPresenterProvider =
        SendwordPresenter_Factory.create(
            sendwordPresenterMembersInjector, feedbackRepositoryProvider, sendwordViewProvider);

    this.sendwordFragmentMembersInjector =
        SendwordFragment_MembersInjector.create(sendwordPresenterProvider);
  }

  @Override
  public void inject(SendwordFragment fragment) {
    sendwordFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SendwordModule sendwordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must be set before build, or it throws
     * IllegalStateException naming the missing one.
     */
    public SendwordComponent build() {
      if (sendwordModule == null) {
        throw new IllegalStateException(SendwordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendwordComponent(this);
    }

    public Builder sendwordModule(SendwordModule sendwordModule) {
      this.sendwordModule = Preconditions.checkNotNull(sendwordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
