/*
 * Pairs the screen's view and presenter: the view can show one address or a list of them, and the
 * presenter adds nothing to Callback.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.ArrayList;

public interface ChangeaddressContract {

    interface View2 extends LoadingView<Presenter> {

        void showAddress(AddressVO addressVO);

        void showAddressList(ArrayList<AddressVO> addressVOS);

    }

    interface Presenter extends Callback {
    }

}
