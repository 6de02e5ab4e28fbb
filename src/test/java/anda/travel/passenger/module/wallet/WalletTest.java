/*
 * Runs the wallet screens against the stub server at the phone size set in Screens, reaching each
 * screen from home through the Screens helpers. Each test seeds server state (balance, paid trips,
 * a bank card, a company account) through host.server() or WalletEndpoints, drives the UI, then
 * checks both the screen text and what the server recorded. Recharges happen in two steps: paying
 * only leaves a pending recharge, and the balance changes after settleRecharge or, for a bank
 * card, after the correct SMS code. enterCode fills the code screen's one-character fields.
 */
package anda.travel.passenger.module.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.passenger.module.businessaccount.BusinessAccountActivity;
import anda.travel.passenger.module.wallet.balance.BalanceDetailActivity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.stubserver.Order;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.WalletEndpoints;

import static anda.travel.passenger.module.wallet.Screens.home;
import static anda.travel.passenger.module.wallet.Screens.open;
import static anda.travel.passenger.module.wallet.Screens.shows;
import static anda.travel.passenger.module.wallet.Screens.tapText;
import static anda.travel.passenger.module.wallet.Screens.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet from the home menu: balance, balance detail, recharge, company account */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class WalletTest {

    private AppHost host;
    private Passenger passenger;
    /**
     * Wallet endpoints over the same stub server, used to seed cards and company accounts and to
     * read or settle pending recharges.
     */
    private WalletEndpoints wallets;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        passenger = host.loggedInEarlier("13800000012");
        wallets = WalletEndpoints.of(host.server());
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theWalletShowsTheBalanceAndTheFrozenMoneyFromTheServer() throws Exception {
        // Seeds a balance of 88.5, which the wallet shows with two decimals; the frozen amount is
        // set on the passenger object directly and is shown with one decimal.
        host.server().setBalance(passenger.mobile, 88.5, 0);
        passenger.frozenBalance = 20;
        String shown = shows(wallet(host, home(host)));
        assertTrue(shown, shown.contains("88.50元") && shown.contains("冻结金额20.0元"));
    }

    @Test
    public void theBalanceDetailShowsTheServersRecordsPageByPage() throws Exception {
        // All twelve orders are created and marked paid while one lock on the server's store is
        // held, with paid amounts 1 to 12.
        synchronized (host.server().store()) {
            for (int i = 1; i <= 12; i++) {
                Order trip = host.server().addOrder(passenger.mobile, "ENTBUSINESS_SPECIAL");
                trip.state = Order.State.PAID;
                trip.paidBy = "余额支付";
                trip.paidAmount = i;
            }
        }
        Activity detail = open(host, wallet(host, home(host)), R.id.tv_see_detail, BalanceDetailActivity.class);
        ViewGroup refresh = detail.findViewById(R.id.refresh_view);
        // The list is taken as the refresh view's last child.
        RecyclerView list = (RecyclerView) refresh.getChildAt(refresh.getChildCount() - 1);
        // The first load holds only 10 of the 12 records; the rest come as a second page.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(shows(detail), shows(detail).contains("行程支付"));

        // Scrolling far past the end triggers the next page, after which the adapter must hold all
        // 12.
        list.scrollBy(0, 100000);
        assertTrue(host.await(() -> list.getAdapter().getItemCount() == 12, 5000));
    }

    @Test
    public void aRechargeByAlipayIsCreditedWithItsExactGiftOnlyOnceTheServerSettlesIt() throws Exception {
        Activity main = home(host);
        Activity recharge = open(host, wallet(host, main), R.id.tv_recharge, RechargeActivity.class);
        // The preset amounts include the largest one with its gift, and both must be on screen
        // before one is picked.
        assertTrue(shows(recharge), shows(recharge).contains("3000.00元") && shows(recharge).contains("赠200.00元"));
        tapText(host, recharge, "500.00元"); // the preset 赠20.00元
        tapText(host, recharge, "支付宝支付");
        host.click(recharge, R.id.tv_btn_pay);
        // Paying only creates a pending recharge on the server, so the test waits for it to appear
        // rather than for a balance change.
        assertTrue(host.await(() -> !wallets.pendingRecharges(passenger.mobile).isEmpty(), 5000));
        WalletEndpoints.Recharge pending = wallets.pendingRecharges(passenger.mobile).get(0);
        assertEquals("支付宝支付", pending.method);
        assertEquals(500, pending.amount, 0);
        // wallet() opens a fresh wallet screen, which before settlement must still show a zero
        // balance.
        assertTrue(shows(wallet(host, main)).contains("0.00元"));

        // Settling by pay id credits the 500 to the balance and the preset's 20 to the gift
        // balance, as the next two assertions check.
        wallets.settleRecharge(pending.payUuid);
        assertEquals(500, host.server().passenger(passenger.mobile).balance, 0);
        assertEquals(20, host.server().passenger(passenger.mobile).giftBalance, 0);
        Activity wallet = wallet(host, main);
        assertTrue(shows(wallet), shows(wallet).contains("500.00元"));
        Activity detail = open(host, wallet, R.id.tv_see_detail, BalanceDetailActivity.class);
        // The balance detail must list both the recharge and the gift as separate entries, the
        // gift showing 20.00.
        assertTrue(shows(detail), shows(detail).contains("支付宝充值") && shows(detail).contains("充值赠送")
                && shows(detail).contains("20.00"));
    }

    @Test
    public void aRechargeByWeChatOfAnAmountTypedInStaysUnpaidUntilSettled() throws Exception {
        Activity recharge = open(host, wallet(host, home(host)), R.id.tv_recharge, RechargeActivity.class);
        // The amount is typed into the field instead of choosing a preset.
        Screens.type(recharge, R.id.edit_money, "300");
        tapText(host, recharge, "微信支付");
        host.click(recharge, R.id.tv_btn_pay);
        assertTrue(host.await(() -> !wallets.pendingRecharges(passenger.mobile).isEmpty(), 5000));
        assertEquals("微信支付", wallets.pendingRecharges(passenger.mobile).get(0).method);
        assertEquals(300, wallets.pendingRecharges(passenger.mobile).get(0).amount, 0);
        // Gives any credit time to arrive; none may, since nothing settled the recharge, and the
        // recharge screen stays open.
        host.settle(1000);
        assertEquals(0, host.server().passenger(passenger.mobile).balance, 0);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aRechargeAboveTheLimitIsRefusedBeforeTheServer() throws Exception {
        Activity recharge = open(host, wallet(host, home(host)), R.id.tv_recharge, RechargeActivity.class);
        // 5001 is one above the 5000 limit named in the toast; the toast is read without waiting,
        // and no Alipay recharge call must reach the server.
        Screens.type(recharge, R.id.edit_money, "5001");
        tapText(host, recharge, "支付宝支付");
        host.click(recharge, R.id.tv_btn_pay);
        assertEquals("单笔最高充值5000元", Screens.toast());
        assertTrue(host.server().calls("token/pay/alipay/recharge").isEmpty());
    }

    @Test
    public void aRechargeByBankCardIsCreditedWithTheRightSmsCodeOnly() throws Exception {
        String number = WalletEndpoints.cardNumber("622202", 19);
        // The card is registered with its own phone, and the SMS code is then read from that
        // number, not from the passenger's.
        wallets.addBankCard(passenger.mobile, number, "13900001111", "张三", "110101199001011234");
        Activity recharge = open(host, wallet(host, home(host)), R.id.tv_recharge, RechargeActivity.class);
        tapText(host, recharge, "银行卡支付");
        host.click(recharge, R.id.tv_btn_pay);
        Activity code = host.next(5000);
        assertTrue(String.valueOf(code), code instanceof CardCodeActivity);
        assertTrue(host.await(() -> host.server().lastSmsCode("13900001111") != null, 5000));
        String sent = host.server().lastSmsCode("13900001111");

        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        enterCode(code, sent.equals("000000") ? "111111" : "000000");
        assertTrue(host.await(() -> "验证码错误".equals(Screens.toast()), 5000));
        // A wrong code must leave the balance at zero.
        assertEquals(0, host.server().passenger(passenger.mobile).balance, 0);

        enterCode(code, sent);
        // No amount was chosen or typed on the recharge screen, yet the correct code must raise
        // the balance to 100.
        assertTrue(host.await(() -> host.server().passenger(passenger.mobile).balance == 100, 5000));
    }

    /**
     * Clears every field from last to first, so digits from an earlier attempt don't remain, then
     * puts one character of digits into each field in order; more characters than fields would hit
     * a null child.
     */
    private void enterCode(Activity code, String digits) {
        ViewGroup input = code.findViewById(R.id.code_input);
        for (int i = input.getChildCount() - 1; i >= 0; i--) {
            ((EditText) input.getChildAt(i)).setText("");
        }
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
        host.settle(500);
    }

    @Test
    public void theCompanyAccountShowsItsLimits() throws Exception {
        // Seeds a company account with 2000 and 500: the wallet shows 1500.0, while the company
        // screen shows the 2000.0 figure.
        wallets.setCompanyAccount(passenger.mobile, "安达科技", 2000, 500);
        Activity wallet = wallet(host, home(host));
        assertTrue(shows(wallet), shows(wallet).contains("1500.0元"));
        Activity company = open(host, wallet, R.id.rl_business_account, BusinessAccountActivity.class);
        assertTrue(shows(company), shows(company).contains("安达科技") && shows(company).contains("2000.0元"));
    }
}
