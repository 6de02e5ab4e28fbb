/*
 * Defines the driver-detail MVP pair. View2 shows a driver, tags and evaluations, with
 * showEvaluations replacing the list and appendEvaluations extending it. Presenter loads a driver
 * by UUID and loads evaluations.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface DriverDetailContract {

    interface View2 extends LoadingView<Presenter> {

        void showDriver(DriverVO driver);

        void showTags(List<TagVO> tags);

        void showEvaluations(List<OrderEvaluationVO> evaluations);

        void appendEvaluations(List<OrderEvaluationVO> evaluations);

        void showLoading(boolean show);

        void onLoadComplete();
    }

    interface Presenter extends Callback {
        void loadDriver(String driverUuid);

        void loadEvaluations();
    }
}
