/*
 * Pairs the feedback list view with its presenter. The view either replaces its rows or appends a
 * page. The presenter requests either the first page or the next one.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackContract {

    interface View2 extends LoadingView<Presenter> {
        void showFeedbacks(List<FeedbackVO> feedbacks);
        void appendFeedbacks(List<FeedbackVO> feedbacks);
    }

    interface Presenter extends Callback{
        void refresh();
        void loadMore();
    }
}
