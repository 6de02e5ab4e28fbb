/*
 * Dagger factory for KinshipBindPresenter. Each get builds a new presenter from the current view
 * and repository providers, then runs the members injector on it. The presenter's base fields are
 * therefore set before it is returned.
 */
package anda.travel.passenger.module.kinship.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class KinshipBindPresenterFactory implements Factory<KinshipBindPresenter> {
   private final Provider<PassengerRepository> dataManagerProvider;
   private final MembersInjector<KinshipBindPresenter> membersInjector;
   private final Provider<KinshipBindContract.View2> viewProvider;

   public KinshipBindPresenterFactory(MembersInjector<KinshipBindPresenter> membersInjector, Provider<KinshipBindContract.View2> viewProvider, Provider<PassengerRepository> dataManagerProvider) {
      assert membersInjector != null;

      this.membersInjector = membersInjector;
      assert viewProvider != null;

      this.viewProvider = viewProvider;
      assert dataManagerProvider != null;

      this.dataManagerProvider = dataManagerProvider;
   }

   public static Factory<KinshipBindPresenter> create(MembersInjector<KinshipBindPresenter> membersInjector, Provider<KinshipBindContract.View2> viewProvider, Provider<PassengerRepository> dataManagerProvider) {
      return new KinshipBindPresenterFactory(membersInjector, viewProvider, dataManagerProvider);
   }

   public KinshipBindPresenter createPresenter() {
      // Constructor injection comes first, then field injection through the members injector.
      // MembersInjectors.injectMembers returns the same instance it filled.
      return MembersInjectors.injectMembers(this.membersInjector, new KinshipBindPresenter(this.viewProvider.get(), this.dataManagerProvider.get()));
   }

   @Override
   public KinshipBindPresenter get() {
      // No caching takes place here: each call returns a separate presenter.
      return this.createPresenter();
   }
}
