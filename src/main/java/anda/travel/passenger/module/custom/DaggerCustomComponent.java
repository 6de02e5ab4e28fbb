/*
 * Wires the customer-service graph. Builder collects a CustomModule and an AppComponent, and build
 * refuses to continue if either is missing. initialize chains the providers in dependency order:
 * AppSettings and FeedbackRepository are read from AppComponent on each get, View2 comes from the
 * module, then the presenter factory, then the fragment injector. None of these providers caches,
 * so each inject produces a new presenter.
 */
package anda.travel.passenger.module.custom;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerCustomComponent implements CustomComponent {
    private Provider<AppSettings> utilsProvider;
    private MembersInjector<CustomPresenter> presenterMembersInjector;
    private Provider<CustomContract.View2> viewProvider;
    private Provider<FeedbackRepository> dataManagerProvider;
    private Provider<CustomPresenter> presenterProvider;
    private MembersInjector<CustomFragment> fragmentInjector;

    private DaggerCustomComponent(Builder builder) {  
      assert builder != null;
      initialize(builder);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The order matters: each create call receives providers assigned earlier in this method, so
     * reordering would pass null fields down the chain.
     */
    private void initialize(final Builder builder) {  
      this.utilsProvider = new Factory<AppSettings>() {
        // Captured once here, so later changes to the builder do not affect this provider.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public AppSettings get() {
          // A null from AppComponent becomes NullPointerException at injection time, not at build
          // time.
          return Preconditions.checkNotNull(
              appComponent.getAppSettings(),
              "Cannot return null from a non-@Nullable component method");
        }
      };

      this.presenterMembersInjector = CustomPresenterMembersInjector.create(utilsProvider);

      this.viewProvider = CustomModuleProvideViewFactory.create(builder.module);

      this.dataManagerProvider = new Factory<FeedbackRepository>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public FeedbackRepository get() {
          return Preconditions.checkNotNull(
              appComponent.getFeedbackRepository(),
              "Cannot return null from a non-@Nullable component method");
        }
      };

      this.presenterProvider =
          CustomPresenterFactory.create(
              presenterMembersInjector, viewProvider, dataManagerProvider);

      this.fragmentInjector = CustomFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CustomFragment fragment) {
      // Delegates to the injector, which assigns a fresh presenter.
      fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
      private CustomModule module;
      private AppComponent appComponent;

      private Builder() {}

      /**
       * Both dependencies are checked here so that a missing one fails at build, before any
       * injection.
       */
      public CustomComponent build() {
        if (module == null) {
          throw new IllegalStateException(CustomModule.class.getCanonicalName() + " must be set");
        }
        if (appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerCustomComponent(this);
      }

      public Builder module(CustomModule module) {
        // checkNotNull rejects null at set time, so build only sees a missing module when this
        // setter was never called.
        this.module = Preconditions.checkNotNull(module);
        return this;
      }

      /**
       * Same rule for the app component: null is rejected immediately.
       */
      public Builder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
      }
    }
  }
