/*
 * Defines the contract between the kinship bind screen and its presenter. The presenter takes the
 * payer name, beneficiary name and beneficiary phone in that order. The view, a LoadingView, is
 * told when a bind succeeds.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.KinshipVO;

public interface KinshipBindContract {
   public interface BindPresenter extends Callback {
      void bind(String payerName, String beneficiaryName, String beneficiaryPhone);
   }

   public interface View2 extends LoadingView<KinshipBindContract.BindPresenter> {
      void showBindSuccess(KinshipVO kinship);
   }
}
