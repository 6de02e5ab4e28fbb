/*
 * Pairs the two sides of the inter-city ride screen. View2 lists what the screen can be told to
 * show, or asked to report. Presenter lists the inputs the screen passes on as the user picks
 * addresses, areas, time, passenger, head count, words and car type. An implementation of
 * Presenter is what InterCityModule supplies and DaggerInterCityComponent hands to the
 * InterCityPresenter factory.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.PassengerVO;

import java.util.ArrayList;
import java.util.List;

public interface InterCityContract {

    /**
     * Besides the show methods that open pickers and selectors, isRideNoticeChecked and getWord
     * let the other side read the screen's current state back.
     */
    interface View2 extends Callback {
        boolean isRideNoticeChecked();

        void showAddressPicker();

        void showSelectTimePicker();

        void showPassengerPicker();

        void showPersonNumberPicker();

        void showWordPicker();

        String getWord();

        void showCarTypeSelector();

        void setStrokeConfirmEnabled(boolean enabled);

        void loadRideNotice(boolean asked);

        void showRentCarPriceDetail();

        void showPassengerInfo(String name, ArrayList<String> phones);

        void showCarTypeCount(int number);

        void showPersonNumber(int number);
    }

    /**
     * Bound to View2 through the LoadingView type parameter, so an implementation works with a
     * View2 as its view.
     */
    interface Presenter extends LoadingView<View2> {
        void onCarTypeSelected(int type);

        void setOriginAddress(AddressEntity originAddress, InterCityAreaEntity area);

        void setDestAddress(AddressEntity dest, InterCityAreaEntity area);

        void setSelectTime(InterCitySelectTimeEntity selectTime);

        void setPassenger(PassengerVO vo);

        void updatePersonNumber(int number);

        void setWordTags(ArrayList<TagEntity> tags, ArrayList<String> words);

        void requestCarTypes();

        /**
         * setAddressTexts, setRechargeText, setPriceTexts and setRentPriceText each take an origin
         * text first and a destination text second.
         */
        void setAddressTexts(String originText, String destText);

        void setRechargeText(String originText, String destText);

        void setPriceTexts(String originText, String destText);

        void setRentPriceText(String originText, String destText);

        void setPoolingPrice(int price);

        void setAreaList(List<InterCityAreaEntity> areas);

        void setDestAreaList(List<InterCityAreaEntity> areas);

        void setCarType(CarTypeEntity carType);

        void setErrorTip(String errorTip);

        /**
         * getOriginCity and isValidRoute are the only queries in Presenter; every other member
         * returns nothing.
         */
        String getOriginCity();

        void showRideNotice(boolean asked, InterCityContentEntity content);

        boolean isValidRoute();

        void setLoading(boolean loading);

        void refreshOrder();

        void setTagList(List<String> tendencyList);

        void showEvaluateList(List<EvaluateEntity> evaluateEntities);
    }

}
