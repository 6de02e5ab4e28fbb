/*
 * Wires the feedback screen's object graph. The Builder requires both a FeedbackModule and an
 * AppComponent. initialize chains providers from them, and inject hands a built FeedbackPresenter
 * to a FeedbackFragment. The presenter provider constructs a presenter from the module's view and
 * the AppComponent's FeedbackRepository, then injects AppSettings into it. No provider here
 * caches, so each inject call builds a fresh presenter.
 */
package anda.travel.passenger.module.custom.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<AppSettings> utilsProvider;

  private MembersInjector<FeedbackPresenter> presenterProvider;

  private Provider<FeedbackContract.View2> viewProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory asks the AppComponent on every get, and a null from it is turned into
    // a NullPointerException carrying this message.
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

    // Order matters: each provider is built from providers assigned above it, so reordering these
    // assignments would pass null providers into create.
    this.presenterProvider = FeedbackPresenter_MembersInjector.create(utilsProvider);

    this.viewProvider = FeedbackModule_ProvideViewFactory.create(builder.feedbackModule);

    this.feedbackRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFeedbackRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the settings injector with the view and repository providers; get on this provider
    // yields a fully injected presenter.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            presenterProvider, viewProvider, feedbackRepositoryProvider);

    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    // Only the fragment's injected fields are set here; the fragment's views are bound separately.
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException naming
     * its type, rather than later during injection.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // A null argument is rejected immediately with NullPointerException, so build only ever sees
      // a set or never-set field.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
