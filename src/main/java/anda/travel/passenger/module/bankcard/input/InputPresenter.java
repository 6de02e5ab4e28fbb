/*
 * Checks a typed bank card number on the device and, only if it passes, asks the passenger
 * repository which bank issued it. The result goes back to the view together with the number the
 * user typed.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.AccountEncryptor;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

public class InputPresenter extends BasePresenter implements CardInputContract.Presenter {

    CardInputContract.CardInputPresenter view;
    PassengerRepository cardRepo;

    @Inject
    public InputPresenter(CardInputContract.CardInputPresenter view, PassengerRepository cardRepo) {
        this.view = view;
        this.cardRepo = cardRepo;
    }

    /**
     * 检测卡号：16~19位数字，再由服务端检测所属银行
     */
    @Override
    public void checkCard(String bankAccount) {
        // Only plain spaces are removed, so "6222 0000 1111 2222" becomes the 16-digit
        // "6222000011112222". A null input becomes empty and is caught by the next check.
        String account = bankAccount == null ? "" : bankAccount.replace(" ", "");
        if (TextUtils.isEmpty(account)) {
            view.showToast(R.string.card_hint_number);
            return;
        }
        // Length is checked after the spaces are stripped. Fifteen digits, twenty digits or any
        // non-digit fail here, and no request is sent.
        if (!account.matches("\\d{16,19}")) {
            view.showToast(R.string.card_hint_right_number);
            return;
        }
        // The repository receives only the encrypted form. On success the view gets the
        // unencrypted account alongside the card info. The loading view appears on subscribe and
        // is hidden after either outcome.
        disposables.add(cardRepo.checkBankCard(AccountEncryptor.encrypt(account))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView2(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe((BankCardEntity entity) -> view.showCardInfo(BankCardVO.createFrom(entity), account),
                        e -> showErrorRes(e, R.string.network_error, view)));
    }
}
