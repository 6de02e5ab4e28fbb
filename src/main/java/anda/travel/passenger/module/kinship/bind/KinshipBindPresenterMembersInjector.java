/*
 * Fills the base presenter fields of a KinshipBindPresenter once its constructor has run. Its only
 * dependency is the AppSettings provider, which is handed to BasePresenterMembersInjector. A null
 * presenter throws before anything is injected.
 */
package anda.travel.passenger.module.kinship.bind;

import dagger.MembersInjector;
import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class KinshipBindPresenterMembersInjector implements MembersInjector<KinshipBindPresenter> {
   private final Provider<AppSettings> utilsProvider;

   public KinshipBindPresenterMembersInjector(Provider<AppSettings> utilsProvider) {
      assert utilsProvider != null;

      this.utilsProvider = utilsProvider;
   }

   public static MembersInjector<KinshipBindPresenter> create(Provider<AppSettings> utilsProvider) {
      return new KinshipBindPresenterMembersInjector(utilsProvider);
   }

   @Override
   public void injectMembers(KinshipBindPresenter presenter) {
      if (presenter == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         BasePresenterMembersInjector.injectUtils(presenter, this.utilsProvider);
      }
   }
}
