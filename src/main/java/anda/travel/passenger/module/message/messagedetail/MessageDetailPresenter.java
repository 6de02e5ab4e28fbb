/*
 * Keeps the message-detail view it receives by injection; hideLoadingView does nothing, and
 * onCancel2 only runs BasePresenter's cancellation, which the fragment triggers on every pause.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.payment.PaymentRepository;

import javax.inject.Inject;

public class MessageDetailPresenter  extends BasePresenter implements MessageDetailContract.Presenter {

    private MessageDetailContract.View2 view;

    @Inject
    public MessageDetailPresenter(MessageDetailContract.View2 view, PaymentRepository dataManager) {

        this.view = view;
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }
}
