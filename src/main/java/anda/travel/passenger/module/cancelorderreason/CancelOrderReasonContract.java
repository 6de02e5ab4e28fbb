/*
 * Pairs the reason screen's presenter and view: the presenter loads reason tags and submits the
 * chosen one for an order, and the view shows the tags and closes when done.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface CancelOrderReasonContract {
    interface Presenter extends Callback {
        void submit(String orderUuid, String selectedReason);

        void loadTags();
    }

    interface View2 extends LoadingView<Presenter> {

        void showTags(List<TagVO> tags);

        void finish2();
    }
}
