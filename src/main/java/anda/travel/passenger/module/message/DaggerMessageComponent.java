/*
 * Dagger component that injects a MessagePresenter into a MessageFragment. Its Builder needs a
 * MessageModule, which supplies the fragment as the view, and an AppComponent, which supplies
 * AppSettings and PaymentRepository. initialize then chains the providers: the fragment injector
 * asks the presenter factory, which asks the view, repository and AppSettings providers. No
 * provider caches its result, so every inject call creates a new presenter.
 */
package anda.travel.passenger.module.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<AppSettings> appSettingsProvider;

  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private Provider<MessageContract.View2> viewProvider;

  private Provider<PaymentRepository> paymentRepositoryProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures builder.appComponent once, when initialize runs; each get() then calls
    // getAppSettings and throws NullPointerException if it returns null.
    this.appSettingsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The providers are created in dependency order: each create call below uses fields assigned
    // above it, so reordering would hand null to a later call.
    this.messagePresenterMembersInjector =
        MessagePresenter_MembersInjector.create(appSettingsProvider);

    this.viewProvider = MessageModule_ProvideViewFactory.create(builder.messageModule);

    this.paymentRepositoryProvider =
        new Factory<PaymentRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaymentRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the members injector, the view provider and the repository provider; each get()
    // builds a new MessagePresenter.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            messagePresenterMembersInjector, viewProvider, paymentRepositoryProvider);

    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageComponent build() {
      // Both setters must have been called first, otherwise build throws IllegalStateException
      // naming the missing type.
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // Null arguments are rejected at once with NullPointerException rather than at build time.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
