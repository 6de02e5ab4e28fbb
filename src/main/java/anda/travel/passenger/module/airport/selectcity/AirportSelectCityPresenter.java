/*
 * Loads the city list. When a city is picked, it chains two requests: first the city's business
 * list, then, if the airport business is in that list, the airports or train stations for it. Both
 * requests show a loading view on subscribe and hide it once they end, and each subscription is
 * added to disposables. A failure at any step shows the network-error string, and a city without
 * the business gets a toast instead.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 机场接送机-选择城市：城市列表，选中城市后取该城市的接送机业务和机场（火车站）列表
 */
public class AirportSelectCityPresenter extends BasePresenter implements SelectCityContract.SelectCityPresenter {

    /** 接送机业务 */
    private static final String AIRPORT_BUSINESS = "ENTBUSINESS100000000000000000003";

    private final SelectCityContract.SelectCityView view;
    private final PassengerRepository airportRepository;

    @Inject
    public AirportSelectCityPresenter(SelectCityContract.SelectCityView view, PassengerRepository airportRepository) {
        this.view = view;
        this.airportRepository = airportRepository;
    }

    @Override
    public void loadCities() {
        // The city list goes straight to the view; any failure goes to onError.
        disposables.add(airportRepository.getCities()
                .compose(RxSchedulers.<List<CityEntity>>applySchedulers())
                .subscribe(view::showCities, this::onError));
    }

    /**
     * @param addressType 1 机场 2 火车站
     */
    @Override
    public void selectCity(int addressType, CityEntity city) {
        // A null city is ignored, so no request starts and no loading view appears.
        if (city == null) {
            return;
        }
        disposables.add(airportRepository.getBusinesses(city.getAdcode())
                .compose(RxSchedulers.<List<BusinessEntity>>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView2(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(businesses -> onBusinesses(addressType, city, businesses), this::onError));
    }

    private void onBusinesses(int addressType, CityEntity city, List<BusinessEntity> businesses) {
        // Looks for the first business whose entBusiUuid equals AIRPORT_BUSINESS. A null list, an
        // empty list or no match all fall through to the toast.
        if (businesses != null) {
            for (BusinessEntity business : businesses) {
                if (AIRPORT_BUSINESS.equals(business.getEntBusiUuid())) {
                    loadAirports(addressType, city, business);
                    // The return stops the loop, so only one airport request starts even if the ID
                    // appears twice.
                    return;
                }
            }
        }
        ToastUtils.getInstance().showToast("当前城市未开通此业务");
    }

    private void loadAirports(int addressType, CityEntity city, BusinessEntity business) {
        // The address passed to getAirports carries only the chosen city's name and adcode.
        AddressVO address = new AddressVO();
        address.setCity(city.getCityName());
        address.setAdCode(city.getAdcode());
        // The request uses the business's own uuid, not its entBusiUuid.
        disposables.add(airportRepository.getAirports(addressType, address, business.getUuid())
                .compose(RxSchedulers.<ArrayList<AirportEntity>>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView2(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(airports -> view.onAddressConfirmed(business, city, airports), this::onError));
    }

    /**
     * Shared error path that shows R.string.network_error through BasePresenter's showErrorRes.
     */
    private void onError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }
}
