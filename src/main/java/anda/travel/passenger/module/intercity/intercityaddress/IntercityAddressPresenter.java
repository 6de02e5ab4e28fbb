/*
 * Loads address lists for the intercity address picker and sends the chosen address back through
 * EventBus. Lists come from a location search source or from an address repository; each entity
 * becomes an AddressVO and the list goes to the view. Every loader uses the same Rx chain: unroll
 * the list, map each item, collect it again, apply schedulers, switch the loading view on
 * subscribe and after termination, then show the list or an error string. saveLocation stores an
 * adCode in the city field, and searchAddress later uses it as the search region. Each
 * subscription is added to the inherited disposables.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.event.ResultEvent;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

public class IntercityAddressPresenter extends BasePresenter
        implements InterCityAddressContract.Presenter {

    /**
     * Passive view that receives lists, loading state and errors, and is closed after a choice.
     */
    private InterCityAddressContract.View2 view;

    private LocationRepository searchSource;
    /**
     * Holds the adCode from saveLocation, not a city name, and is null until that call;
     * searchAddress then sends an empty string as the region.
     */
    private String city;
    private final AddressRepositoryImpl addressCache;

    @Inject
    public IntercityAddressPresenter(InterCityAddressContract.View2 view,
                              LocationRepository searchSource, AddressRepositoryImpl addressCache) {
        this.view = view;
        this.searchSource = searchSource;
        this.addressCache = addressCache;
    }

    @Override
    public void searchAddress(String address) {
        // A null or empty keyword returns at once, with no request and no change to the loading
        // view, so the previous list stays on screen.
        if (!TextUtils.isEmpty(address)) {
            // flatMapIterable unrolls the entity list so each item passes through
            // AddressVO.createFrom, and toList gathers the results again. doAfterTerminate runs
            // after both success and error, so the loading view is hidden on either path.
            disposables.add(searchSource.searchAddresses(address, city == null ? "" : city)
                    .flatMapIterable((List<AddressEntity> entities) -> entities)
                    .map(AddressVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.<List<AddressVO>>applySchedulers())
                    .doOnSubscribe(() -> hideLoading())
                    .doAfterTerminate(() -> showEmptyState())
                    .subscribe((List<AddressVO> addresses) -> showAddresses(addresses),
                            throwable -> showSearchError(throwable)));
        }
    }

    /**
     * Runs when the search subscribes and passes false to showLoadingView2.
     */
    private void hideLoading() {
        view.showLoadingView2(false);
    }

    /**
     * Called from doAfterTerminate, so it runs once per search whether the list loaded or the
     * request failed.
     */
    private void showEmptyState() {
        view.hideLoadingView();
    }

    private void showAddresses(List<AddressVO> addresses) {
        view.showAddresses(addresses);
    }

    /**
     * Hands the throwable, the search_address_error string and the view to the inherited
     * showErrorRes.
     */
    private void showSearchError(Throwable throwable) {
        showErrorRes(throwable, R.string.search_address_error, view);
    }

    /**
     * 查看最新数据
     */
    @Override
    public void updateLocation(String keyword, String cityName) {
        // 有搜索关键字，调用接口查询
        disposables.add((!TextUtils.isEmpty(keyword) ? searchSource.searchAddresses(keyword, cityName) : addressCache.getAddressesByCity(cityName))
                .flatMapIterable((List<AddressEntity> entities) -> entities)
                .map(AddressVO::createFrom)
                .toList()
                .compose(RxSchedulers.<List<AddressVO>>applySchedulers())
                .doOnSubscribe(() -> hideLoadingForRemote())
                .doAfterTerminate(() -> showEmptyRemote())
                .subscribe((List<AddressVO> addresses) -> showRemoteAddresses(addresses),
                        throwable -> showRemoteSearchError(throwable)));
    }

    /**
     * Subscribe hook for updateLocation, with the same effect as hideLoading.
     */
    private void hideLoadingForRemote() {
        view.showLoadingView2(false);
    }

    /**
     * After-terminate hook for updateLocation; it hides the loading view after success or error.
     */
    private void showEmptyRemote() {
        view.hideLoadingView();
    }

    /**
     * Shows the keyword search result or the city list from updateLocation unchanged, with no
     * duplicate removal and no size cap.
     */
    private void showRemoteAddresses(List<AddressVO> addresses) {
        view.showAddresses(addresses);
    }

    /**
     * Error path for updateLocation, with the same string resource as the other loaders.
     */
    private void showRemoteSearchError(Throwable throwable) {
        showErrorRes(throwable, R.string.search_address_error, view);
    }

    /**
     * ORIGIN and DESTINATION take the same steps: save to history, post a ResultEvent with
     * INTERCITY_REQUEST_3565 and the entity, then close the view. Any other PlaceType does
     * nothing.
     */
    @Override
    public void chooseAddress(PlaceType type, AddressVO address) {
        switch (type) {
            case ORIGIN:
                // The address is saved to history before the event is posted, and the view is
                // closed only after both steps.
                addressCache.saveHistoryAddress(address.toEntity());
                EventBus.getDefault().post(new ResultEvent(PassengerConstants.INTERCITY_REQUEST_3565,
                        address.toEntity()));
                view.handleBackPressed();

                break;
            case DESTINATION:
                addressCache.saveHistoryAddress(address.toEntity());
                EventBus.getDefault().post(new ResultEvent(PassengerConstants.INTERCITY_REQUEST_3565,
                        address.toEntity()));
                view.handleBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The pickup address only gates the search and its value is ignored. Each emission of
     * getPickupAddress starts one single-argument search for the given city, so if it emits
     * nothing, no search runs and only the loading hooks fire.
     */
    @Override
    public void saveOrigin(String city) {
        //获取缓存数据
        disposables.add(addressCache.getPickupAddress().compose(RxSchedulers.applySchedulers())
                .flatMap((AddressEntity entity) -> {
                    //查询该城市的列表信息
                    return searchSource.searchAddresses(city);
                })
                .flatMapIterable((List<AddressEntity> entities) -> entities)
                .map(AddressVO::createFrom)
                .toList()
                .compose(RxSchedulers.<List<AddressVO>>applySchedulers())
                .doOnSubscribe(() -> hideLoadingForCache())
                .doAfterTerminate(() -> showEmptyCache())
                .subscribe((List<AddressVO> addresses) ->
                                showCachedAddresses(addresses),
                        throwable -> showCachedSearchError(throwable)));
    }

    /**
     * Subscribe hook for saveOrigin, with the same effect as the other loading hooks.
     */
    private void hideLoadingForCache() {
        view.showLoadingView2(false);
    }

    /**
     * After-terminate hook for saveOrigin; it hides the loading view after success or error.
     */
    private void showEmptyCache() {
        view.hideLoadingView();
    }

    /**
     * Shows the city search result from saveOrigin as it arrives, without removing duplicates.
     */
    private void showCachedAddresses(List<AddressVO> addresses) {
        view.showAddresses(addresses);
    }

    /**
     * Error path for saveOrigin, including a failed pickup address lookup.
     */
    private void showCachedSearchError(Throwable throwable) {
        showErrorRes(throwable, R.string.search_address_error, view);
    }

    /**
     * Reads the repository's addresses for the city, and showLocalAddresses then removes duplicate
     * titles and keeps at most 20.
     */
    @Override
    public void saveDestination(String city) {
        disposables.add(addressCache.getAddressesByCity(city)
                .flatMapIterable((List<AddressEntity> entities) -> entities)
                .map(AddressVO::createFrom)
                .toList()
                .compose(RxSchedulers.<List<AddressVO>>applySchedulers())
                .doOnSubscribe(() -> hideLoadingForLocal())
                .doAfterTerminate(() -> showEmptyLocal())
                .subscribe((List<AddressVO> addresses) -> showLocalAddresses(addresses),
                        throwable -> showLocalSearchError(throwable)));
    }

    /**
     * Subscribe hook for saveDestination.
     */
    private void hideLoadingForLocal() {
        view.showLoadingView2(false);
    }

    /**
     * After-terminate hook for saveDestination.
     */
    private void showEmptyLocal() {
        view.hideLoadingView();
    }

    private void showLocalAddresses(List<AddressVO> addresses) {
        // Duplicates are removed in place first, then the list is cut. For example, 30 items with
        // 8 repeated titles leave 22, and the first 20 are shown; 25 items with 6 repeats leave
        // 19, and all are shown. subList returns a view over the same list.
        List<AddressVO> localAdds = removeDuplicateTitles(addresses);
        view.showAddresses(localAdds.size() > 20 ? localAdds.subList(0, 20) : localAdds);
    }

    /**
     * Error path for saveDestination.
     */
    private void showLocalSearchError(Throwable throwable) {
        showErrorRes(throwable, R.string.search_address_error, view);
    }

    /**
     * Only the adCode is kept, in the city field; the city argument is not stored.
     */
    @Override
    public void saveLocation(String adCode, String city) {
        this.city = adCode;
    }

    /**
     * 移除重复的title的地址
     *
     * @param addressVOList 需要描述的地址列表
     * @return 去重后的地址列表
     */
    private List<AddressVO> removeDuplicateTitles(List<AddressVO> addressVOList) {
        // Keeps the first item for each title. For each i, j walks down from the end to i+1 and
        // removes later items whose non-empty title equals item i's title. Walking backwards keeps
        // the unvisited indices valid after a removal, and the loop bound re-reads size() as the
        // list shrinks. Example: titles A, B, A, A; at i=0, index 3 is removed and then index 2,
        // leaving A, B. Items with empty titles are never removed.
        for (int i = 0; i < addressVOList.size() - 1; i++) {
            for (int j = addressVOList.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(addressVOList.get(j).getTitle())
                        && addressVOList.get(j).getTitle().equals(addressVOList.get(i).getTitle())) {
                    addressVOList.remove(j);
                }
            }
        }
        // Returns the same list instance that was passed in, now changed in place.
        return addressVOList;
    }
}
