/*
 * Robolectric tests walk the wallet's bank card screens through the Screens helpers: card list,
 * number input, bind, detail and unbind. They check the cards and passenger fields that
 * WalletEndpoints and the server hold. setUp signs in one passenger and ties WalletEndpoints to
 * the same server, so changes the app makes on the server can be read back directly. Card numbers
 * come from WalletEndpoints.cardNumber, given a prefix and a length. cardInput and bindScreen have
 * to run in that order, because each one starts from the screen the previous one opened.
 */
package anda.travel.passenger.module.bankcard;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anda.travel.passenger.R;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.passenger.module.wallet.Screens;
import anda.travel.stubserver.Passenger;
import anda.travel.stubserver.WalletEndpoints;

import static anda.travel.passenger.module.wallet.Screens.home;
import static anda.travel.passenger.module.wallet.Screens.open;
import static anda.travel.passenger.module.wallet.Screens.shows;
import static anda.travel.passenger.module.wallet.Screens.toast;
import static anda.travel.passenger.module.wallet.Screens.type;
import static anda.travel.passenger.module.wallet.Screens.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bank cards from the wallet: list, add (number checked), bind with an SMS code, detail and unbind */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class BankCardTest {

    private static final String ID_CARD = "110101199001011234";

    private AppHost host;
    private Passenger passenger;
    private WalletEndpoints wallets;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // This Passenger object is read again after binding, so the server's changes to actualName
        // and idcard show up on it.
        passenger = host.loggedInEarlier("13800000013");
        wallets = WalletEndpoints.of(host.server());
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The wallet's 银行卡 (no card yet), then 添加: the number input */
    private Activity cardInput(Activity main) throws Exception {
        Activity list = open(host, wallet(host, main), R.id.tv_card, CardListActivity.class);
        // On the empty card list, the title's right button opens the number input.
        return open(host, list, R.id.tx_head_right, CardInputActivity.class);
    }

    /** The number typed on the input screen and checked: the bind screen */
    private Activity bindScreen(Activity input, String number) throws Exception {
        type(input, R.id.edit_card, number);
        // open waits for CardBindActivity, so the number must pass both the local check and the
        // server's checkCard call.
        return open(host, input, R.id.tv_next, CardBindActivity.class);
    }

    @Test
    public void aCardIsAddedAndBoundWithTheSmsCodeAndListed() throws Exception {
        Activity main = home(host);
        String number = WalletEndpoints.cardNumber("622848", 19);
        Activity bind = bindScreen(cardInput(main), number);
        // The bank name shown on the bind screen follows from the card prefix used to build the
        // number.
        assertTrue(shows(bind), shows(bind).contains("中国农业银行"));

        type(bind, R.id.edit_name, "李四");
        type(bind, R.id.edit_id, ID_CARD);
        host.click(bind, R.id.tv_send);
        // The code is read from what the server recorded for this passenger's mobile, after the
        // send button triggered it.
        assertTrue(host.await(() -> host.server().lastSmsCode(passenger.mobile) != null, 5000));
        type(bind, R.id.edit_code, host.server().lastSmsCode(passenger.mobile));
        host.click(bind, R.id.tv_bind);
        assertTrue(host.await(() -> !wallets.bankCards(passenger.mobile).isEmpty(), 5000));
        assertEquals(number, wallets.bankCards(passenger.mobile).get(0).account);
        assertEquals("李四", wallets.bankCards(passenger.mobile).get(0).holderName);
        // the passenger had no real name: the holder's is theirs now
        assertEquals("李四", passenger.actualName);
        assertEquals(ID_CARD, passenger.idcard);
        assertTrue(host.await(bind::isFinishing, 3000));

        Activity list = open(host, wallet(host, main), R.id.tv_card, CardListActivity.class);
        // The list masks all but the last four digits. For a 19-digit number, substring(15) gives
        // exactly those four.
        assertTrue(shows(list), shows(list).contains("**** **** **** " + number.substring(15)));
    }

    @Test
    public void aWrongSmsCodeBindsNoCard() throws Exception {
        Activity bind = bindScreen(cardInput(home(host)), WalletEndpoints.cardNumber("622202", 19));
        type(bind, R.id.edit_name, "李四");
        type(bind, R.id.edit_id, ID_CARD);
        host.click(bind, R.id.tv_send);
        assertTrue(host.await(() -> host.server().lastSmsCode(passenger.mobile) != null, 5000));
        String code = host.server().lastSmsCode(passenger.mobile);
        // The typed code always differs from the one that was sent. If 000000 was sent, 111111 is
        // typed instead.
        type(bind, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        host.click(bind, R.id.tv_bind);
        assertTrue(host.await(() -> "验证码错误".equals(toast()), 5000));
        assertTrue(wallets.bankCards(passenger.mobile).isEmpty());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aWrongCardNumberIsRefused() throws Exception {
        Activity input = cardInput(home(host));
        // Eleven digits are refused on the screen itself, so no checkCard call reaches the server.
        type(input, R.id.edit_card, "62220212345");
        host.click(input, R.id.tv_next);
        assertEquals(input.getString(R.string.card_hint_right_number), toast());
        assertTrue(host.server().calls("token/bank/checkCard").isEmpty());

        String valid = WalletEndpoints.cardNumber("622202", 19);
        char last = valid.charAt(18);
        // Only the last digit is changed, and 9 wraps to 0. The length stays 19, so the local
        // check passes and the server refuses the number.
        type(input, R.id.edit_card, valid.substring(0, 18) + (last == '9' ? '0' : (char) (last + 1)));
        host.click(input, R.id.tv_next);
        assertTrue(host.await(() -> "银行卡号有误，请重新输入".equals(toast()), 5000));
        assertFalse(input.isFinishing());
    }

    @Test
    public void aCardsDetailShowsItAndUnbindsIt() throws Exception {
        String number = WalletEndpoints.cardNumber("622588", 16);
        // The card is stored directly on the server, so the list already shows it when opened.
        wallets.addBankCard(passenger.mobile, number, passenger.mobile, "李四", ID_CARD);
        Activity list = open(host, wallet(host, home(host)), R.id.tv_card, CardListActivity.class);
        Activity detail = open(host, list, R.id.lay_item, CardDetailActivity.class);
        // For the 16-digit number, substring(12) is the last four digits shown on the detail
        // screen.
        assertTrue(shows(detail), shows(detail).contains("招商银行") && shows(detail).contains(number.substring(12))
                && shows(detail).contains("50000元"));

        host.click(detail, R.id.tv_next);
        // Unbinding asks for confirmation first. The card is removed only after the dialog is
        // confirmed.
        Screens.confirmDialog(host);
        assertTrue(host.await(() -> wallets.bankCards(passenger.mobile).isEmpty(), 5000));
        assertTrue(host.await(detail::isFinishing, 3000));
    }
}
