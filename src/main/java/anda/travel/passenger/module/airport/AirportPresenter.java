/*
 * Drives the airport transfer booking screen through AirportContract.View2. It keeps one pickup
 * and one drop-off AddressVO for each of four service types, chosen by view.getServiceType(); any
 * type other than 0 to 2 is handled as type 3, except that isReadyToQuote rejects it. Airport
 * lists are fetched per city and cached per service type, and their first entry fills the airport
 * end of the current pair. Once the pair, the remark key and the enabled flag are all set,
 * navigateTo plans a driving route, and submitFareEstimate and requestPrice ask for a price.
 * parseFareResponse then stores the fare that loadCarTypes sends with the order. The selected
 * passenger, tip, tags, order time and placed-order details are kept in the shared BookingState.
 */
package anda.travel.passenger.module.airport;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;
import anda.travel.utils.Logger;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import anda.travel.passenger.data.passenger.PassengerRepository;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 机场接送机功能
 */
public class AirportPresenter extends BasePresenter implements AirportContract.Presenter {

    /**
     * Address slots per service type: type 0 uses pickupAddressOne and dropoffAddressOne, type 1
     * pickupAddressTwo and secondDropoffAddress, type 2 thirdPickupAddress and
     * thirdDropoffAddress, type 3 fourthPickupAddress and fourthDropoffAddress. The airport end is
     * the pickup for types 0 and 2 and the drop-off for types 1 and 3, as applyAddressToMode
     * shows. Several setters below write two slots of different types at once.
     */
    private AddressVO pickupAddressTwo;
    /**
     * City address found by applySelectedCity; selectItem uses it as the lookup address for
     * service types 0 and 2 when no airport list is cached yet.
     */
    private AddressVO cityAddress;

    private AddressVO secondDropoffAddress;

    private AddressVO thirdDropoffAddress;
    private AddressVO fourthPickupAddress;

    private AddressVO thirdPickupAddress;
    private AddressVO fourthDropoffAddress;
    private AddressVO pickupAddressOne;

    private AddressVO dropoffAddressOne;
    private final LocationRepository locationRepository;

    public AddressRepositoryImpl addressRepository;

    private final PassengerRepository fareRepository;

    private final OrderRepository orderRepository;

    public final BookingState bookingState;

    private final anda.travel.passenger.data.repository.PassengerRepository airportRepository;
    private final FeedbackRepository passengerRepository;

    /**
     * Business whose uuid is sent with airport, car type, estimate and order requests; when it is
     * null those requests send an empty string instead.
     */
    private BusinessEntity currentBusiness;

    /**
     * Each flag stays true until handleCityAirports gets a non-empty list for its tag (1 for the
     * first flag, any other tag for the second). While a flag is true, applySelectedCity
     * overwrites the city address and its matching slot, and the first airport returned also fills
     * the paired airport slots.
     */
    private boolean firstCityPending = true;
    private boolean firstCityPendingTwo = true;
    private AirportContract.View2 view;

    /**
     * Both this and businessService are set by the members injector after the constructor runs, so
     * they are null inside the constructor. The token read from it decides login state for
     * loadCarTypes, isValid and the fare display.
     */
    @Inject
    AppSettings tokenManager;
    @Inject
    BusinessEntityManager businessService;
    /**
     * Airport lists cached by showAirports, one per service type, with the Mode3 slot taking any
     * type other than 0, 1 or 2; selectItem shows a cached list instead of fetching again, and
     * nothing here clears them.
     */
    private ArrayList<AirportEntity> airportsMode0;
    private ArrayList<AirportEntity> airportsMode1;
    private ArrayList<AirportEntity> airportsMode2;
    private ArrayList<AirportEntity> airportsMode3;
    /**
     * Key used both to pick this presenter's entry out of the price response and as an order
     * field; navigateTo sets it, and while it is null isReadyToQuote returns false.
     */
    private String remark;
    /**
     * Route figures written by applyRoute from the first driving path, as the distance divided by
     * 1000 and the duration multiplied by 1000; they feed submitFareEstimate and the order
     * parameters.
     */
    private float distanceKm;
    private long durationMs;
    /**
     * Fare values from the last response whose isDenominated is 2; other responses leave them
     * unchanged, and loadCarTypes sends whatever is stored.
     */
    private double totalFare;
    private int valuation;
    private String benefitUuid;
    /**
     * Cost breakdown rebuilt from each non-null fare entity; a null entity leaves the previous
     * items in place.
     */
    public List<CostItemsVO> costItems = new ArrayList<>();
    public FareEntity fareEntity;
    /**
     * Extra readiness gate checked by isReadyToQuote; setTimestamp turns it back on.
     */
    private boolean enabled = true;
    @Inject
    public AirportPresenter(AirportContract.View2 view, LocationRepository locationRepository,
                          AddressRepositoryImpl addressRepository, PassengerRepository fareRepository,
                          OrderRepository orderRepository, BookingState bookingState,
                          anda.travel.passenger.data.repository.PassengerRepository airportRepository,
                          FeedbackRepository passengerRepository) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.addressRepository = addressRepository;
        this.fareRepository = fareRepository;
        this.orderRepository = orderRepository;
        this.bookingState = bookingState;
        this.airportRepository = airportRepository;
        this.passengerRepository = passengerRepository;
    }

    public BusinessEntity getCurrentBusiness() {
        return currentBusiness;
    }

    @Override
    public void setDropOffAirport(AirportEntity airport) {
        // The given airport becomes both the type-0 pickup and the type-1 drop-off.
        secondDropoffAddress = pickupAddressOne = AddressVO.createFrom(airport);
    }

    @Override
    public void setPickupAirport(AirportEntity airport) {
        // The given airport becomes both the type-2 pickup and the type-3 drop-off.
        fourthDropoffAddress = thirdPickupAddress = AddressVO.createFrom(airport);
    }

    @Override
    public void selectAddress(AddressVO address) {
        // Writes the type-1 pickup slot; applySelectedCity also calls it with the located city
        // address.
        this.pickupAddressTwo = address;
    }

    @Override
    public void setPickupAddress(AddressVO address) {
        // Writes the type-0 drop-off slot.
        this.dropoffAddressOne = address;
    }

    @Override
    public void setDestAddress(AddressVO address) {
        // Writes the type-3 pickup slot; applySelectedCity uses it for tags other than 1.
        this.fourthPickupAddress = address;
    }

    @Override
    public void setCityAddress(AddressVO address) {
        // Writes the type-2 drop-off slot.
        this.thirdDropoffAddress = address;
    }

    @Override
    public void showAirports(ArrayList<AirportEntity> airports) {
        // Caches the list under the current service type, so a list fetched in one mode is reused
        // only in that mode.
        if (view.getServiceType() == 0) {
            this.airportsMode0 = airports;
        } else if (view.getServiceType() == 1) {
            this.airportsMode1 = airports;
        }else if (view.getServiceType() == 2) {
            this.airportsMode2 = airports;
        }else{
            this.airportsMode3 = airports;
        }
    }

    public void setPickupAddressOne(AddressVO pickupAddressOne) {
        this.pickupAddressOne = pickupAddressOne;
    }

    public AddressVO getPickupAddressOne() {
        return pickupAddressOne;
    }

    public AddressVO getDropoffAddressOne() {
        return dropoffAddressOne;
    }

    public AddressVO getPickupAddressTwo() {
        return pickupAddressTwo;
    }

    public AddressVO getThirdPickupAddress() {
        return thirdPickupAddress;
    }

    public void setThirdPickupAddress(AddressVO thirdPickupAddress) {
        this.thirdPickupAddress = thirdPickupAddress;
    }

    public AddressVO getThirdDropoffAddress() {
        return thirdDropoffAddress;
    }

    public AddressVO getFourthPickupAddress() {
        return fourthPickupAddress;
    }

    public AddressVO getFourthDropoffAddress() {
        return fourthDropoffAddress;
    }

    public void setFourthDropoffAddress(AddressVO fourthDropoffAddress) {
        this.fourthDropoffAddress = fourthDropoffAddress;
    }

    public AddressVO getSecondDropoffAddress() {
        return secondDropoffAddress;
    }

    public void setSecondDropoffAddress(AddressVO secondDropoffAddress) {
        this.secondDropoffAddress = secondDropoffAddress;
    }


    /**
     * Setting the business always starts a car type load: saveOrder when quoting is possible,
     * otherwise onBack. A null business still goes through and requests with an empty uuid.
     */
    public void setCurrentBusiness(BusinessEntity business) {
        currentBusiness = business;
        if (isReadyToQuote()) {
            saveOrder();
        } else {
            onBack();
        }
    }

    @Override
    public void hideLoadingView() {
        // Without a business nothing is loaded, and the passenger and business shown stay as they
        // were.
        if (currentBusiness == null) {
            Logger.e("mCurBusinessEntity = null");
            return;
        }
        // Shows the passenger selected in fareRepository and copies it into bookingState, where
        // loadCarTypes reads the name and mobile.
        disposables.add(fareRepository.getSelectedPassenger()
                .map(new Func1<PassengerEntity, PassengerVO>() {
                    @Override
                    public PassengerVO call(PassengerEntity passengerEntity) {
                        return PassengerVO.createFrom(passengerEntity);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<PassengerVO>() {
                    @Override
                    public void call(PassengerVO passengerVO) {
                        applyPassenger(passengerVO);
                    }
                }, Throwable::printStackTrace));

        view.showBusinessWithFlag(currentBusiness == null ? bookingState.getBusiness() : currentBusiness,
                bookingState.isAppointment());
        bookingState.setInHome(bookingState.getPageState() == PageState.HOME);
        // Loading is switched on before the car type load; saveOrder's subscribe step then calls
        // showLoading(false).
        if (isReadyToQuote()) {
            view.setLoading(true);
            saveOrder();
        }
    }

    private void applyPassenger(PassengerVO passengerVO) {
        bookingState.setPassenger(passengerVO);
        view.showPassenger(passengerVO);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void selectItem(int tag) {
        ArrayList airports;
        // A cached list for the current type is shown without a network call; only a missing cache
        // falls through to the fetch below.
        if (view.getServiceType() == 0) {
            airports = airportsMode0;
            if (airports != null) {
                view.showAirportList(airportsMode0);
                return;
            }
        } else if(view.getServiceType() == 2) {
            airports = airportsMode2;
            if(airports != null){
                view.showAirportList(airportsMode2);
                return;
            }

        } else if(view.getServiceType() == 1){
            airports = airportsMode1;
            if(airports != null){
                view.showAirportList(airportsMode1);
                return;
            }
        } else {
            airports = airportsMode3;
            if(airports != null){
                view.showAirportList(airportsMode3);
                return;
            }
        }

        AddressVO address;

        // Lookup address for the fetch: cityAddress for types 0 and 2, the type-1 pickup for type
        // 1, and the type-3 pickup otherwise. Any of these may still be null at this point.
        if (view.getServiceType() == 0 || view.getServiceType() == 2) {
            address = cityAddress;
        } else if(view.getServiceType() == 1) {
            address = pickupAddressTwo;
        }else{
            address = fourthPickupAddress;
        }
        airportRepository.getAirports(tag, address, currentBusiness == null ? "" : currentBusiness.getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // At subscription the view gets showLoading(false); after success or
                        // error, hideLoading runs.
                        onAirportLoadingDone();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onAirportLoadingFailed();
                    }
                })
                .subscribe(new Action1<ArrayList>() {
                    @Override
                    public void call(ArrayList airports) {
                        handleAirportsLoaded(airports);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        showAirportError(error);
                    }
                });
    }

    private void onAirportLoadingDone() {
        view.showLoading(false);
    }

    private void onAirportLoadingFailed() {
        view.hideLoading();
    }

    private void handleAirportsLoaded(ArrayList airports) {
        // Null or empty lists are ignored without a message, unlike handleCityAirports, which
        // shows a toast.
        if (airports == null || airports.size() == 0) {
            return;
        }
        // Caches the list before showing it, so the next selectItem in this mode skips the fetch.
        showAirports(airports);
        view.showAirportList(airports);
    }

    private void showAirportError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void removeItem(final int tag) {
        // Returns early without a business.
        if (currentBusiness == null) {
            return;
        }
        // Prefers the stored pickup address and falls back to the current location. concat
        // subscribes to the location source only after the first source completes, and takeFirst
        // stops at the first non-null address. If neither yields one, the chain completes without
        // fetching airports.
        Observable.concat(addressRepository.getPickupAddress()
                .map(AddressVO::createFrom), locationRepository
                .getCurrentLocation()
                .map(AddressVO::createFrom)).takeFirst(new Func1<AddressVO, Boolean>() {
            @Override
            public Boolean call(AddressVO address) {
                return address != null;
            }
        }).flatMap(new Func1<AddressVO, Observable<ArrayList>>() {
            @Override
            public Observable<ArrayList> call(final AddressVO address) {
                // The city slots are updated here, before the airports arrive.
                return applySelectedCity(tag, address);
            }
        }).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                hideCityLoading();
            }
        }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                onCityLoadingFailed();
            }
        }).subscribe(new Action1<ArrayList>() {
            @Override
            public void call(ArrayList airports) {
                handleCityAirports(tag, airports);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                showCityAirportError(error);
            }
        });
    }

    /**
     * Tag 1 fills cityAddress and the type-1 pickup and shows the city; any other tag fills
     * cityAddress and the type-3 pickup. Each happens only while its first-city flag is set, but
     * the airport fetch for the given address runs every time.
     */
    private Observable applySelectedCity(int tag, AddressVO address) {
        if (tag == 1) {
            if (firstCityPending) {
                cityAddress = address;
                selectAddress(cityAddress);
                CityEntity city = new CityEntity();
                city.setAdcode(address.getAdCode());
                city.setCityName(address.getCity());
                view.showCity(city);
            }
        } else {
            if (firstCityPendingTwo) {
                cityAddress = address;
                setDestAddress(cityAddress);
                CityEntity city = new CityEntity();
                city.setAdcode(address.getAdCode());
                city.setCityName(address.getCity());
                view.showCity(city);
            }
        }
        return airportRepository.getAirports(tag, address, currentBusiness == null ? ""
                : currentBusiness.getUuid());
    }

    private void hideCityLoading() {
        view.showLoading(false);
    }

    private void onCityLoadingFailed() {
        view.hideLoading();
    }

    private void handleCityAirports(int tag, ArrayList airports) {
        // An empty list shows a toast and leaves both first-city flags set, so the next removeItem
        // overwrites the city slots again.
        if (airports == null || airports.size() == 0) {
            ToastUtils.getInstance().show("未获取到航站楼");
            return;
        }

        // On the first non-empty result for a tag, the first airport fills two slots at once: for
        // tag 1 the type-0 pickup and type-1 drop-off, otherwise the type-2 pickup and type-3
        // drop-off.
        if (tag == 1) {
            if (firstCityPending) {
                firstCityPending = false;
                setDropOffAirport((AirportEntity) airports.get(0));
            }
        } else {

            if (firstCityPendingTwo) {
                firstCityPendingTwo = false;
                setPickupAirport((AirportEntity) airports.get(0));
            }
        }
        // Whatever the flags, the first airport is cached and written to the current mode's
        // airport slot. Example: type 1 with tag 1 on the first call sets pickupAddressOne and
        // secondDropoffAddress from airport 0. It then sets secondDropoffAddress again and shows
        // it as the destination.
        AddressVO address = AddressVO.createFrom((AirportEntity) airports.get(0));
        showAirports(airports);
        applyAddressToMode(address);
    }

    private void showCityAirportError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    /**
     * Types 0 and 2 treat the airport as the origin; type 1 and all other types treat it as the
     * destination. The slot is stored and shown in one step.
     */
    private void applyAddressToMode(AddressVO address) {
        if (view.getServiceType() == 0) {
            setPickupAddressOne(address);
            view.showOrigin(address);
        } else if (view.getServiceType() == 1) {
            setSecondDropoffAddress(address);
            view.showDestination(address);
        }else if(view.getServiceType() == 2){
            setThirdPickupAddress(address);
            view.showOrigin(address);
        }else{
            setFourthDropoffAddress(address);
            view.showDestination(address);
        }
    }

    @Override
    public void selectAirport(AirportEntity airport) {
        // A null airport is ignored without touching the view.
        if (airport == null) {
            return;
        }
        AddressVO address = AddressVO.createFrom(airport);
        applyAddressToMode(address);
        // Reloads car types only when the current pair, remark and enabled flag are all set.
        if (isReadyToQuote()) {
            saveOrder();
        }

    }

    //当前模式的起终点都已选择、remark 已设置且允许估价时才返回 true
    public boolean isReadyToQuote() {
        // Any type outside 0 to 3 reaches the last branch, which requires type 3, so it is never
        // ready.
        boolean ready = view.getServiceType() == 0
                ? (pickupAddressOne != null && dropoffAddressOne != null)
                : view.getServiceType() == 1? pickupAddressTwo != null && secondDropoffAddress != null
                : view.getServiceType() == 2? thirdPickupAddress != null && thirdDropoffAddress != null
                : view.getServiceType() == 3 && fourthPickupAddress != null && fourthDropoffAddress != null;
        // Even with both addresses set, a null remark keeps quoting blocked until navigateTo or
        // setRemark provides one.
        if (ready && remark == null) {
            ready = false;
        }
        if (ready && enabled) {
            ready = true;
        } else {
            ready = false;
        }
        // A false result also disables save; this method never enables it.
        if (!ready) {
            view.setSaveEnabled(false);
        }
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void saveOrder() {
        // Loads the car types for the current business, with an empty uuid when there is none, and
        // gives them to view.showCarTypes. flatMapIterable followed by toList gathers every
        // emitted list into one, emitted when the source completes: lists [A] then [B] arrive as
        // [A, B].
        disposables.add(fareRepository
                .listCarTypes(currentBusiness == null ? "" : currentBusiness.getUuid())
                .flatMapIterable(new Func1<List<CarTypeEntity>, Iterable<CarTypeEntity>>() {
                    @Override
                    public Iterable<CarTypeEntity> call(List<CarTypeEntity> fareEntities) {
                        return fareEntities;
                    }
                })
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs at subscription, before any result. This chain has no
                        // after-terminate step, so hideLoading is called only on error.
                        hideFareLoadingSpinner();
                    }
                })
                .subscribe(new Action1<List<CarTypeEntity>>() {
                    @Override
                    public void call(List<CarTypeEntity> fareEntities) {
                        showPassengerList(fareEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onPassengerLoadFailed(error);
                    }
                }));
    }

    private void hideFareLoadingSpinner() {
        view.showLoading(false);
    }

    private void showPassengerList(List list) {
        view.showCarTypes(list);
    }

    private void onPassengerLoadFailed(Throwable error) {
        view.showLoadError();
        view.hideLoading();
    }

    @Override
    public void onBack() {
        // Same car type load as saveOrder, but hideLoading runs after either outcome.
        disposables.add(fareRepository
                .listCarTypes(currentBusiness == null ? "" : currentBusiness.getUuid())
                .flatMapIterable(new Func1<List<CarTypeEntity>, Iterable<CarTypeEntity>>() {
                    @Override
                    public Iterable<CarTypeEntity> call(List<CarTypeEntity> fareEntities) {
                        return fareEntities;
                    }
                })
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        hideDefaultLoading();
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onDefaultLoadFailed();
                    }
                })
                .subscribe(new Action1<List<CarTypeEntity>>() {
                    @Override
                    public void call(List<CarTypeEntity> fareEntities) {
                        showDefaultAddresses(fareEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onDefaultError(error);
                    }
                }));
    }

    private void hideDefaultLoading() {
        ((AirportContract.View2) view).showLoading(false);
    }

    private void onDefaultLoadFailed() {
        view.hideLoading();
    }

    private void showDefaultAddresses(List list) {
        view.showCarTypes(list);
    }

    private void onDefaultError(Throwable error) {
        ((AirportContract.View2) view).showLoadError();
        ((AirportContract.View2) view).hideLoading();
    }

    @Override
    public void setCity(String city) {
        // Passes the given string to businessService.getBusinessesByAdCode; handleBusinesses then
        // decides currentBusiness from the result.
        disposables.add(businessService.getBusinessesByAdCode(city).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        hideBusinessLoading();
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onBusinessLoadFailed();
                    }
                })
                .subscribe(new Action1<List<BusinessEntity>>() {
                    @Override
                    public void call(List<BusinessEntity> list) {
                        handleBusinesses(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onBusinessError(error);
                    }
                }));
    }

    private void hideBusinessLoading() {
        ((AirportContract.View2) view).showLoading(false);
    }

    private void onBusinessLoadFailed() {
        ((AirportContract.View2) view).hideLoading();
    }

    private void handleBusinesses(List list) {
        // With no businesses, it clears the current business, which still starts a car type load
        // through setCurrentBusiness, and tells the view there is none.
        if (list == null || list.size() <= 0) {
            ToastUtils.getInstance().showRes(R.string.city_not_open);
            setCurrentBusiness(null);
            ((AirportContract.View2) view).updateBusiness((BusinessEntity) null);
            return;
        }
        boolean hasAirportBusiness = false;
        // Every business whose entBusiUuid matches the constant is applied in turn, and each call
        // runs setCurrentBusiness and its car type load; with two matches the last one stays
        // current.
        for (BusinessEntity business : ((List<BusinessEntity>) list)) {
            if (business.getEntBusiUuid().equals("ENTBUSINESS100000000000000000003")) {
                setCurrentBusiness(business);
                hasAirportBusiness = true;
            }
        }
        // Businesses exist but none matches, so this is handled like an empty list.
        if (!hasAirportBusiness) {
            ToastUtils.getInstance().showRes(R.string.city_not_open);
            setCurrentBusiness(null);
            ((AirportContract.View2) view).updateBusiness((BusinessEntity) null);
        }
    }

    private void onBusinessError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    // ---- 费用预算 ----

    @Override
    public void requestPrice(String businessUuid, double lat, double lng,
                             long distance,
                             long duration,
                             boolean reserved) {
        // Precondition: the current type's two slots must be non-null, because toEntity is called
        // on both without a check. submitFareEstimate ensures this through isReadyToQuote.
        AddressEntity pickupAddress;
        AddressEntity dropoffAddress;

        if (view.getServiceType() == 0) {
            pickupAddress = pickupAddressOne.toEntity();
            dropoffAddress = dropoffAddressOne.toEntity();
        } else if(view.getServiceType() == 1) {
            pickupAddress =  pickupAddressTwo.toEntity();
            dropoffAddress = secondDropoffAddress.toEntity();
        } else if(view.getServiceType() == 2) {
            pickupAddress = thirdPickupAddress.toEntity();
            dropoffAddress = thirdDropoffAddress.toEntity();
        } else {
            pickupAddress = fourthPickupAddress.toEntity();
            dropoffAddress = fourthDropoffAddress.toEntity();
        }
        disposables.add(fareRepository
                .estimatePrice(businessUuid, lat, lng, distance, duration, reserved, pickupAddress,
                        dropoffAddress, 2, 0)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // At subscription showLoading(false) runs; after either outcome
                        // hideLoading runs. The response string goes to parseFareResponse.
                        hideFareLoading();
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onFareLoadFailed();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String price) {
                        parseFareResponse(price);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onFareError(error);
                    }
                }));
    }

    private void hideFareLoading() {
        ((AirportContract.View2) view).showLoading(false);
    }

    private void onFareLoadFailed() {
        ((AirportContract.View2) view).hideLoading();
    }

    private void onFareError(Throwable error) {
        ((AirportContract.View2) view).showLoadError();
        ((AirportContract.View2) view).hideLoading();
        // Errors show the load error, hide loading and are logged through KLog, without a toast.
        KLog.e(error);
    }

    private void parseFareResponse(String price) {
        // Here reserved is true when a login token exists; it is not the appointment flag given to
        // requestPrice.
        final boolean reserved = !TextUtils.isEmpty(RetrofitRequestTool.getToken(tokenManager));
        //以 remark 为键取出对应的计价结果
        fareEntity = JSON.parseObject(JSON.parseObject(price).getString(remark), FareEntity.class);
        if (fareEntity != null) {
            // Only isDenominated == 2 counts as a priced result: it updates totalFare, valuation
            // and benefitUuid and shows the fare, with a null couponMoney shown as 0. Any other
            // value shows no fare but still rebuilds costItems.
            if (fareEntity.getIsDenominated() == 2) {
                totalFare =  fareEntity.getTotalFare();
                valuation = fareEntity.getIsValuation();
                benefitUuid = fareEntity.getBenefitUuid();
                if (fareEntity.getCouponMoney() != null) {
                    view.showFare( totalFare, fareEntity.getCouponMoney(), reserved, fareEntity.getRemark(), fareEntity);
                } else {
                    view.showFare( totalFare, 0., reserved, fareEntity.getRemark(), fareEntity);
                }
            } else {
                view.showNoFare();
            }
            costItems.clear();
            List<CostItemEntity> costItemEntityList = fareEntity.getCostItemBean();
            if (costItemEntityList!= null){
                for (CostItemEntity item: costItemEntityList){
                    costItems.add(CostItemsVO.createFrom(item));
                }
            }
        } else {
            // A null entity shows no fare, and costItems and the stored fare values keep their
            // previous contents.
            view.showNoFare();
        }
    }

    @Override
    public void navigateTo(Context context, String tag) {
        // remark must be set before the readiness check, because isReadyToQuote treats a null
        // remark as not ready.
        remark = tag;
        if (!isReadyToQuote()) {
            return;
        }
        AddressEntity from;
        AddressEntity end;
        if (view.getServiceType() == 0) {
            from = pickupAddressOne.toEntity();
            end = dropoffAddressOne.toEntity();
        } else if (view.getServiceType() == 1) {
            from = pickupAddressTwo.toEntity();
            end = secondDropoffAddress.toEntity();
        }  else if(view.getServiceType() == 2) {
            from = thirdPickupAddress.toEntity();
            end = thirdDropoffAddress.toEntity();
        } else {
            from = fourthPickupAddress.toEntity();
            end = fourthDropoffAddress.toEntity();
        }
        // The route runs from the current type's pickup coordinates to its drop-off coordinates.
        LatLonPoint source = new LatLonPoint(from.getLat(), from.getLng());
        final LatLonPoint destination = new LatLonPoint(end.getLat(), end.getLng());
        disposables.add(locationRepository.searchRoute(source, destination)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<DriveRouteResult>() {
                    @Override
                    public void call(DriveRouteResult routeResult) {
                        applyRoute(routeResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onRouteError(error);
                    }
                }));

    }

    private void applyRoute(DriveRouteResult routeResult) {
        // Uses only the first path, so the route result must contain at least one. Example: a path
        // distance of 12500 and duration of 1800 give distanceKm 12.5 and durationMs 1800000, and
        // submitFareEstimate runs right away.
        DrivePath path = routeResult.getPaths().get(0);
        distanceKm = path.getDistance() / 1000f;
        durationMs = path.getDuration() * 1000L;
        submitFareEstimate();
    }

    private void onRouteError(Throwable error) {
        ((AirportContract.View2) view).showLoadError();
        ((AirportContract.View2) view).hideLoading();
        // A route failure shows the load error, hides loading and also shows the network_error
        // message.
        showErrorRes(error, R.string.network_error, view);
    }
    public void submitFareEstimate() {
        // Save is disabled at the start of every estimate; nothing in this class turns it back on.
        view.setSaveEnabled(false);
        if (!isReadyToQuote()) {
            return;
        }
        // requestPrice receives, in order, the tip, distanceKm, durationMs, the order time for
        // appointments or the current time otherwise, and the appointment flag.
        requestPrice(currentBusiness == null ? "" : currentBusiness.getUuid(), bookingState.getTip(),
                distanceKm, durationMs,
                bookingState.isAppointment() ? bookingState.getOrderTime() : System.currentTimeMillis(),
                bookingState.isAppointment());
    }

    @Override
    public void loadCarTypes() {
        // Placing the order needs a login token; without one the view is sent to login.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(tokenManager))) {
            view.toLogin();
            return;
        }
        // There is no readiness check here, so the current type's pickup and drop-off must already
        // be set, or toEntity is called on null.
        AddressEntity from;
        AddressEntity end;
        if (view.getServiceType() == 0) {
            from = pickupAddressOne.toEntity();
            end = dropoffAddressOne.toEntity();
        } else if (view.getServiceType() == 1) {
            from = pickupAddressTwo.toEntity();
            end = secondDropoffAddress.toEntity();
        } else if(view.getServiceType() == 2) {
            from = thirdPickupAddress.toEntity();
            end = thirdDropoffAddress.toEntity();
        } else {
            from = fourthPickupAddress.toEntity();
            end = fourthDropoffAddress.toEntity();
        }
        // The order time is the booked time for appointments and 0 otherwise.
        long currentTime = bookingState.isAppointment() ? bookingState.getOrderTime() : 0L;
        // Two remarks are sent: bookingState's free-text remark from submitTags and this
        // presenter's remark key. Distance, duration and fare come from the last route and priced
        // estimate, and the passenger name and mobile are null when no passenger was chosen.
        SaveOrderParam param = SaveOrderParam.createFrom(from, end, bookingState.isAppointment(),
                currentTime,
                bookingState.getTip(),
                bookingState.getRemark(),
                bookingState.getPassenger() == null ? null : bookingState.getPassenger().getName(),
                bookingState.getPassenger() == null ? null : bookingState.getPassenger().getMobile(),
                remark, distanceKm, totalFare, durationMs,
                from.getAdCode(), end.getAdCode(),valuation, benefitUuid,from.getPoiId(),end.getPoiId(), 2, 0);

        // The view must be an AirportFragment, since it is cast here to get a Context and again on
        // success to reach its activity.
        disposables.add(orderRepository
                .placeOrder(currentBusiness == null ? "" : currentBusiness.getUuid(), param,
                        ((AirportFragment)view).getContext())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showOrderLoading();
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onOrderLoadFailed();
                    }
                })
                .subscribe(new Action1<OrderEntity>() {
                    @Override
                    public void call(OrderEntity order) {
                        onOrderCreated(order);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        handleOrderError(error);
                    }
                }));
    }

    private void showOrderLoading() {
        view.showLoading(true);
    }

    private void onOrderLoadFailed() {
        view.hideLoading();
    }

    /**
     * Records the order uuid, the placed flag and the current business in bookingState, then
     * closes the hosting activity.
     */
    private void onOrderCreated(OrderEntity order) {
        bookingState.setOrderUuid(order.getUuid());
        bookingState.setOrderPlaced(true);
        bookingState.setBusiness(currentBusiness);
        ((AirportFragment)view).getActivity().finish();

    }

    private void handleOrderError(Throwable error) {
        // Only a RequestError carries a return code: 90000 shows the server message, 31001 and
        // 31002 pass the data to onHomeOrderFound and onHomeOrderError, and every other error
        // shows network_error.
        if (error instanceof RequestError) {
            RequestError e = (RequestError) error;
            if (e.getReturnCode() == 90000) {
                ((AirportContract.View2) view).showToast(e.getMsg());
            } else if (e.getReturnCode() == 31001 || e.getReturnCode() == 31002) {
                if (e.getReturnCode() == 31001) {
                    onHomeOrderFound(e.getData(), e.getMsg());
                } else {
                    onHomeOrderError(e.getData(), e.getMsg());
                }
            } else {
                showErrorRes(error, R.string.network_error, view);
            }
        } else {
            showErrorRes(error, R.string.network_error, view);
        }
    }

    // ---- 预约功能 ----

    @Override
    public void setTimestamp(long timestamp) {
        // Choosing a time re-enables quoting through the enabled flag.
        setEnabled(true);
        bookingState.setOrderTime(timestamp);
        view.showTime(timestamp);
    }

    @Override
    public void submitTags(String remark, ArrayList<String> tags) {
        // Stores the free-text remark and tags on bookingState; the presenter's own remark field,
        // used as the fare key, is left untouched.
        bookingState.setRemark(remark);
        bookingState.setTags(tags);
    }

    @Override
    public void pay() {
        // Loads the tag list and shows it together with the tags already held in bookingState.
        disposables.add(passengerRepository.getTagArrayList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        hidePassengersLoading();
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onPassengersLoadFailed();
                    }
                })
                .subscribe(new Action1<ArrayList>() {
                    @Override
                    public void call(ArrayList passengers) {
                        showPassengers(passengers);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onPassengersError(error);
                    }
                }));
    }

    private void hidePassengersLoading() {
        ((AirportContract.View2) view).showLoading(false);
    }

    private void onPassengersLoadFailed() {
        view.hideLoading();
    }

    private void showPassengers(ArrayList passengers) {
        view.showTags(passengers, bookingState.getTags());
    }

    private void onPassengersError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public boolean isValid() {
        // True when a login token is present.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken(tokenManager));
    }

    @Override
    public void setCarType(int carType) {
        // The given int is stored as bookingState's tip, which submitFareEstimate and loadCarTypes
        // read later.
        bookingState.setTip(carType);
    }

    @Override
    public void changeCarType(String uuid, int serviceType) {
        bookingState.setCarTypeUuid(uuid);
        bookingState.setServiceType(serviceType);
    }

    @Override
    public void recharge() {
        // Clears the origin shown on the view; the stored address slots are kept.
        view.showOrigin(null);
    }

    @Override
    public void onDestroy() {
        // Clears the destination shown on the view; the stored address slots are kept.
        view.showDestination((AddressVO) null);
    }

    @Override
    public void showCoupons() {
        // Shows the current type's pair again and reloads car types if quoting is possible.
        if (view.getServiceType() == 0) {
            view.showOrigin(pickupAddressOne);
            view.showDestination(dropoffAddressOne);
        } else if (view.getServiceType() == 1) {
            view.showOrigin(pickupAddressTwo);
            view.showDestination(secondDropoffAddress);
        } else if(view.getServiceType() == 2) {
            view.showOrigin(thirdPickupAddress);
            view.showDestination(thirdDropoffAddress);
        } else {
            view.showOrigin(fourthPickupAddress);
            view.showDestination(fourthDropoffAddress);

        }
        if (isReadyToQuote()) {
            saveOrder();
        }
    }

    private void onHomeOrderFound(String data, String msg) {
        // Any failure while parsing or reading the data, including a null result, falls back to a
        // toast of msg; msg + "" turns a null msg into the text null.
        try {
            HomeOrderEntity homeOrder = JSON.parseObject(data, HomeOrderEntity.class);
            ((AirportContract.View2) view)
                    .showPickupText(homeOrder.getOrderUuid(), homeOrder.getEntBusiUuid());
        } catch (Exception e) {
            view.showToast(msg + "");
        }
    }

    private void onHomeOrderError(String data, String msg) {
        // Same fallback as onHomeOrderFound, but shows the drop-off text.
        try {
            HomeOrderEntity homeOrder = JSON.parseObject(data, HomeOrderEntity.class);
            ((AirportContract.View2) view).showDropOffText(homeOrder.getOrderUuid(),
                    homeOrder.getEntBusiUuid());
        } catch (Exception e) {
            view.showToast(msg + "");
        }
    }

    /**
     * Clears the passenger, tip, remark, tags and car type in bookingState and the repository,
     * returns the page state to HOME and resets the view. The presenter's address slots, airport
     * caches and fare values stay as they are.
     */
    public void reset() {
        view.showPassenger((PassengerVO) null);
        view.resetInput();
        fareRepository.setSelectedPassenger((PassengerEntity) null);
        bookingState.setTip(0);
        bookingState.setRemark((String) null);
        bookingState.setTags((ArrayList) null);
        bookingState.setPageState(PageState.HOME);
        changeCarType(null, 0);
        view.showNoData();
        view.hideLoading();
    }
}
