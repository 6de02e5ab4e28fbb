/*
 * Pairs the message-detail view and presenter types; neither adds methods beyond LoadingView and
 * Callback.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;

public interface MessageDetailContract {

    interface View2 extends LoadingView<Presenter> {
    }

    interface Presenter extends Callback {
    }
}
