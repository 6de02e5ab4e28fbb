/*
 * Pairs the customer-service presenter with its view. The presenter adds nothing to Callback, and
 * View2 extends LoadingView with showCustoms, which receives the loaded list.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.CustomVO;

import java.util.List;

public interface CustomContract {

    interface Presenter extends Callback {
    }

    interface View2 extends LoadingView<Presenter> {

        void showCustoms(List<CustomVO> entities);
    }
}
