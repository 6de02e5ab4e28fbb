/*
 * Wires up the injection of a PersonFragment. The Builder must be given both a PersonModule and an
 * AppComponent before build. initialize then chains providers so that inject asks the fragment
 * injector for a PersonPresenter. That presenter is built from the module's presenter and the app
 * component's repository, and then gets its AppSettings injected. None of these providers caches,
 * so every inject call builds a fresh PersonPresenter, while the module's presenter instance is
 * shared.
 */
package anda.travel.passenger.module.person;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class DaggerPersonComponent implements PersonComponent {
  private Provider<AppSettings> apiServiceProvider;

  private MembersInjector<PersonPresenter> presenterMembersInjector;

  private Provider<PersonContract.Presenter> presenterProvider;

  private Provider<PassengerRepository> repositoryProvider;

  private Provider<PersonPresenter> personPresenterProvider;

  private MembersInjector<PersonFragment> fragmentMembersInjector;

  private DaggerPersonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // AppSettings is fetched from the app component on every get, and a null result throws
    // NullPointerException with this message instead of being injected.
    this.apiServiceProvider = new Factory<AppSettings>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNull(
            appComponent.getAppSettings(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter's members injector captures the AppSettings provider, so it has to be created
    // after that provider is assigned.
    this.presenterMembersInjector =
        PersonPresenter_MembersInjector.create(apiServiceProvider);

    this.presenterProvider =
        PersonModule_ProvidePresenterFactory.create(builder.module);

    this.repositoryProvider = new Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getPassengerRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This line must come after the three providers it takes, because it captures the field values
    // as they stand at this point.
    this.personPresenterProvider =
        PersonPresenter_Factory.create(presenterMembersInjector, presenterProvider, repositoryProvider);

    this.fragmentMembersInjector = PersonFragment_MembersInjector.create(personPresenterProvider);
  }

  @Override
  public void inject(PersonFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PersonModule module;

    private AppComponent appComponent;

    private Builder() {

    }

    public PersonComponent build() {
      // build fails fast with IllegalStateException naming the missing type, so a component can
      // never exist without both dependencies.
      if (module == null) {
        throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonComponent(this);
    }

    public Builder module(PersonModule module) {
      // A null module is rejected here, at the setter, rather than later at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
