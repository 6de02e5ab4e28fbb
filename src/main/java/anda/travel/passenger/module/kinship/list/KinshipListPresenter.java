/*
 * Loads the kinship list and the current passenger's balance from PassengerRepository on
 * RxSchedulers' threads. Entities are converted into KinshipVO rows and passed to the view. Each
 * subscription is added to the disposables held by BasePresenter. loadInitialData loads only the
 * balance; the list loads whenever hideLoadingView or loadList is called.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 亲情账户列表
 */

public class KinshipListPresenter extends BasePresenter implements KinshipListContract.Presenter {

    KinshipListContract.View view;
    PassengerRepository passengerRepository;

    @Inject
    public KinshipListPresenter(KinshipListContract.View view,
                                PassengerRepository passengerRepository) {
        this.view = view;
        this.passengerRepository = passengerRepository;
    }

    public void loadInitialData() {
        loadBalance();
    }

    @Override
    public void hideLoadingView() {
        // The base behaviour runs first, then the list is reloaded on every call.
        super.hideLoadingView();

        loadList();
    }

    @Override
    public void loadList() {
        // showLoadingView2(false) is sent when the request is subscribed, and view.hideLoadingView
        // runs only after onListLoaded or onListError has handled the result.
        disposables.add(passengerRepository.listKinships()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideNotice)
                .doAfterTerminate(this::hideLoading)
                .map(KinshipListPresenter::convertToVoList)
                .subscribe(this::onListLoaded, this::onListError));
    }

    private void hideNotice() {
        view.showLoadingView2(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Rows from listPayForMe come first with isPayer 2, followed by listPayFor rows with isPayer
     * 1; the adapter's group tag depends on this order. A null sublist is skipped, so two nulls
     * give an empty list, not null.
     */
    private static List<KinshipVO> convertToVoList(KinshipListEntity entity) {
        List<KinshipVO> list = new ArrayList<>();

        if (entity.listPayForMe != null) {
            for (KinshipEntity entity2 : entity.listPayForMe) {
                KinshipVO vo = KinshipVO.createFrom(entity2);
                vo.isPayer = 2;
                list.add(vo);
            }
        }

        if (entity.listPayFor != null) {
            for (KinshipEntity entity2 : entity.listPayFor) {
                KinshipVO vo = KinshipVO.createFrom(entity2);
                vo.isPayer = 1;
                list.add(vo);
            }
        }

        return list;
    }

    private void onListLoaded(List<KinshipVO> list) {
        view.showList(list);
    }

    private void onListError(Throwable e) {
        // Passing null tells the activity to stop the spinner and keep its rows, and then the
        // network error text is shown.
        view.showList(null);
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void loadBalance() {
        disposables.add(passengerRepository.getCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::checkBalance, this::onBalanceError));
    }

    private void checkBalance(PassengerEntity entity) {
        // A balance of 49 shows the notice and a balance of 50 hides it.
        view.setTranslucentStatus(entity.getBalance() < 50);
    }

    private void onBalanceError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

}
