/*
 * Injects the dependencies of KinshipBindActivity when the component calls injectMembers. It holds
 * one provider each for the LogUploadPresenter data manager, AppSettings and the
 * KinshipBindPresenter. A fresh value is taken from each provider whenever an activity is
 * injected.
 */
package anda.travel.passenger.module.kinship.bind;

import dagger.MembersInjector;
import anda.travel.passenger.common.ActivityMembersInjector;
import anda.travel.passenger.data.log.LogUploadPresenter;
import anda.travel.utils.AppSettings;

import javax.inject.Provider;

public final class KinshipBindActivityMembersInjector implements MembersInjector<KinshipBindActivity> {
   private final Provider<LogUploadPresenter> dataManagerProvider;
   private final Provider<KinshipBindPresenter> presenterProvider;
   private final Provider<AppSettings> utilsProvider;

   /**
    * The parameters come in the order data manager, utilities, presenter. Callers must pass them
    * in this order even though the fields are declared differently.
    */
   public KinshipBindActivityMembersInjector(Provider<LogUploadPresenter> dataManagerProvider, Provider<AppSettings> utilsProvider, Provider<KinshipBindPresenter> presenterProvider) {
      assert dataManagerProvider != null;

      this.dataManagerProvider = dataManagerProvider;
      assert utilsProvider != null;

      this.utilsProvider = utilsProvider;
      assert presenterProvider != null;

      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<KinshipBindActivity> create(Provider<LogUploadPresenter> dataManagerProvider, Provider<AppSettings> utilsProvider, Provider<KinshipBindPresenter> presenterProvider) {
      return new KinshipBindActivityMembersInjector(dataManagerProvider, utilsProvider, presenterProvider);
   }

   /**
    * Sets only the presenter, for callers that need just that field replaced.
    */
   public static void injectPresenter(KinshipBindActivity activity, Provider<KinshipBindPresenter> presenterProvider) {
      activity.presenter = presenterProvider.get();
   }

   @Override
   public void injectMembers(KinshipBindActivity activity) {
      if (activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The data manager and utilities are set first, then the presenter, which is pulled from
         // its provider on every call.
         activity.dataManager = this.dataManagerProvider.get();
         ActivityMembersInjector.injectUtils(activity, this.utilsProvider);
         activity.presenter = this.presenterProvider.get();
      }
   }
}
