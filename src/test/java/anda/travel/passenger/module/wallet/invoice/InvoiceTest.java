/*
 * Checks the invoice flows against the stub server. paidTrip seeds trips paid from the balance,
 * invoices() opens the invoice screen from home through the wallet, and each test invoices either
 * by trip or by amount through the shared info form. A successful submit is checked on the detail
 * screen and in the invoices and linked orders that WalletEndpoints reads from the stub. A refused
 * input is checked by its toast, the submit button's enabled state and the absence of stored
 * invoices or invoice calls. The sum of the seeded fares sets the invoiceable total, so each
 * test's fares decide which limits it reaches.
 */
package anda.travel.passenger.module.wallet.invoice;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.host.AppHost;
import anda.travel.passenger.module.wallet.Screens;
import anda.travel.passenger.module.wallet.invoice.detail.InvoiceDetailActivity;
import anda.travel.passenger.module.wallet.invoice.historyinvoice.HistoryInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.invoiceinfo.InvoiceInfoActivity;
import anda.travel.passenger.module.wallet.invoice.moneyinvoice.MoneyInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.routeinvoice.RouteInvoiceActivity;
import anda.travel.stubserver.Order;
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

/** Invoices from the wallet: by trip, by amount, the form, history and detail */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class InvoiceTest {

    private AppHost host;
    private Passenger passenger;
    /**
     * Reads the invoices the stub recorded for a passenger and the orders linked to each one.
     */
    private WalletEndpoints wallets;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        passenger = host.loggedInEarlier("13800000014");
        wallets = WalletEndpoints.of(host.server());
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A trip the passenger took and paid from the balance */
    private Order paidTrip(String from, String to, double fare) {
        // The order is created and filled while the store's lock is held, and it is returned from
        // inside that block.
        synchronized (host.server().store()) {
            Order trip = host.server().addOrder(passenger.mobile, "ENTBUSINESS_SPECIAL");
            // originTitle and destTitle are the texts the by-trip list shows, as the first test
            // asserts.
            trip.fields.put("originTitle", from);
            trip.fields.put("destTitle", to);
            trip.state = Order.State.PAID;
            trip.paidBy = "余额支付";
            // The paid amount is what the invoiceable total adds up.
            trip.paidAmount = fare;
            return trip;
        }
    }

    /**
     * Opens home, then the wallet, then the invoice entry; each Screens step waits for its screen
     * and checks its type.
     */
    private Activity invoices() throws Exception {
        return open(host, wallet(host, home(host)), R.id.ll_invoice, InvoiceActivity.class);
    }

    @Test
    public void twoPaidTripsAreInvoicedForTheirSumAndLeaveTheList() throws Exception {
        Order first = paidTrip("合肥南站", "政务区", 60);
        Order second = paidTrip("滨湖", "合肥站", 40.5);
        Activity invoices = invoices();
        // The total is 60 + 40.5 = 100.50, shown on the invoice screen before any trip is chosen.
        assertTrue(shows(invoices), shows(invoices).contains("100.50"));
        Activity trips = open(host, invoices, R.id.ll_invoice_by_trip, RouteInvoiceActivity.class);
        assertTrue(shows(trips), shows(trips).contains("合肥南站") && shows(trips).contains("滨湖"));

        // Select all picks both trips, and the running total is shown with the currency sign.
        host.click(trips, R.id.cb_select_all);
        assertTrue(shows(trips), shows(trips).contains("￥100.50"));
        Activity form = open(host, trips, R.id.tv_next, InvoiceInfoActivity.class);
        type(form, R.id.tv_invoice_title, "张三");
        type(form, R.id.tv_email, "zhangsan@example.com");
        host.click(form, R.id.tv_btn_submit);

        // Submitting must open the detail screen straight away, with the sum and the email shown.
        Activity detail = host.next(5000);
        assertTrue(String.valueOf(detail), detail instanceof InvoiceDetailActivity);
        assertTrue(shows(detail), shows(detail).contains("￥100.50") && shows(detail).contains("zhangsan@example.com"));
        // Exactly one invoice must be stored, for 100.5, with the typed title.
        List<InvoiceEntity> recorded = wallets.invoices(passenger.mobile);
        assertEquals(1, recorded.size());
        assertEquals(100.5, recorded.get(0).getMoney(), 0.001);
        assertEquals("张三", recorded.get(0).getHeader());
        // Its linked orders must be both trips' uuids, compared as sets so their order doesn't
        // matter.
        assertEquals(new HashSet<>(Arrays.asList(first.uuid, second.uuid)),
                new HashSet<>(wallets.invoiceOrders(recorded.get(0).getUuid())));

        // Reopened from the same invoice screen, the by-trip list is now empty because both trips
        // have been invoiced.
        Activity again = open(host, invoices, R.id.ll_invoice_by_trip, RouteInvoiceActivity.class);
        assertTrue(shows(again), again.findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void aCompanyInvoiceByAmountIsRecordedAndShownInTheHistoryAndItsDetail() throws Exception {
        // A single 300 fare makes 150 an amount within the invoiceable total.
        paidTrip("合肥南站", "政务区", 300);
        Activity invoices = invoices();
        Activity byAmount = open(host, invoices, R.id.ll_invoice_by_money, MoneyInvoiceActivity.class);
        type(byAmount, R.id.edit_money, "150");
        Activity form = open(host, byAmount, R.id.tv_btn_next, InvoiceInfoActivity.class);
        // The company option is recorded as invoice type 2, and the tax number typed below is
        // stored as the duty paragraph.
        host.click(form, R.id.rb_company);
        type(form, R.id.tv_invoice_title, "安达科技有限公司");
        type(form, R.id.et_ein, "91340100MA2N0XXX1A");
        type(form, R.id.tv_email, "finance@example.com");
        host.click(form, R.id.tv_btn_submit);
        // The submit is asynchronous here, so the test waits until the server holds the invoice.
        assertTrue(host.await(() -> !wallets.invoices(passenger.mobile).isEmpty(), 5000));
        InvoiceEntity invoice = wallets.invoices(passenger.mobile).get(0);
        assertEquals(2, invoice.getType());
        assertEquals(150, invoice.getMoney(), 0.001);
        assertEquals("91340100MA2N0XXX1A", invoice.getDutyParagraph());

        Activity history = open(host, invoices, R.id.ll_invoice_history, HistoryInvoiceActivity.class);
        // History lists the invoice by its title with a pending status, and tapping that title
        // opens the detail screen.
        assertTrue(shows(history), shows(history).contains("抬头：安达科技有限公司") && shows(history).contains("待开票"));
        Screens.tapText(host, history, "抬头：安达科技有限公司");
        Activity detail = host.next(5000);
        assertTrue(String.valueOf(detail), detail instanceof InvoiceDetailActivity);
        assertTrue(shows(detail), shows(detail).contains("￥150.00") && shows(detail).contains("安达科技有限公司"));
    }

    @Test
    public void anAmountOutsideTheInvoiceableRangeIsRefused() throws Exception {
        // One 120 fare makes the total 120, so 150 is over it and 30 is under the 100.0 minimum
        // named in the second toast.
        paidTrip("合肥南站", "政务区", 120);
        Activity byAmount = open(host, invoices(), R.id.ll_invoice_by_money, MoneyInvoiceActivity.class);
        type(byAmount, R.id.edit_money, "150");
        host.click(byAmount, R.id.tv_btn_next);
        assertEquals("开票金额不能大于可开票额度", toast());
        type(byAmount, R.id.edit_money, "30");
        host.click(byAmount, R.id.tv_btn_next);
        assertEquals("开票金额不能少于100.0元", toast());
        // Neither refused amount may store an invoice.
        assertTrue(wallets.invoices(passenger.mobile).isEmpty());
    }

    @Test
    public void theFormRefusesAnEmptyTitle() throws Exception {
        paidTrip("合肥南站", "政务区", 120);
        Activity byAmount = open(host, invoices(), R.id.ll_invoice_by_money, MoneyInvoiceActivity.class);
        // 100 is at the minimum and within the 120 total, so the next tap opens the form.
        type(byAmount, R.id.edit_money, "100");
        Activity form = open(host, byAmount, R.id.tv_btn_next, InvoiceInfoActivity.class);
        type(form, R.id.tv_email, "zhangsan@example.com");
        // With no title the submit button must be disabled, yet a click through host.click still
        // gives the title prompt toast.
        assertFalse(form.findViewById(R.id.tv_btn_submit).isEnabled());
        host.click(form, R.id.tv_btn_submit);
        assertEquals("请输入发票抬头", toast());
        // a title makes the electronic invoice complete; paper wants the receiver too
        type(form, R.id.tv_invoice_title, "张三");
        assertTrue(form.findViewById(R.id.tv_btn_submit).isEnabled());
        host.click(form, R.id.rb_paper);
        assertFalse(form.findViewById(R.id.tv_btn_submit).isEnabled());
        // None of these attempts may send an invoice add request to the server.
        assertTrue(host.server().calls("token/user/info/invoice/add").isEmpty());
    }
}
