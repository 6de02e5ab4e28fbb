/*
 * Holds the displayed bank card and removes it through PassengerRepository. setCard stores the
 * card and asks the view to draw it at once. loadCard sends removeBankCard for the card's uuid on
 * an IO thread, handles the result on the main thread, and shows loading around the call. Success
 * passes the card's uuid to the view; failure shows a network error string. The subscription is
 * added to disposables from BasePresenter.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class CardDetailPresenter extends BasePresenter implements CardDetailContract.Presenter {

    CardDetailContract.View2 view;
    PassengerRepository repository;

    BankCardVO card;

    @Inject
    public CardDetailPresenter(CardDetailContract.View2 view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void setCard(BankCardVO card) {
        this.card = card;
        view.showCard(this.card);
    }

    @Override
    public BankCardVO getCard() {
        return card;
    }

    @Override
    public void loadCard() {
        // Reads card, so setCard must have run before this is called.
        disposables.add(repository.removeBankCard(card.getUuid())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> {
                    showLoading();
                })
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .subscribe(data -> {
                    onUnbindSuccess(data);
                }, throwable -> {
                    onUnbindError(throwable);
                }));
    }

    private void showLoading() {
        view.showLoadingView2(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The returned string is ignored; the uuid reported comes from the stored card.
     */
    private void onUnbindSuccess(String data) {
        view.showSnackbar(card.getUuid());
    }

    /**
     * Uses the network_error string through the BasePresenter helper for any failure.
     */
    private void onUnbindError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
