/*
 * Assembles the screen's object graph. The builder must receive both ChangeaddressModule and
 * AppComponent. initialize then chains providers: AppSettings and the address repository come from
 * AppComponent, and the view comes from the module. These feed a presenter factory, and inject
 * places its output into the fragment. No provider caches its result, so each inject builds a new
 * presenter.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeaddressComponent implements ChangeaddressComponent {
  private Provider<AppSettings> utilsProvider;
  private MembersInjector<ChangeaddressPresenter> presenterMembersInjector;
  private Provider<ChangeaddressContract.View2> viewProvider;
  private Provider<AddressRepositoryImpl> repositoryProvider;
  private Provider<ChangeaddressPresenter> presenterProvider;
  private MembersInjector<ChangeaddressFragment> fragmentMembersInjector;

  private DaggerChangeaddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the component from the builder once. Each get calls getAppSettings again and rejects
    // null with a NullPointerException.
    this.utilsProvider =
        new Factory<AppSettings>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppSettings get() {
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here: each provider is created after the ones it takes, so moving a line up
    // would pass a null field into create.
    this.presenterMembersInjector =
        ChangeaddressPresenter_MembersInjector.create(utilsProvider);


    this.viewProvider =
        ChangeaddressModule_ProvideViewFactory.create(builder.changeaddressModule);

    this.repositoryProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getAddressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        ChangeaddressPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector =
        ChangeaddressFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChangeaddressFragment fragment) {
    // Runs the fragment injector, which sets presenter from presenterProvider.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChangeaddressModule changeaddressModule;
    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one fails with an IllegalStateException naming its
     * class. The setters below already reject null arguments.
     */
    public ChangeaddressComponent build() {
      if (changeaddressModule == null) {
        throw new IllegalStateException(ChangeaddressModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeaddressComponent(this);
    }

    public Builder changeaddressModule(ChangeaddressModule changeaddressModule) {
      this.changeaddressModule = Preconditions.checkNotNull(changeaddressModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
