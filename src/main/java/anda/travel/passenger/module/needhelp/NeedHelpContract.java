/*
 * Pairs the help screen's view and presenter roles. The presenter loads an order's complaint
 * status and the tag list, and submits complaints. It reports back through the view's show and
 * loading methods.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

/**
 * 帮助页面
 *
 */
public interface NeedHelpContract {
  interface View2 extends LoadingView<Presenter> {

    void showComment(CommentEntity comment);

    void showTags(List<TagVO> tags);

    void showMessage(String msg);

    void showLoading(boolean cancelable);

    void hideLoading();
  }

  interface Presenter extends Callback {
    void loadComment(String orderId);
    /**
     * tagNames is one already-joined string, not a list; the presenter echoes it as the success
     * message when it is non-empty.
     */
    void submitComment(String orderId, String tagNames, String comment);
    void loadTags();
    void onCreate();
  }
}
