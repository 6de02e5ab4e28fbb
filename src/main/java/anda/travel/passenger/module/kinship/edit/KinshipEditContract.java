/*
 * Defines the two sides of the kinship edit screen. The presenter takes a kinship and saves a new
 * name or unbinds it; the view displays the kinship, reports a successful save or unbind, and
 * opens the unbind confirmation.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.KinshipVO;

public interface KinshipEditContract {
  interface Presenter extends Callback{
    void saveName(String name);
    void confirmUnbind();
    void setKinship(KinshipVO kinshipVO);
    KinshipVO getKinship();
  }

  interface View2 extends LoadingView<Presenter> {
    void showKinship(KinshipVO kinshipVO);
    void showSaveResult(String uid, String name);
    void showSnackbar(String displayIdentify);
    void initSnackbar();
  }
}
