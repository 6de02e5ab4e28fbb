/*
 * Loads the selectable departure time slots for an origin and destination area from the inter-city
 * repository and shows them on the view, with a loading indicator while the request runs. A chosen
 * slot is not returned to a caller; it is posted as a ResultEvent on the default EventBus.
 */
package anda.travel.passenger.module.intercity.selectime;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.event.ResultEvent;
import anda.travel.utils.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 城际：选择出发时间段（班次）
 */
public class SelectTimePresenter extends BasePresenter {

    /**
     * The view receives the slot list and also gets the inherited loading and hiding calls during
     * a request.
     */
    public interface View extends LoadingView<SelectTimePresenter> {
        void showTimes(List<InterCitySelectTimeEntity> times);
    }

    private final View view;
    private final InterCityRepositoryProxy repository;

    public SelectTimePresenter(View view, InterCityRepositoryProxy repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * 起点区域、终点区域从 dateTime 起可选的时间段
     */
    public void loadTimes(long dateTime, String originUuid, String destUuid) {
        // Subscribing shows the loading view first, and doAfterTerminate hides it after success or
        // error, so the indicator is cleared on both paths. Errors go to showErrorRes with the
        // network-error string. The subscription is added to the inherited disposables container.
        disposables.add(repository.getSelectTimes(dateTime, originUuid, destUuid)
                .compose(RxSchedulers.<List<InterCitySelectTimeEntity>>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView2(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::showTimes, e -> showErrorRes(e, R.string.network_error, view)));
    }

    /**
     * 选中时间段，交给城际首页（InterCityPresenter 收 3555）
     */
    public void selectTime(InterCitySelectTimeEntity time) {
        // The event carries the request code INTERCITY_REQUEST_3555 so receivers can tell this
        // selection apart from other ResultEvents.
        EventBus.getDefault().post(new ResultEvent(PassengerConstants.INTERCITY_REQUEST_3555, time));
    }
}
