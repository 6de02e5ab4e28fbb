/*
 * Pairs the recharge view with its presenter. The presenter loads amounts, pay types and bank
 * cards and starts WeChat or Alipay payments. It reports back through View2 methods that show
 * lists, clear inputs, confirm success or close the page.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.module.vo.BankCardVO;

import android.content.Context;

import java.util.List;

/**
 * 充值相关契约类
 */
public interface RechargeContract {

    interface View2 extends LoadingView<Presenter> {

        void showLoading(int source);

        //获取金额列表
        void showMoneyList(List<RechargeEntity> moneyList);

        //清空输入的金额
        void clearMoney();

        //展示绑定的银行卡
        void showBankCards(List<BankCardVO> bankCards);

        void showRechargeSuccess();

        Context getContext();

        void showPayTypes(List<PayTypeEntity> list);

        void hideLoading();

        void clearBankCard();

        // 关闭当前页面
        void closePage();

    }

    interface Presenter extends Callback {
        void loadMoneyList();

        void selectMoney(int pisition);

        void loadBankCards();

        void submitRecharge();

        /**
         * Both pay methods take the amount as a string, which the fragment builds from its float
         * amount.
         */
        void payWechat(String amount);

        void loadPayInfo();

        void payAlipay(String s);
    }
}
