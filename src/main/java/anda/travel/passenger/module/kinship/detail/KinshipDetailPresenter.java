/*
 * Drives the kinship detail screen. loadDetail stores the VO, shows it and subscribes to EventBus.
 * hideLoadingView, called from the activity's onResume, fetches the orders for that VO through
 * PassengerRepository and maps them to KinshipOrderVO. Incoming PaymentEvents whose data equals
 * the VO's uuid either rename the other party or close the screen. The vo field is shared state:
 * every path except getVo returns early or relies on callers that already checked it is non-null.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.PaymentEvent;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class KinshipDetailPresenter extends BasePresenter implements KinshipDetailContract.Presenter {

    KinshipDetailContract.View2 view;
    PassengerRepository repository;
    KinshipVO vo;


    @Inject
    public KinshipDetailPresenter(KinshipDetailContract.View2 view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadDetail(KinshipVO data) {
        vo = data;
        view.showDetail(vo);
        // Registration follows storing vo so events arriving afterwards can match against it;
        // onDestroy must be called to unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public KinshipVO getVo() {
        return vo;
    }

    @Override
    public void hideLoadingView() {
        // Reloads orders each time; the load's finish calls the view's hideLoadingView, not this
        // method, so there is no loop.
        super.hideLoadingView();
        loadOrders();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentEvent event) {
        if (vo == null || TextUtils.isEmpty(vo.uuid)) {
            return;
        }

        // Only codes 2 and 3 are acted on, and only when event.data equals the current uuid; code
        // 2 expects event.extra to be a String name.
        switch (event.code){
            case 2:
                if (vo.uuid.equals(event.data)) {
                    updateName((String) event.extra);
                }
                break;
            case 3:
                if (vo.uuid.equals(event.data)) {
                    view.initSnackbar();
                }
                break;
        }
    }

    @Override
    public void loadOrders() {
        if (vo == null || TextUtils.isEmpty(vo.uuid)) {
            return;
        }
        // isPayer of 1 selects getMainFamilyOrders, any other value getSubFamilyOrders, both keyed
        // by the uuid.
        Observable<List<OrderEntity>> observable = vo.isPayer == 1 ?
                repository.getMainFamilyOrders(vo.uuid) : repository.getSubFamilyOrders(vo.uuid);
        // Flattens the entity list, converts each entry and collects them back into one list, so
        // the view gets a single update; the subscription is kept in disposables.
        disposables.add(observable
                .compose(RxSchedulers.applySchedulers())
                .flatMapIterable(list -> list)
                .map(dto -> KinshipOrderVO.createFrom(dto))
                .toList()
                .doOnSubscribe(() -> onLoadStart())
                .doAfterTerminate(() -> onLoadFinish())
                .subscribe(list -> showOrders(list), error -> showError(error))
        );
    }

    private void onLoadStart() {
        // The loading view is shown only while the presenter is active, but onLoadFinish always
        // asks the view to hide it.
        if (active) {
            view.showLoadingView2(false);
        }
    }

    private void onLoadFinish() {
        view.hideLoadingView();
    }

    private void showOrders(List<KinshipOrderVO> list) {
        view.showOrders(list);
    }

    private void showError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void updateName(String data) {
        // Requires a non-null vo; onEvent checks this before calling. Mirrors showDetail, renaming
        // whichever party is displayed, then re-renders.
        if (vo.isPayer == 1) {
            vo.benificiaryName = data;
        } else {
            vo.payerName = data;
        }
        view.showDetail(vo);
    }
}
