/*
 * Ties the kinship list screen to its presenter. The view shows the converted rows and toggles the
 * balance notice, and the presenter loads the list and the balance.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.KinshipVO;

import java.util.List;

/**
 * 亲情账户列表
 */

public interface KinshipListContract {

    interface View extends LoadingView<Presenter> {

        /**
         * A null list means loading failed; the activity then keeps its current rows and only
         * stops refreshing.
         */
        void showList(List<KinshipVO> list);

        /**
         * 显示或隐藏顶部余额不足提示
         * @param show true-显示 false-隐藏
         */
        void setTranslucentStatus(boolean show);

    }

    interface Presenter extends Callback {

        void loadList();

        void loadBalance();

    }

}
