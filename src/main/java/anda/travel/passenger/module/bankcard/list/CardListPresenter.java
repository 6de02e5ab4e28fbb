/*
 * Fetches the passenger's bank cards from the repository, converts them to BankCardVO and hands
 * the list to the view, reporting failures as a network error. Loading starts from
 * hideLoadingView, and each subscription is kept in the inherited disposables container.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CardListPresenter extends BasePresenter implements CardListContract.Presenter {

    CardListContract.View2 view;
    PassengerRepository cardRepo;

    @Inject
    public CardListPresenter(final CardListContract.View2 view, final PassengerRepository cardRepo) {

        this.view = view;
        this.cardRepo = cardRepo;
    }

    @Override
    public void hideLoadingView() {
        // Calling super first keeps the base behaviour; the added loadCards means each call here
        // starts another fetch.
        super.hideLoadingView();

        loadCards();
    }

    /**
     * 加载银行卡
     */
    @Override
    public void loadCards() {

        // The source list is flattened and re-collected after mapping: a repository list of two
        // cards emits two items, each becomes a BankCardVO, and toList emits one list of two to
        // showCards.
        disposables.
                add(cardRepo
                        .listBankCards()
                        .compose(RxSchedulers.applySchedulers())
                        .flatMapIterable(list -> list)
                        .map(BankCardVO::createFrom)
                        .toList()
                        .doOnSubscribe(() -> hideLoading())
                        .doAfterTerminate(() -> onLoadFinished())
                        .subscribe((List<BankCardVO> cards) -> showCards(cards), (Throwable t) -> showError(t))
                );
    }

    private void hideLoading() {
        view.showLoadingView2(false);
    }


    private void onLoadFinished() {
        view.hideLoadingView();
    }

    private void showCards(List<BankCardVO> cards) {
        view.showCards(cards);
    }


    private void showError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

}
