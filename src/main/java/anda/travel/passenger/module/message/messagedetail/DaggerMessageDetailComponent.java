/*
 * Wires the message-detail screen's object graph: the builder collects a MessageDetailModule and
 * an AppComponent, initialize chains the providers, and inject sets the fragment's presenter. Each
 * inject asks presenterProvider for a presenter, which constructs a new MessageDetailPresenter
 * from the module's view and the AppComponent's PaymentRepository and then fills its AppSettings.
 * None of these providers caches, so every injection builds fresh objects.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageDetailComponent implements MessageDetailComponent {
  private Provider<MessageDetailContract.View2> moduleProvider;

  private Provider<PaymentRepository> dataManagerProvider;

  private MembersInjector<MessageDetailPresenter> presenterDependency;

  private Provider<MessageDetailPresenter> presenterProvider;

  private Provider<AppSettings> utilsProvider;

  private MembersInjector<MessageDetailFragment> fragmentInjector;

  private DaggerMessageDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the one that consumes it, ending with the
   * fragment injector that needs presenterProvider.
   */
  private void initialize(final Builder builder) {

    // Reads AppSettings from the AppComponent on every get and throws NullPointerException with
    // this message if the component returns null.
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

    this.presenterDependency =
        MessageDetailPresenter_MembersInjector.create(utilsProvider);

    // Hands out the view passed to MessageDetailModule, which MessageDetailFragment.onAttach sets
    // to the fragment itself.
    this.moduleProvider =
        MessageDetailModule_ProvideViewFactory.create(builder.messageDetailModule);

    this.dataManagerProvider =
        new Factory<PaymentRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaymentRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the three providers: the constructor gets the view and repository, then
    // presenterDependency injects AppSettings.
    this.presenterProvider =
        MessageDetailPresenter_Factory.create(
            presenterDependency, moduleProvider, dataManagerProvider);

    this.fragmentInjector =
        MessageDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MessageDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageDetailModule messageDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required; a missing one fails here with
     * IllegalStateException instead of later at injection time.
     */
    public MessageDetailComponent build() {
      if (messageDetailModule == null) {
        throw new IllegalStateException(MessageDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull.
     */
    public Builder module(MessageDetailModule messageDetailModule) {
      this.messageDetailModule = Preconditions.checkNotNull(messageDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
