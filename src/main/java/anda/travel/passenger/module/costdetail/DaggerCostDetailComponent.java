/*
 * Wires the cost detail graph. Two providers read AppSettings and OrderRepository from the app
 * component, and the module supplies the view. These feed the presenter factory, whose output the
 * fragment injector assigns. initialize builds them in dependency order, since each create call
 * captures the provider objects that already exist. The Builder requires both the module and the
 * app component before build.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.AppSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCostDetailComponent implements CostDetailComponent {
  private MembersInjector<CostDetailFragment> fragmentMembersInjector;

  private Provider<CostDetailPresenter> presenterProvider;

  private MembersInjector<CostDetailPresenter> presenterMembersInjector;

  private Provider<AppSettings> utilsProvider;

  private Provider<CostDetailContract.View2> viewProvider;

  private Provider<OrderRepository> repositoryProvider;

  private DaggerCostDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.utilsProvider =
        new Factory<AppSettings>() {
          // Captures the Builder's app component when initialize runs; a null result from it
          // throws.
          private final AppComponent appComponent = builder.applicationComponentField;

          @Override
          public AppSettings get() {  
            return Preconditions.checkNotNull(
                appComponent.getAppSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector = CostDetailPresenter_MembersInjector.create(utilsProvider);

    // The view is the fragment passed to the module given to the Builder.
    this.viewProvider = CostDetailModule_ProvideViewFactory.create(builder.moduleField);

    this.repositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.applicationComponentField;

          @Override
          public OrderRepository get() {  
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the view, repository and members-injector providers, which are passed in
    // here.
    this.presenterProvider =
        CostDetailPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector = CostDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CostDetailFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CostDetailModule moduleField;

    private AppComponent applicationComponentField;

    private Builder() {  
    }

    /**
     * Both setters reject null directly, and build rejects a missing one, naming the class that
     * must be set.
     */
    public CostDetailComponent build() {  
      if (moduleField == null) {
        throw new IllegalStateException(CostDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCostDetailComponent(this);
    }

    public Builder module(CostDetailModule module) {  
      this.moduleField = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {  
      this.applicationComponentField = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
