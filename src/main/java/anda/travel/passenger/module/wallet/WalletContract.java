/*
 * MVP contract for the wallet screen, pairing a presenter that extends Callback with a
 * loading-capable view that displays passenger wallet data.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.PassengerEntity;

/**
 * Description:我的钱包
 */
public interface WalletContract {
    interface WalletContractPresenter extends Callback {
    }

    interface WalletContractView extends LoadingView<WalletContractPresenter> {
        /**
         * Receives the passenger record whose balance, coupon count, recharge text and corporate
         * account fill the screen.
         */
        void showWalletInfo(PassengerEntity passengerEntity);
    }
}
