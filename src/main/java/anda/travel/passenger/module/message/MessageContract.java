/*
 * Contract for the message list: the presenter reloads or pages through messages, and the view
 * shows the first page or an empty state, then appends later pages.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.ActivityCenterEntity;

import java.util.List;

public interface MessageContract {
  interface Presenter extends Callback{
    void reload();
    void loadMore();
  }
  interface View2 extends LoadingView<Presenter> {
    void showEmptyOrMessages(List<ActivityCenterEntity> list);
    void appendMessages(List<ActivityCenterEntity> list);
  }
}
