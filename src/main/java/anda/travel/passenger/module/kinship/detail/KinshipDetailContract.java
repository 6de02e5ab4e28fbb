/*
 * Defines the contract between the kinship detail screen and its presenter. The view renders the
 * relation header and order list and can close itself through initSnackbar. The presenter loads
 * and holds the VO, reloads orders and applies name changes.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.passenger.module.vo.KinshipVO;

import java.util.List;

public interface KinshipDetailContract {

    interface View2 extends LoadingView<Presenter> {

        void showDetail(KinshipVO vo);

        void showOrders(List<KinshipOrderVO> list);

        /**
         * The presenter calls this when a matching code-3 payment event arrives; the activity
         * responds by finishing.
         */
        void initSnackbar();
    }

    interface Presenter extends Callback {

        void loadDetail(KinshipVO data);

        KinshipVO getVo();

        void loadOrders();

        void updateName(String data);

    }
}
