/*
 * Holds the kinship being edited and turns rename and unbind requests into repository calls. Both
 * requests pick the main-family or sub-family endpoint from isPayer and run through the shared
 * schedulers. They show the view's loading state while the call is active and report success or a
 * network error back to the view. Each subscription is added to disposables from BasePresenter.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

import rx.Observable;

public class KinshipEditPresenter extends BasePresenter implements KinshipEditContract.Presenter {

  PassengerRepository dataManager;

  KinshipVO kinship;
  KinshipEditContract.View2 view;

  @Inject
  public KinshipEditPresenter(KinshipEditContract.View2 view, PassengerRepository repository) {
    this.view = view;
    this.dataManager = repository;
  }

  @Override
  public void setKinship(KinshipVO kinshipVO) {
    kinship = kinshipVO;
    view.showKinship(kinship);
  }

  @Override
  public KinshipVO getKinship() {
    return kinship;
  }

  @Override
  public void saveName(String name) {
    // An empty name gets a hint toast and sends no request.
    if (TextUtils.isEmpty(name)) {
      view.showToast(R.string.kinship_hint_name);
      return;
    }
    // Without a kinship or its uuid there is nothing to address, so the call is dropped with no
    // feedback.
    if (kinship == null || TextUtils.isEmpty(kinship.uuid)) {
      return;
    }
    Observable<String> observable;
    // isPayer == 1 uses the main-family endpoint and any other value uses the sub-family one;
    // confirmUnbind follows the same rule.
    if (kinship.isPayer == 1) {
      observable = dataManager.editMainFamily(kinship.uuid, name);
    } else {
      observable = dataManager.editSubFamily(kinship.uuid, name);
    }
    // doOnSubscribe shows loading when the request starts, and doAfterTerminate hides it after
    // either success or error.
    disposables.add(observable.compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(this::showSaveLoading)
        .doAfterTerminate(this::hideSaveLoading)
        .subscribe(uid -> onSaveSuccess(name, uid), this::onSaveError));
  }

  private void showSaveLoading() {
    view.showLoadingView2(true);
  }

  private void hideSaveLoading() {
    view.hideLoadingView();
  }

  private void onSaveSuccess(String name, String uid) {
    // The id returned by the server is ignored; the view gets the local kinship uuid and the name
    // that was sent.
    view.showSaveResult(kinship.uuid, name);
  }

  private void onSaveError(Throwable e) {
    showErrorRes(e, R.string.network_error, view);
  }

  @Override
  public void confirmUnbind() {
    if (kinship == null || TextUtils.isEmpty(kinship.uuid)) {
      return;
    }
    Observable<String> observable;
    if (kinship.isPayer == 1) {
      observable = dataManager.cancelMainFamily(kinship.uuid);
    } else {
      observable = dataManager.cancelSubFamily(kinship.uuid);
    }
    disposables.add(observable.compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(this::showUnbindLoading)
        .doAfterTerminate(this::hideUnbindLoading)
        .subscribe(paymentName -> onUnbindSuccess(paymentName), this::onUnbindError));
  }

  private void showUnbindLoading() {
    view.showLoadingView2(true);
  }

  private void hideUnbindLoading() {
    view.hideLoadingView();
  }

  private void onUnbindSuccess(String paymentName) {
    // The string returned by the server is unused; only the local uuid is reported.
    view.showSnackbar(kinship.uuid);
  }

  private void onUnbindError(Throwable e) {
    showErrorRes(e, R.string.network_error, view);
  }
}
