/*
 * Assembles the objects that give a FeedbackListFragment its presenter. The Builder collects a
 * FeedbackModule and an AppComponent. initialize then chains providers: AppSettings and
 * FeedbackRepository come from the AppComponent, and the view comes from the module. These feed a
 * presenter factory, which the fragment's members-injector calls. Nothing is cached, so each
 * injectInto builds a new presenter.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * Supplies the AppSettings that the presenter members-injector hands to each new presenter.
   */
  private Provider<AppSettings> schedulerProvider;

  private MembersInjector<FeedbackListPresenter> presenterProvider;

  private Provider<FeedbackContract.View2> viewProvider;

  private Provider<FeedbackRepository> repositoryProvider;

  private Provider<FeedbackListPresenter> presenterFactoryProvider;

  private MembersInjector<FeedbackListFragment> membersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters, because each create call captures the provider fields as they
   * are at that moment. A provider used before its own assignment would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.schedulerProvider =
        new Factory<AppSettings>() {
          // The AppComponent is captured once. get() asks it again on every call and throws
          // NullPointerException with the message below if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        FeedbackListPresenter_MembersInjector.create(schedulerProvider);

    this.viewProvider =
        FeedbackModule_ProvideViewFactory.create(builder.feedbackModule);

    this.repositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFeedbackRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterFactoryProvider =
        FeedbackListPresenter_Factory.create(presenterProvider, viewProvider, repositoryProvider);

    this.membersInjector = FeedbackListFragment_MembersInjector.create(presenterFactoryProvider);
  }

  /**
   * Sets the fragment's presenter field through the presenter factory, so each call creates a
   * separate presenter.
   */
  @Override
  public void injectInto(FeedbackListFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one fails here with IllegalStateException. A
     * null passed to a setter fails earlier, with NullPointerException from checkNotNull.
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
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
