// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Wallet endpoints (UserApi, OrderApi): balance and frozen money, the invoiceable amount and the
// company account on the passenger's detail; balance records; recharge amounts; recharge by
// Alipay / WeChat Pay (answered unpaid: only settleRecharge, a control call, credits the
// balance) and by bank card with an SMS code (credited once the code is right); bank cards:
// number check (bank by the card's BIN, Luhn check), SMS code, bind, list, unbind, and paying an
// order with the card and an SMS code; invoices: paid orders not invoiced yet, asking for an
// invoice by trips or by amount (the trips leave the list), history; family accounts (kinship):
// list, bind, rename and unbind from either side, the orders a family account paid, and paying
// an order from the payer's balance. Bank accounts arrive encrypted by the app's
// anda.travel.utils.AccountEncryptor ("enc:" + Base64(AES)): decrypted here.
// Control calls for tests and the start command (WalletEndpoints.of(server)): pendingRecharges,
// settleRecharge, setCompanyAccount, bankCards, kinships, invoices, cardNumber.
package anda.travel.stubserver;

import anda.travel.passenger.client.constants.ProtocolCodes;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankCardPayEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WalletEndpoints {

    /** 银行卡的 SMS code type (Store.SmsCode.type; 1 is the login code) */
    static final int SMS_BANK_CARD = 3;
    static final String PAY_BANK_CARD = "银行卡支付";
    static final String PAY_KINSHIP = "亲情账户支付";
    /** recharge pay types (token/pay/payType/list type 2) */
    static final int PAY_TYPES_RECHARGE = 2;
    static final int PAGE_SIZE = 10;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]|\\d{15}");
    /** AccountEncryptor's scheme: "enc:" + Base64(AES/ECB/PKCS5Padding, key "anda.travel.acct") */
    private static final String ENCRYPTED_PREFIX = "enc:";
    private static final byte[] ACCOUNT_KEY = "anda.travel.acct".getBytes(StandardCharsets.UTF_8);

    private static final Map<StubServer, WalletEndpoints> INSTANCES = new WeakHashMap<>();

    /** A bank the server knows: cards whose number starts with bin */
    public static class Bank {
        public final String bin;
        public final String bankId;
        public final String bankName;
        /** 1 信用卡 2 储蓄卡 */
        public final int cardType;
        /** 单笔限额 (元) */
        public final String singleLimit;

        public Bank(String bin, String bankId, String bankName, int cardType, String singleLimit) {
            this.bin = bin;
            this.bankId = bankId;
            this.bankName = bankName;
            this.cardType = cardType;
            this.singleLimit = singleLimit;
        }
    }

    /** A card bound by a passenger */
    public static class BankCard {
        public final String uuid;
        public final String passengerUuid;
        /** the card number, decrypted */
        public final String account;
        public final Bank bank;
        /** the phone the bank knows (SMS codes go there) */
        public final String mobile;
        public final String holderName;
        public final String holderId;
        public final long boundAt = System.currentTimeMillis();

        BankCard(String uuid, String passengerUuid, String account, Bank bank, String mobile,
                 String holderName, String holderId) {
            this.uuid = uuid;
            this.passengerUuid = passengerUuid;
            this.account = account;
            this.bank = bank;
            this.mobile = mobile;
            this.holderName = holderName;
            this.holderId = holderId;
        }
    }

    /** A recharge: by Alipay / WeChat Pay it waits for settleRecharge, by bank card it is settled at once */
    public static class Recharge {
        public final String payUuid;
        public final String passengerUuid;
        public final String method;
        public final double amount;
        /** the gift the recharge amount earns (rechargeSettings) */
        public final double gift;
        public final long time = System.currentTimeMillis();
        public boolean settled;

        Recharge(String payUuid, String passengerUuid, String method, double amount, double gift) {
            this.payUuid = payUuid;
            this.passengerUuid = passengerUuid;
            this.method = method;
            this.amount = amount;
            this.gift = gift;
        }
    }

    /** A family account: the main account (payer) pays the trips of the relative (sub account, by mobile) */
    public static class Kinship {
        public final String uuid;
        public final String mainUuid;
        public String mainNickname;
        public final String subMobile;
        public String subNickname;
        public final long createdAt = System.currentTimeMillis();

        Kinship(String uuid, String mainUuid, String mainNickname, String subMobile, String subNickname) {
            this.uuid = uuid;
            this.mainUuid = mainUuid;
            this.mainNickname = mainNickname;
            this.subMobile = subMobile;
            this.subNickname = subNickname;
        }
    }

    /** The company (企业) account of a passenger: a monthly limit (-1 无限制) and what was used this month */
    public static class CompanyAccount {
        public String name;
        public double monthLimit;
        public double used;

        CompanyAccount(String name, double monthLimit) {
            this.name = name;
            this.monthLimit = monthLimit;
        }

        double remaining() {
            return monthLimit < 0 ? -1 : Math.max(0, round(monthLimit - used));
        }
    }

    /** A change of a passenger's balance not seen on the orders (recharges, gifts, family payments) */
    static class BalanceRecord {
        final String passengerUuid;
        final String remark;
        final double money;
        final long time = System.currentTimeMillis();

        BalanceRecord(String passengerUuid, String remark, double money) {
            this.passengerUuid = passengerUuid;
            this.remark = remark;
            this.money = money;
        }
    }

    /** 充值设置 (token/user/info/rechargeSetting/list): amount, gift, and the range the gift rate holds for */
    public final List<RechargeEntity> rechargeSettings = new ArrayList<>();
    /** the banks whose cards can be bound */
    public final List<Bank> banks = new ArrayList<>();
    /** the smallest and largest single recharge (元) */
    public double minRecharge = 1;
    public double maxRecharge = 5000;

    private final StubServer server;
    private final Store store;
    private final Random random = new Random();

    private final List<BankCard> cards = new ArrayList<>();
    private final Map<String, Recharge> recharges = new LinkedHashMap<>();
    /** bank card payments and recharges by serial number: the order paid (null for a recharge) */
    private final Map<String, String> bankPayments = new LinkedHashMap<>();
    private final List<InvoiceEntity> invoices = new ArrayList<>();
    /** the orders each invoice (by trips) covers */
    private final Map<String, List<String>> invoiceOrders = new LinkedHashMap<>();
    /** orders invoiced by trip */
    private final Set<String> invoicedOrders = new LinkedHashSet<>();
    private final List<Kinship> kinshipList = new ArrayList<>();
    /** orders paid by a family account: order uuid -> kinship uuid */
    private final Map<String, String> kinshipOrders = new LinkedHashMap<>();
    private final Map<String, CompanyAccount> companyAccounts = new LinkedHashMap<>();
    private final List<BalanceRecord> balanceRecords = new ArrayList<>();

    WalletEndpoints(StubServer server, Store store) {
        this.server = server;
        this.store = store;
        int[][] settings = {{100, 0}, {300, 10}, {500, 20}, {1000, 50}, {3000, 200}, {5000, 500}};
        for (int i = 0; i < settings.length; i++) {
            RechargeEntity setting = new RechargeEntity();
            setting.setUuid(store.newId("RCHG"));
            setting.setRchgName("充" + settings[i][0] + "送" + settings[i][1]);
            setting.setMoneyRchg(settings[i][0]);
            setting.setMoneyGift(settings[i][1]);
            setting.setLimitLower(settings[i][0]);
            setting.setLimitUpper(i + 1 < settings.length ? settings[i + 1][0] : 5001);
            setting.setRchgRate(settings[i][1] / (float) settings[i][0]);
            rechargeSettings.add(setting);
        }
        banks.add(new Bank("622202", "ICBC", "中国工商银行", 2, "50000"));
        banks.add(new Bank("622848", "ABC", "中国农业银行", 2, "50000"));
        banks.add(new Bank("621700", "CCB", "中国建设银行", 2, "50000"));
        banks.add(new Bank("622588", "CMB", "招商银行", 2, "50000"));
        banks.add(new Bank("622575", "CMB", "招商银行", 1, "20000"));
        banks.add(new Bank("436742", "CCB", "中国建设银行", 1, "20000"));
        synchronized (INSTANCES) {
            INSTANCES.put(server, this);
        }
    }

    /** The wallet endpoints of the server, for their control calls */
    public static WalletEndpoints of(StubServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    void register(Map<String, Route> routes) {
        Route detail = routes.get("token/user/info/detail");
        routes.put("token/user/info/detail", call -> passengerDetail(call, detail));
        routes.put("token/user/info/balance/list", this::balanceDetails);
        routes.put("token/user/info/rechargeSetting/list", call -> new ArrayList<>(rechargeSettings));
        routes.put("token/pay/alipay/recharge", call -> startRecharge(call, OrderEndpoints.PAY_ALIPAY));
        routes.put("token/pay/wx/recharge", call -> startRecharge(call, OrderEndpoints.PAY_WECHAT));
        Route payTypes = routes.get("token/pay/payType/list");
        routes.put("token/pay/payType/list", call -> payTypes(call, payTypes));
        routes.put("token/bankCard/getRechargeCode", call -> sendCardCode(callersCard(call)));
        routes.put("token/pay/bankCard/recharge", this::rechargeWithCard);
        routes.put("token/pay/bankCard/rechargeCheck", this::bankPaymentResult);
        routes.put("token/bank/getPayCode", this::sendPayCode);
        routes.put("token/pay/bankCard/tradeUrl", this::payWithCard);
        routes.put("token/bank/checkCard", call -> cardEntity(checkCard(call.param("bankAccount")), null));
        routes.put("token/pass/bank/validateCode", this::sendBindCode);
        routes.put("token/pass/bank/binding", this::bindCard);
        routes.put("token/pass/bank/list", this::listCards);
        routes.put("token/pass/bank/remove", this::removeCard);
        routes.put("invoice/list", this::invoiceableOrders);
        routes.put("token/user/info/invoice/add", this::addInvoice);
        routes.put("token/user/info/invoice/list", this::listInvoices);
        routes.put("token/user/info/family/list", this::listKinships);
        routes.put("token/user/info/family/add", this::addKinship);
        routes.put("token/user/info/mainFamily/edit", call -> renameKinship(call, true));
        routes.put("token/user/info/subFamily/edit", call -> renameKinship(call, false));
        routes.put("token/user/info/mainFamily/cancel", call -> cancelKinship(call, true));
        routes.put("token/user/info/subFamily/cancel", call -> cancelKinship(call, false));
        routes.put("token/user/info/mainFamily/detail", call -> kinshipOrders(call, true));
        routes.put("token/user/info/subFamily/detail", call -> kinshipOrders(call, false));
        routes.put("token/pay/family/tradeUrl", this::payWithKinship);
    }

    // ------------------------------------------------------------------ passenger, balance

    /** 乘客信息: the account's answer, with the invoiceable amount, the recharge offer and the company account */
    private Object passengerDetail(Call call, Route detail) {
        Object answer = detail != null ? detail.handle(call) : call.passenger().toEntity();
        if (answer instanceof PassengerEntity) {
            PassengerEntity entity = (PassengerEntity) answer;
            Passenger passenger = call.passenger();
            entity.setInvoiceBalance(invoiceBalance(passenger));
            RechargeEntity best = rechargeSettings.isEmpty() ? null : rechargeSettings.get(rechargeSettings.size() - 1);
            if (best != null && best.getMoneyGift() > 0) {
                entity.setRecharge(best.getRchgName());
            }
            CompanyAccount company = companyAccounts.get(passenger.uuid);
            if (company != null) {
                entity.setCoporateStatus(1);
                entity.setEntCorporateName(company.name);
                entity.setCoporateBalance(company.remaining());
                entity.setCoporateTotalBalance(company.monthLimit);
            }
        }
        return answer;
    }

    /** 余额明细 (nowPage): recharges, gifts, family payments and the trips paid from the balance, newest first */
    private Object balanceDetails(Call call) {
        Passenger passenger = call.passenger();
        List<BalanceDetailEntity> all = new ArrayList<>();
        for (BalanceRecord record : balanceRecords) {
            if (record.passengerUuid.equals(passenger.uuid)) {
                all.add(balanceEntity(record.remark, record.money, record.time));
            }
        }
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && OrderEndpoints.PAY_BALANCE.equals(order.paidBy)) {
                Long paidAt = order.reachedAt.get(Order.State.PAID);
                all.add(balanceEntity("行程支付", -order.paidAmount, paidAt != null ? paidAt : order.createdAt));
            }
        }
        all.sort(Comparator.comparingLong(BalanceDetailEntity::getCreateTime).reversed());
        return page(all, call.intParam("nowPage", 1));
    }

    private static BalanceDetailEntity balanceEntity(String remark, double money, long time) {
        BalanceDetailEntity entity = new BalanceDetailEntity();
        entity.setRemark(remark);
        entity.setMoney(String.format(Locale.ROOT, "%.2f", money));
        entity.setCreateTime(time);
        return entity;
    }

    private void credit(Passenger passenger, double cash, double gift, String remark) {
        passenger.balance = round(passenger.balance + cash);
        passenger.giftBalance = round(passenger.giftBalance + gift);
        balanceRecords.add(new BalanceRecord(passenger.uuid, remark, cash));
        if (gift > 0) {
            balanceRecords.add(new BalanceRecord(passenger.uuid, "充值赠送", gift));
        }
    }

    /**
     * Takes amount from the balance (cash first, then gift), or shortMessage (余额不足); every pay
     * route uses it. Gives the part taken from the cash balance (the rest came from the gift balance)
     */
    static double debit(Passenger passenger, double amount, String shortMessage) {
        if (passenger.balance + passenger.giftBalance + 1e-9 < amount) {
            throw new ApiError(ApiError.TOAST, shortMessage);
        }
        double fromBalance = Math.min(passenger.balance, amount);
        passenger.balance = round(passenger.balance - fromBalance);
        passenger.giftBalance = round(passenger.giftBalance - (amount - fromBalance));
        return fromBalance;
    }

    // ------------------------------------------------------------------ recharge

    /**
     * The gift a recharge of amount earns: the rate of the highest setting it reaches, in decimals
     * (a setting's own amount earns exactly its gift), rounded down to the cent
     */
    double giftFor(double amount) {
        RechargeEntity reached = null;
        for (RechargeEntity setting : rechargeSettings) {
            if (amount >= setting.getLimitLower() && setting.getMoneyRchg() > 0) {
                reached = setting;
            }
        }
        if (reached == null) {
            return 0;
        }
        return BigDecimal.valueOf(amount).multiply(new BigDecimal(Float.toString(reached.getMoneyGift())))
                .divide(new BigDecimal(Float.toString(reached.getMoneyRchg())), 2, RoundingMode.DOWN).doubleValue();
    }

    private double rechargeAmount(Call call) {
        double amount = call.doubleParam("money", 0);
        if (amount < minRecharge || amount > maxRecharge) {
            throw new ApiError(ApiError.TOAST, String.format(Locale.ROOT, "单笔充值金额为%.0f-%.0f元", minRecharge, maxRecharge));
        }
        return round(amount);
    }

    /** 支付宝 / 微信充值 (money): unpaid until settleRecharge */
    private Object startRecharge(Call call, String method) {
        double amount = rechargeAmount(call);
        Recharge recharge = new Recharge(store.newId("RECHARGE"), call.passenger().uuid, method, amount, giftFor(amount));
        recharges.put(recharge.payUuid, recharge);
        if (OrderEndpoints.PAY_WECHAT.equals(method)) {
            WechatEntity wechat = new WechatEntity();
            wechat.setAppid(String.valueOf(store.seed.appConfig.get("wechatAppId")));
            wechat.setPartnerid("1900000109");
            wechat.setPrepayid(recharge.payUuid);
            wechat.setPackageValue("Sign=WXPay");
            wechat.setNoncestr(store.newToken().substring(0, 16));
            wechat.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
            wechat.setSign(store.newToken().toUpperCase(Locale.ROOT));
            return wechat;
        }
        return "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + recharge.payUuid
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", amount);
    }

    private void settle(Recharge recharge) {
        Passenger passenger = store.passengers.get(recharge.passengerUuid);
        recharge.settled = true;
        if (passenger != null) {
            String by = OrderEndpoints.PAY_ALIPAY.equals(recharge.method) ? "支付宝"
                    : OrderEndpoints.PAY_WECHAT.equals(recharge.method) ? "微信" : "银行卡";
            credit(passenger, recharge.amount, recharge.gift, by + "充值");
        }
    }

    /** 银行卡充值 (bankCardUuid, money, identifyCode): the code sent to the card's phone settles it */
    private Object rechargeWithCard(Call call) {
        BankCard card = callersCard(call);
        double amount = rechargeAmount(call);
        checkSmsCode(card.mobile, call.param("identifyCode"));
        Recharge recharge = new Recharge(store.newId("RECHARGE"), call.passenger().uuid, PAY_BANK_CARD, amount, giftFor(amount));
        recharges.put(recharge.payUuid, recharge);
        settle(recharge);
        bankPayments.put(recharge.payUuid, null);
        BankcardPayResult result = new BankcardPayResult();
        result.setSerialNumber(recharge.payUuid);
        result.setSuccess(true);
        return result;
    }

    /** 银行卡充值 / 支付结果 (serialNumber) */
    private Object bankPaymentResult(Call call) {
        String serialNumber = call.require("serialNumber");
        if (!bankPayments.containsKey(serialNumber)) {
            throw new ApiError(ApiError.TOAST, "交易不存在");
        }
        BankcardRechargeResult result = new BankcardRechargeResult();
        result.setOrderUuid(bankPayments.get(serialNumber));
        result.setSuccess(1);
        return result;
    }

    // ------------------------------------------------------------------ pay types, paying orders

    /** 支付方式: the order endpoints' list, with 银行卡支付 for recharges and 亲情账户支付 when someone pays for the caller */
    @SuppressWarnings("unchecked")
    private Object payTypes(Call call, Route base) {
        List<PayTypeEntity> list = new ArrayList<>();
        Object answer = base != null ? base.handle(call) : null;
        if (answer instanceof List) {
            list.addAll((List<PayTypeEntity>) answer);
        }
        Passenger passenger = call.passenger();
        if (call.intParam("type", 1) == PAY_TYPES_RECHARGE) {
            List<BankCardPayEntity> cardData = new ArrayList<>();
            for (BankCard card : cardsOf(passenger)) {
                BankCardPayEntity entity = new BankCardPayEntity();
                entity.setUuid(card.uuid);
                entity.setMobile(card.mobile);
                cardData.add(entity);
            }
            list.add(payType(PAY_BANK_CARD, JSON.toJSONString(cardData)));
        } else {
            List<KinshipEntity> payers = new ArrayList<>();
            for (Kinship kinship : kinshipList) {
                if (kinship.subMobile.equals(passenger.mobile)) {
                    payers.add(kinshipEntity(kinship));
                }
            }
            if (!payers.isEmpty()) {
                list.add(payType(PAY_KINSHIP, JSON.toJSONString(payers)));
            }
        }
        return list;
    }

    private static PayTypeEntity payType(String name, String data) {
        PayTypeEntity payType = new PayTypeEntity();
        payType.setPayType(name);
        payType.setData(data);
        return payType;
    }

    /** The caller's order named by orderUuid, with something to pay now */
    private Order orderToPay(Call call) {
        Order order = store.orders.get(call.require("orderUuid"));
        if (order == null || !order.passengerUuid.equals(call.passenger().uuid)) {
            throw new ApiError(ApiError.TOAST, "订单不存在");
        }
        if (order.paidBy != null) {
            throw new ApiError(ApiError.TOAST, "订单已支付");
        }
        if (OrderEndpoints.payStatus(order) != OrderEndpoints.PAY_STATUS_UNPAID) {
            throw new ApiError(ApiError.TOAST, "订单当前无需支付");
        }
        return order;
    }

    /** The order is paid (a trip moves to 已支付, with its push), as the order endpoints mark it */
    private void markPaid(Order order, String method, double amount) {
        order.paidBy = method;
        order.paidAmount = amount;
        order.pendingPayment = null;
        if (order.state == Order.State.TO_PAY) {
            server.moveOrder(order.uuid, Order.State.PAID);
        } else {
            JSONObject data = new JSONObject(true);
            data.put("orderUuid", order.uuid);
            data.put("mainStatus", order.state.mainStatus);
            data.put("subStatus", order.state.subStatus);
            server.push(order.passengerUuid, 10209 /* SocketOpCodes.ORDER_CHANGED */, data);
        }
    }

    /** 银行卡支付验证码 (bankCardUuid, orderUuid) */
    private Object sendPayCode(Call call) {
        BankCard card = callersCard(call);
        orderToPay(call);
        return sendCardCode(card);
    }

    /** 银行卡支付 (bankCardUuid, orderUuid, identifyCode): the right code pays the amount due */
    private Object payWithCard(Call call) {
        BankCard card = callersCard(call);
        Order order = orderToPay(call);
        checkSmsCode(card.mobile, call.param("identifyCode"));
        markPaid(order, PAY_BANK_CARD, OrderEndpoints.amountDue(order));
        String serialNumber = store.newId("BANKPAY");
        bankPayments.put(serialNumber, order.uuid);
        BankcardPayResult result = new BankcardPayResult();
        result.setOrderUuid(order.uuid);
        result.setSerialNumber(serialNumber);
        result.setSuccess(true);
        return result;
    }

    /** 亲情账户支付 (orderUuid, familyAccountUuid): the payer's balance pays the relative's order */
    private Object payWithKinship(Call call) {
        Order order = orderToPay(call);
        Kinship kinship = kinship(call.require("familyAccountUuid"));
        if (kinship == null || !kinship.subMobile.equals(call.passenger().mobile)) {
            throw new ApiError(ApiError.TOAST, "亲情账户不存在");
        }
        payByKinship(order.uuid, kinship.uuid);
        call.msg = "支付成功";
        return null;
    }

    // ------------------------------------------------------------------ bank cards

    /** The bank of a card number (decrypted), or 银行卡号有误 / 暂不支持该银行的卡 */
    private Bank checkCard(String encryptedAccount) {
        String account = decrypt(encryptedAccount);
        if (account == null || !account.matches("\\d{16,19}") || !luhn(account)) {
            throw new ApiError(ApiError.TOAST, "银行卡号有误，请重新输入");
        }
        for (Bank bank : banks) {
            if (account.startsWith(bank.bin)) {
                return bank;
            }
        }
        throw new ApiError(ApiError.TOAST, "暂不支持该银行的卡");
    }

    private BankCardEntity cardEntity(Bank bank, BankCard card) {
        BankCardEntity entity = new BankCardEntity();
        entity.setBankId(bank.bankId);
        entity.setBankName(bank.bankName);
        entity.setCardType(bank.cardType);
        entity.setSingleLimit(bank.singleLimit);
        entity.setLogoUrl(store.seed.image("files/bank/" + bank.bankId + ".png"));
        if (card != null) {
            entity.setPassBankcardUuid(card.uuid);
            entity.setBankAccount(mask(card.account));
            entity.setMobile(card.mobile);
        }
        return entity;
    }

    /** The holder's fields of a bind request, checked: the bank, the decrypted number */
    private Bank checkBindRequest(Call call) {
        Bank bank = checkCard(call.param("bankAccount"));
        if (isEmpty(call.param("cardHolderName"))) {
            throw new ApiError(ApiError.TOAST, "请输入持卡人姓名");
        }
        if (call.param("cardHolderId") == null || !ID_CARD.matcher(call.param("cardHolderId")).matches()) {
            throw new ApiError(ApiError.TOAST, "请输入正确的身份证号");
        }
        checkMobile(call.param("mobile"));
        if (bank.cardType == 1 && (isEmpty(call.param("expiredDate")) || isEmpty(call.param("cvv2")))) {
            throw new ApiError(ApiError.TOAST, "请输入信用卡有效期和安全码");
        }
        String account = decrypt(call.param("bankAccount"));
        for (BankCard card : cards) {
            if (card.account.equals(account)) {
                throw new ApiError(ApiError.TOAST, "该银行卡已绑定");
            }
        }
        return bank;
    }

    /** 绑卡验证码 (cardType, cardHolderName, cardHolderId, mobile, bankAccount...): sent to mobile */
    private Object sendBindCode(Call call) {
        checkBindRequest(call);
        sendSmsCode(call.param("mobile"));
        call.msg = "验证码已发送";
        return "验证码已发送";
    }

    /**
     * 绑定银行卡 (the same fields, validateCode, bankName, bankId). A passenger without a real name
     * takes the holder's name and ID number: the real name CertActivity then asks to certify
     */
    private Object bindCard(Call call) {
        Bank bank = checkBindRequest(call);
        String mobile = call.param("mobile");
        checkSmsCode(mobile, call.param("validateCode"));
        Passenger passenger = call.passenger();
        BankCard card = new BankCard(store.newId("BANKCARD"), passenger.uuid, decrypt(call.param("bankAccount")),
                bank, mobile, call.param("cardHolderName"), call.param("cardHolderId"));
        cards.add(card);
        if (isEmpty(passenger.actualName)) {
            passenger.actualName = card.holderName;
            passenger.idcard = card.holderId;
        }
        call.msg = "绑定成功";
        return cardEntity(bank, card);
    }

    private Object listCards(Call call) {
        List<BankCardEntity> list = new ArrayList<>();
        for (BankCard card : cardsOf(call.passenger())) {
            list.add(cardEntity(card.bank, card));
        }
        return list;
    }

    /** 解绑 (passBankcardUuid) */
    private Object removeCard(Call call) {
        BankCard card = card(call.passenger(), call.require("passBankcardUuid"));
        cards.remove(card);
        call.msg = "解绑成功";
        return card.uuid;
    }

    /** The caller's card named by bankCardUuid */
    private BankCard callersCard(Call call) {
        return card(call.passenger(), call.require("bankCardUuid"));
    }

    private BankCard card(Passenger passenger, String uuid) {
        for (BankCard card : cards) {
            if (card.uuid.equals(uuid) && card.passengerUuid.equals(passenger.uuid)) {
                return card;
            }
        }
        throw new ApiError(ApiError.TOAST, "银行卡不存在");
    }

    private List<BankCard> cardsOf(Passenger passenger) {
        List<BankCard> list = new ArrayList<>();
        for (BankCard card : cards) {
            if (card.passengerUuid.equals(passenger.uuid)) {
                list.add(card);
            }
        }
        return list;
    }

    private Object sendCardCode(BankCard card) {
        sendSmsCode(card.mobile);
        return "验证码已发送";
    }

    private void sendSmsCode(String mobile) {
        String code = server.nextSmsCode != null ? server.nextSmsCode : String.format("%06d", random.nextInt(1000000));
        server.nextSmsCode = null;
        Store.SmsCode sms = new Store.SmsCode(mobile, SMS_BANK_CARD, code);
        store.smsCodes.put(mobile, sms);
        store.smsLog.add(sms);
        server.log("SMS to " + mobile + ": " + code);
    }

    private void checkSmsCode(String mobile, String code) {
        Store.SmsCode sms = store.smsCodes.get(mobile);
        if (isEmpty(code) || sms == null || sms.type != SMS_BANK_CARD || sms.used || !sms.code.equals(code)) {
            throw new ApiError(ProtocolCodes.SMS_CODE_WRONG, "验证码错误");
        }
        if (System.currentTimeMillis() - sms.sentAt > store.seed.smsCodeLifetime) {
            throw new ApiError(ProtocolCodes.SMS_CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        sms.used = true;
    }

    // ------------------------------------------------------------------ invoices

    /** The passenger's paid orders not invoiced by trip, newest first */
    private List<Order> invoiceable(Passenger passenger) {
        List<Order> list = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && order.paidBy != null && order.paidAmount > 0
                    && !invoicedOrders.contains(order.uuid)) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparingLong((Order order) -> order.createdAt).reversed());
        return list;
    }

    /** 可开票金额: all that was paid for trips less all that was invoiced */
    double invoiceBalance(Passenger passenger) {
        double paid = 0;
        for (Order order : store.orders.values()) {
            if (order.passengerUuid.equals(passenger.uuid) && order.paidBy != null) {
                paid += order.paidAmount;
            }
        }
        for (InvoiceEntity invoice : invoices) {
            if (invoice.getPassUuid().equals(passenger.uuid)) {
                paid -= invoice.getMoney();
            }
        }
        return Math.max(0, round(paid));
    }

    /** 可开票行程 (invoice/list, nowPage) */
    private Object invoiceableOrders(Call call) {
        Passenger passenger = call.passenger();
        if (passenger == null) {
            throw new ApiError(HttpFront.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        List<OrderInvoiceEntity> all = new ArrayList<>();
        for (Order order : invoiceable(passenger)) {
            OrderEntity entity = OrderEndpoints.entity(store, order);
            OrderInvoiceEntity item = new OrderInvoiceEntity();
            item.setUuid(order.uuid);
            item.setOriginAddress(entity.getOriginAddress());
            item.setDestAddress(entity.getDestAddress());
            item.setCreateTime(order.createdAt);
            item.setActualFare(order.paidAmount);
            all.add(item);
        }
        return page(all, call.intParam("nowPage", 1));
    }

    /**
     * 开发票: type 1 by trips (orderUuids, comma-separated: the caller's paid trips not invoiced yet,
     * which leave the list), type 2 by amount (money); header, content, headerType (2 单位: dutyParagraph),
     * passInvoiceType 1 电子 (emailAddress) or 2 纸质 (recipient, mobile, area, detailAddress), remark
     */
    private Object addInvoice(Call call) {
        Passenger passenger = call.passenger();
        if (isEmpty(call.param("header"))) {
            throw new ApiError(ApiError.TOAST, "请输入发票抬头");
        }
        int headerType = call.intParam("headerType", 1);
        if (headerType == 2 && isEmpty(call.param("dutyParagraph"))) {
            throw new ApiError(ApiError.TOAST, "请输入纳税人识别号");
        }
        int passInvoiceType = call.intParam("passInvoiceType", 1);
        if (passInvoiceType == 1 && isEmpty(call.param("emailAddress"))) {
            throw new ApiError(ApiError.TOAST, "请输入邮箱地址");
        }
        if (passInvoiceType == 2 && (isEmpty(call.param("recipient")) || isEmpty(call.param("mobile"))
                || isEmpty(call.param("area")) || isEmpty(call.param("detailAddress")))) {
            throw new ApiError(ApiError.TOAST, "请填写收件信息");
        }
        int type = call.intParam("type", 1);
        List<String> orderUuids = new ArrayList<>();
        double money;
        if (type == 1) {
            List<Order> invoiceable = invoiceable(passenger);
            money = 0;
            for (String uuid : call.require("orderUuids").split(",")) {
                Order order = store.orders.get(uuid.trim());
                if (order == null || !invoiceable.contains(order)) {
                    throw new ApiError(ApiError.TOAST, "行程不存在或已开票");
                }
                if (!orderUuids.contains(order.uuid)) {
                    orderUuids.add(order.uuid);
                    money += order.paidAmount;
                }
            }
        } else {
            money = call.doubleParam("money", 0);
            if (money <= 0) {
                throw new ApiError(ApiError.TOAST, "请输入开票金额");
            }
        }
        money = round(money);
        if (money > invoiceBalance(passenger) + 1e-9) {
            throw new ApiError(ApiError.TOAST, "开票金额超出可开票金额");
        }
        invoicedOrders.addAll(orderUuids);
        InvoiceEntity invoice = new InvoiceEntity();
        invoice.setUuid(store.newId("INVOICE"));
        invoice.setPassUuid(passenger.uuid);
        invoice.setType(type);
        invoice.setMoney(money);
        invoice.setHeader(call.param("header"));
        invoice.setHeaderType(headerType);
        invoice.setDutyParagraph(call.param("dutyParagraph"));
        invoice.setContent(call.param("content"));
        invoice.setPassInvoiceType(passInvoiceType);
        invoice.setEmailAddress(call.param("emailAddress"));
        invoice.setRecipient(call.param("recipient"));
        invoice.setMobile(call.param("mobile"));
        invoice.setArea(call.param("area"));
        invoice.setDetailAddress(call.param("detailAddress"));
        invoice.setRemark(call.param("remark"));
        invoice.setStatus(1);
        invoice.setCreateTime(System.currentTimeMillis());
        invoices.add(invoice);
        invoiceOrders.put(invoice.getUuid(), orderUuids);
        call.msg = "提交成功";
        return invoice;
    }

    /** 开票历史 (nowPage), newest first */
    private Object listInvoices(Call call) {
        List<InvoiceEntity> all = new ArrayList<>();
        for (InvoiceEntity invoice : invoices) {
            if (invoice.getPassUuid().equals(call.passenger().uuid)) {
                all.add(invoice);
            }
        }
        Collections.reverse(all);
        return page(all, call.intParam("nowPage", 1));
    }

    // ------------------------------------------------------------------ family accounts

    private KinshipEntity kinshipEntity(Kinship kinship) {
        Passenger main = store.passengers.get(kinship.mainUuid);
        KinshipEntity entity = new KinshipEntity();
        entity.setUuid(kinship.uuid);
        entity.setMainAccountUuid(kinship.mainUuid);
        entity.setMainAccountMobile(main == null ? null : main.mobile);
        entity.setMainAccountNickname(kinship.mainNickname);
        entity.setMainAccountAmount(main == null ? 0 : round(main.balance + main.giftBalance));
        entity.setSubAccountMobile(kinship.subMobile);
        entity.setSubAccountNickname(kinship.subNickname);
        double paid = 0;
        int trips = 0;
        for (Map.Entry<String, String> paidOrder : kinshipOrders.entrySet()) {
            Order order = store.orders.get(paidOrder.getKey());
            if (kinship.uuid.equals(paidOrder.getValue()) && order != null) {
                paid += order.paidAmount;
                trips++;
            }
        }
        entity.setPayAmount(round(paid));
        entity.setTravelNum(trips);
        return entity;
    }

    /** 亲情账户列表: listPayFor (the caller pays for them), listPayForMe (they pay for the caller) */
    private Object listKinships(Call call) {
        Passenger passenger = call.passenger();
        KinshipListEntity list = new KinshipListEntity();
        list.listPayFor = new ArrayList<>();
        list.listPayForMe = new ArrayList<>();
        for (Kinship kinship : kinshipList) {
            if (kinship.mainUuid.equals(passenger.uuid)) {
                list.listPayFor.add(kinshipEntity(kinship));
            }
            if (kinship.subMobile.equals(passenger.mobile)) {
                list.listPayForMe.add(kinshipEntity(kinship));
            }
        }
        return list;
    }

    /** 添加亲情账户 (mainAcountNickname, subAccountNickname, subAccountMobile): the caller pays for the relative */
    private Object addKinship(Call call) {
        Passenger passenger = call.passenger();
        String mainNickname = call.param("mainAcountNickname");
        String subNickname = call.param("subAccountNickname");
        if (isEmpty(mainNickname) || isEmpty(subNickname)) {
            throw new ApiError(ApiError.TOAST, "请输入称呼");
        }
        String subMobile = checkMobile(call.param("subAccountMobile"));
        if (subMobile.equals(passenger.mobile)) {
            throw new ApiError(ApiError.TOAST, "不能添加自己为亲情账户");
        }
        for (Kinship kinship : kinshipList) {
            if (kinship.mainUuid.equals(passenger.uuid) && kinship.subMobile.equals(subMobile)) {
                throw new ApiError(ApiError.TOAST, "该亲人已添加");
            }
        }
        Kinship kinship = new Kinship(store.newId("FAMILY"), passenger.uuid, mainNickname, subMobile, subNickname);
        kinshipList.add(kinship);
        call.msg = "添加成功";
        return kinshipEntity(kinship);
    }

    /** The kinship named by uuid, the caller being its main account (asMain) or its relative */
    private Kinship callersKinship(Call call, boolean asMain) {
        Kinship kinship = kinship(call.require("uuid"));
        Passenger passenger = call.passenger();
        if (kinship == null || (asMain ? !kinship.mainUuid.equals(passenger.uuid) : !kinship.subMobile.equals(passenger.mobile))) {
            throw new ApiError(ApiError.TOAST, "亲情账户不存在");
        }
        return kinship;
    }

    /** 编辑备注名 (uuid, nickname): the main account names the relative, the relative names the payer */
    private Object renameKinship(Call call, boolean asMain) {
        Kinship kinship = callersKinship(call, asMain);
        String nickname = call.param("nickname");
        if (isEmpty(nickname)) {
            throw new ApiError(ApiError.TOAST, "请输入备注名");
        }
        if (asMain) {
            kinship.subNickname = nickname;
        } else {
            kinship.mainNickname = nickname;
        }
        call.msg = "修改成功";
        return kinship.uuid;
    }

    /** 解除绑定 (uuid), from either side */
    private Object cancelKinship(Call call, boolean asMain) {
        Kinship kinship = callersKinship(call, asMain);
        kinshipList.remove(kinship);
        call.msg = "解除成功";
        return kinship.uuid;
    }

    /** 亲情账户详情 (uuid): the relative's orders this family account paid, newest first */
    private Object kinshipOrders(Call call, boolean asMain) {
        Kinship kinship = callersKinship(call, asMain);
        List<OrderEntity> list = new ArrayList<>();
        for (Map.Entry<String, String> paidOrder : kinshipOrders.entrySet()) {
            Order order = store.orders.get(paidOrder.getKey());
            if (kinship.uuid.equals(paidOrder.getValue()) && order != null) {
                list.add(0, OrderEndpoints.entity(store, order));
            }
        }
        return list;
    }

    private Kinship kinship(String uuid) {
        for (Kinship kinship : kinshipList) {
            if (kinship.uuid.equals(uuid)) {
                return kinship;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ control calls

    /** The Alipay / WeChat Pay recharges of the passenger waiting to be settled, oldest first */
    public List<Recharge> pendingRecharges(String uuidOrMobile) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            List<Recharge> list = new ArrayList<>();
            for (Recharge recharge : recharges.values()) {
                if (!recharge.settled && recharge.passengerUuid.equals(passenger.uuid)) {
                    list.add(recharge);
                }
            }
            return list;
        }
    }

    /**
     * Settles the recharge, as the payment platform's notice would: the passenger's balance grows
     * by the amount, the gift balance by the gift. Returns it, null if no such recharge waits.
     */
    public Recharge settleRecharge(String payUuid) {
        synchronized (store) {
            Recharge recharge = recharges.get(payUuid);
            if (recharge == null || recharge.settled) {
                return null;
            }
            settle(recharge);
            return recharge;
        }
    }

    /** Gives the passenger a company account with a monthly limit (-1 无限制); used is what this month used */
    public CompanyAccount setCompanyAccount(String uuidOrMobile, String name, double monthLimit, double used) {
        synchronized (store) {
            CompanyAccount company = new CompanyAccount(name, monthLimit);
            company.used = used;
            companyAccounts.put(require(uuidOrMobile).uuid, company);
            return company;
        }
    }

    /** A card the passenger bound earlier (the bank by the number's BIN), its SMS codes going to mobile */
    public BankCard addBankCard(String uuidOrMobile, String account, String mobile, String holderName, String holderId) {
        synchronized (store) {
            BankCard card = new BankCard(store.newId("BANKCARD"), require(uuidOrMobile).uuid, account,
                    checkCard(account), mobile, holderName, holderId);
            cards.add(card);
            return card;
        }
    }

    /** A family account the payer (main) bound earlier for the relative's mobile */
    public Kinship addKinship(String mainUuidOrMobile, String mainNickname, String subMobile, String subNickname) {
        synchronized (store) {
            Kinship kinship = new Kinship(store.newId("FAMILY"), require(mainUuidOrMobile).uuid, mainNickname,
                    subMobile, subNickname);
            kinshipList.add(kinship);
            return kinship;
        }
    }

    /** The relative's order paid by the family account from its payer's balance, as 亲情账户支付 does */
    public void payByKinship(String orderUuid, String kinshipUuid) {
        synchronized (store) {
            Order order = store.orders.get(orderUuid);
            Kinship kinship = kinship(kinshipUuid);
            Passenger payer = store.passengers.get(kinship.mainUuid);
            double amount = OrderEndpoints.amountDue(order);
            debit(payer, amount, "亲情账户余额不足");
            balanceRecords.add(new BalanceRecord(payer.uuid, "亲情账户代付", -amount));
            kinshipOrders.put(order.uuid, kinship.uuid);
            markPaid(order, PAY_KINSHIP, amount);
        }
    }

    public List<BankCard> bankCards(String uuidOrMobile) {
        synchronized (store) {
            return cardsOf(require(uuidOrMobile));
        }
    }

    /** The family accounts the passenger pays for or is paid for by */
    public List<Kinship> kinships(String uuidOrMobile) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            List<Kinship> list = new ArrayList<>();
            for (Kinship kinship : kinshipList) {
                if (kinship.mainUuid.equals(passenger.uuid) || kinship.subMobile.equals(passenger.mobile)) {
                    list.add(kinship);
                }
            }
            return list;
        }
    }

    /** The invoices the passenger asked for, oldest first */
    public List<InvoiceEntity> invoices(String uuidOrMobile) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            List<InvoiceEntity> list = new ArrayList<>();
            for (InvoiceEntity invoice : invoices) {
                if (invoice.getPassUuid().equals(passenger.uuid)) {
                    list.add(invoice);
                }
            }
            return list;
        }
    }

    /** The orders an invoice by trips covers */
    public List<String> invoiceOrders(String invoiceUuid) {
        synchronized (store) {
            List<String> list = invoiceOrders.get(invoiceUuid);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** A valid card number (Luhn check digit) of the bank with bin, of the given length */
    public static String cardNumber(String bin, int length) {
        StringBuilder number = new StringBuilder(bin);
        Random random = new Random(bin.hashCode() + length);
        while (number.length() < length - 1) {
            number.append(random.nextInt(10));
        }
        for (int digit = 0; digit <= 9; digit++) {
            if (luhn(number.toString() + digit)) {
                return number.append(digit).toString();
            }
        }
        throw new IllegalStateException();
    }

    // ------------------------------------------------------------------ helpers

    private Passenger require(String uuidOrMobile) {
        Passenger passenger = store.passenger(uuidOrMobile);
        if (passenger == null) {
            throw new IllegalArgumentException("no passenger " + uuidOrMobile);
        }
        return passenger;
    }

    private static <T> List<T> page(List<T> all, int nowPage) {
        int from = Math.max(0, (nowPage - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    /** AccountEncryptor.decrypt: values without the prefix are taken as they are */
    static String decrypt(String value) {
        if (value == null || !value.startsWith(ENCRYPTED_PREFIX)) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ACCOUNT_KEY, "AES"));
            byte[] data = Base64.getDecoder().decode(value.substring(ENCRYPTED_PREFIX.length()));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(ApiError.PARAM_ERROR, "参数错误");
        }
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static String mask(String account) {
        StringBuilder masked = new StringBuilder(account.substring(0, 4));
        for (int i = 4; i < account.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(account.substring(account.length() - 4)).toString();
    }

    private static String checkMobile(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(ProtocolCodes.PHONE_INVALID, "请输入正确的手机号");
        }
        return mobile;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
