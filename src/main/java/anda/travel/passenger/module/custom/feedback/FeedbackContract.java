/*
 * Pairs the feedback screen's view and presenter: the view can show loading and a submit success,
 * and the presenter sends the typed text with the image slots.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import java.util.ArrayList;

public interface FeedbackContract {

    interface View2 extends LoadingView<FeedbackContract.Presenter> {

        void showSubmitSuccess();
    }

    interface Presenter extends Callback {

        /**
         * The image list may include the add-placeholder slot alongside picked images.
         */
        void submit(String content, ArrayList<FeedbackImgVo> imgVos);

    }
}
