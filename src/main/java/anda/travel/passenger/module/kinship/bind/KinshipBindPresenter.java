/*
 * Validates the bind form and sends it to PassengerRepository.addFamilyMember. The reply is turned
 * into a KinshipVO and passed to the view. A loading view shows while the request runs, and errors
 * appear as a network error message.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

public class KinshipBindPresenter extends BasePresenter implements KinshipBindContract.BindPresenter {
   PassengerRepository dataManager;
   KinshipBindContract.View2 view;

   @Inject
   public KinshipBindPresenter(KinshipBindContract.View2 view, PassengerRepository dataManager) {
      this.view = view;
      this.dataManager = dataManager;
   }

   private void hideLoading() {
      this.view.hideLoadingView();
   }

   private void onBindError(Throwable throwable) {
      this.showErrorRes(throwable, R.string.network_error, this.view);
   }

   private void onBindSuccess(KinshipVO kinship) {
      this.view.showBindSuccess(kinship);
   }

   private void showLoading() {
      this.view.showLoadingView2(true);
   }

   @Override
   public void bind(String payerName, String beneficiaryName, String beneficiaryPhone) {
      // Checks run in the order payer name, beneficiary name, phone. Only the first missing
      // field's hint is shown, and no request is made.
      if (TextUtils.isEmpty(payerName)) {
         this.view.showToast(R.string.kinship_hint_name1);
      } else if (TextUtils.isEmpty(beneficiaryName)) {
         this.view.showToast(R.string.kinship_hint_name2);
      } else if (TextUtils.isEmpty(beneficiaryPhone)) {
         this.view.showToast(R.string.kinship_hint_phone);
      } else {
         // The mapped result reaches onBindSuccess; any error goes to onBindError. doOnSubscribe
         // shows the loading view and doAfterTerminate hides it after either outcome. Adding the
         // subscription to disposables lets the base presenter dispose of it together with its
         // others.
         this.disposables.add(this.dataManager.addFamilyMember(payerName, beneficiaryName, beneficiaryPhone).compose(RxSchedulers.applySchedulers()).map(KinshipVO::createFrom).doOnSubscribe(() -> showLoading()).doAfterTerminate(() -> hideLoading()).subscribe(kinship -> onBindSuccess(kinship), throwable -> onBindError(throwable)));
      }

   }
}
