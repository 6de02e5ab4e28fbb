/*
 * Pairs the send-word presenter, which takes the finished text, with the view, which shows loading
 * state and the list of tags.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface SendwordContract {

    interface Presenter extends Callback {

        void sendWord(String content);

    }

    interface View2 extends LoadingView<SendwordContract.Presenter> {

        void showTags(List<TagVO> tagVOS);

    }
}
