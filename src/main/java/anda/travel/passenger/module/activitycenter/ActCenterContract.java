/*
 * Contract between the activity-center presenter and view: the presenter offers refresh and
 * loadMore, and the view either replaces its list with a first page or appends a later page.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.ActCenterVO;

import java.util.List;

/**
 * <p>Title:       活动中心契约</p>
 * <p>Description: 活动中心</p>
 */
public interface ActCenterContract {

  interface Presenter extends Callback {

      void refresh();

      void loadMore();

  }

  interface View2 extends LoadingView<Presenter> {

      void showActivities(List<ActCenterVO> activities);

      void appendActivities(List<ActCenterVO> activities);

  }
}
