// Replacement for the ride-hailing backend, which can't be had here.
//
// The app talks to its backend over HTTP (the Retrofit interfaces of anda.travel.passenger.api,
// all relative to one base address) and over a long TCP connection (service/socket, client/).
// This class is a small working stand-in for that backend, run inside the test JVM or the start
// command's JVM on this machine: it keeps users, SMS codes, tokens, orders, balances, coupons and
// messages in memory (Store), starts from its own initial data (Seed), and computes every answer
// from the request and its state.
//   HTTP  http://127.0.0.1:18080/<path of the Retrofit method>  (HttpFront, *Endpoints)
//   TCP   127.0.0.1:18081, JSON + "_$_" frames                    (PushServer)
// What no app call does is done by the control methods below (start/stop, seed data, error
// answers, pushes to a passenger, moving an order through its states with the server's own
// driver), for the start command and the tests.
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080;
    public static final int TCP_PORT = 18081;

    private final int httpPort;
    private final int tcpPort;
    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpFront http;
    private final PushServer pushServer;
    private final OrderEndpoints orderEndpoints;
    private final ProfileEndpoints profileEndpoints;
    private boolean running;
    private volatile boolean verbose;

    /** the code the next SMS carries (setNextSmsCode), else a random one */
    String nextSmsCode;

    public StubServer() {
        this(HTTP_PORT, TCP_PORT);
    }

    public StubServer(int httpPort, int tcpPort) {
        this.httpPort = httpPort;
        this.tcpPort = tcpPort;
        this.store = new Store(Seed.standard(baseUrl()));
        new CommonEndpoints(store).register(routes);
        new AccountEndpoints(this, store).register(routes);
        new ThirdPartyEndpoints(this, store).register(routes);
        new MessageEndpoints(store).register(routes);
        (this.orderEndpoints = new OrderEndpoints(this, store)).register(routes);
        new WalletEndpoints(this, store).register(routes);
        new BusRentalEndpoints(this, store).register(routes);
        (this.profileEndpoints = new ProfileEndpoints(store)).register(routes);
        new BookingEndpoints(store).register(routes);
        new HomeEndpoints(store).register(routes);
        new AirportIntercityEndpoints(this, store).register(routes);
        this.http = new HttpFront(this, store, routes);
        this.pushServer = new PushServer(this, store);
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts HTTP and TCP on 127.0.0.1; does nothing when already running */
    public synchronized StubServer start() throws IOException {
        if (running) {
            return this;
        }
        http.start(HOST, httpPort);
        try {
            pushServer.start(HOST, tcpPort);
        } catch (InterruptedException e) {
            http.stop();
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } catch (RuntimeException e) {
            http.stop();
            throw e;
        }
        running = true;
        log("HTTP on " + baseUrl() + ", TCP on " + socketAddress());
        return this;
    }

    /** Stops both sides, closing the connections; the state stays until reset() */
    public synchronized void stop() {
        if (!running) {
            return;
        }
        http.stop();
        pushServer.stop();
        running = false;
        log("stopped");
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /** The address the app's Retrofit interfaces are relative to, e.g. http://127.0.0.1:18080/ */
    public String baseUrl() {
        return "http://" + HOST + ":" + httpPort + "/";
    }

    /** host:port of the long connection */
    public String socketAddress() {
        return HOST + ":" + tcpPort;
    }

    /** Print each call, push and long-connection message to System.out */
    public StubServer setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public boolean isVerbose() {
        return verbose;
    }

    void log(String line) {
        if (verbose) {
            System.out.println("[stubserver] " + line);
        }
    }

    // ------------------------------------------------------------------ state and seed

    /** The seed in use: change its fields to change what the server answers */
    public Seed seed() {
        return store.seed;
    }

    /** The whole state, to read (lock it while reading: synchronized (server.store()) {...}) */
    public Store store() {
        return store;
    }

    /** Forgets passengers, codes, orders, pushes, calls and failures; back to the standard seed */
    public void reset() {
        synchronized (store) {
            for (String uuid : new ArrayList<>(store.passengers.keySet())) {
                pushServer.logout(uuid);
            }
            store.seed = Seed.standard(baseUrl());
            store.passengers.clear();
            store.smsCodes.clear();
            store.smsLog.clear();
            store.orders.clear();
            store.pushes.clear();
            store.uploads.clear();
            store.calls.clear();
            store.tcpMessages.clear();
            store.failures.clear();
            nextSmsCode = null;
        }
    }

    /** Adds or replaces the endpoint at path (relative to the root) */
    public void route(String path, Route route) {
        synchronized (store) {
            routes.put(path, route);
        }
    }

    /** From now on, path answers code / msg (until clearFailure) */
    public void failOn(String path, int code, String msg) {
        synchronized (store) {
            store.failures.put(path, new ApiError(code, msg));
        }
    }

    public void clearFailure(String path) {
        synchronized (store) {
            store.failures.remove(path);
        }
    }

    public void clearFailures() {
        synchronized (store) {
            store.failures.clear();
        }
    }

    /** The HTTP calls received, in order */
    public List<Call> calls() {
        synchronized (store) {
            return new ArrayList<>(store.calls);
        }
    }

    /** The HTTP calls received on path, in order */
    public List<Call> calls(String path) {
        List<Call> found = new ArrayList<>();
        synchronized (store) {
            for (Call call : store.calls) {
                if (call.path.equals(path)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    /** The last call on path, null if none */
    public Call lastCall(String path) {
        List<Call> found = calls(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Waits until a call on path arrives (counting those already received); the call or null */
    public Call awaitCall(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            Call call = lastCall(path);
            if (call != null) {
                return call;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    // ------------------------------------------------------------------ accounts

    /** The code last sent to mobile, null if none */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.SmsCode sms = store.smsCodes.get(mobile);
            return sms == null ? null : sms.code;
        }
    }

    /** The next SMS code sent will be this one */
    public void setNextSmsCode(String code) {
        synchronized (store) {
            nextSmsCode = code;
        }
    }

    /** The passenger by uuid or mobile, null if none */
    public Passenger passenger(String uuidOrMobile) {
        synchronized (store) {
            return store.passenger(uuidOrMobile);
        }
    }

    /** The account of mobile, created if new (not logged in) */
    public Passenger addPassenger(String mobile) {
        synchronized (store) {
            Passenger passenger = store.passengerByMobile(mobile);
            return passenger != null ? passenger : store.createPassenger(mobile);
        }
    }

    /** Logs mobile in without SMS (account created if new); gives the token */
    public String loginAs(String mobile) {
        synchronized (store) {
            Passenger passenger = addPassenger(mobile);
            replaceToken(passenger);
            return passenger.token;
        }
    }

    /** Disables (login refused with 30002, token dropped) or enables an account */
    public void setDisabled(String uuidOrMobile, boolean disabled) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            passenger.disabled = disabled;
            if (disabled) {
                dropToken(passenger);
            }
        }
    }

    public void setBalance(String uuidOrMobile, double balance, double giftBalance) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            passenger.balance = balance;
            passenger.giftBalance = giftBalance;
        }
    }

    /** A system message for the passenger, unread */
    public ActivityCenterEntity addMessage(String uuidOrMobile, String title, String content) {
        synchronized (store) {
            ActivityCenterEntity message = message(title, content, 1);
            require(uuidOrMobile).messages.add(0, message);
            return message;
        }
    }

    /** An activity (活动中心) for the passenger, unread */
    public ActivityCenterEntity addActivity(String uuidOrMobile, String title, String content, String linkUrl) {
        synchronized (store) {
            ActivityCenterEntity activity = message(title, content, 1);
            activity.setLinkUrl(linkUrl);
            activity.setPic(store.seed.image("files/activity/" + store.newId("ACT") + ".png"));
            require(uuidOrMobile).activities.add(0, activity);
            return activity;
        }
    }

    /** A coupon for the passenger (new: counted by the unread count until looked at), valid 30 days */
    public CouponEntity addCoupon(String uuidOrMobile, String name, double money) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            CouponEntity coupon = new CouponEntity();
            coupon.setUuid(store.newId("COUPON"));
            coupon.setCpnName(name);
            coupon.setCpnMoney(String.valueOf(money));
            coupon.setCpnType(1);
            coupon.setUseStartTime(System.currentTimeMillis());
            coupon.setUseExpireTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            coupon.setUpdateTime(System.currentTimeMillis());
            coupon.setEnAbled(1);
            passenger.coupons.add(coupon);
            passenger.newCoupons.add(coupon.getUuid());
            return coupon;
        }
    }

    private static ActivityCenterEntity message(String title, String content, int type) {
        ActivityCenterEntity message = new ActivityCenterEntity();
        message.setTitle(title);
        message.setContent(content);
        message.setType(type);
        message.setStatus(1);
        message.setPushTime(System.currentTimeMillis());
        return message;
    }

    private Passenger require(String uuidOrMobile) {
        Passenger passenger = store.passenger(uuidOrMobile);
        if (passenger == null) {
            throw new IllegalArgumentException("no passenger " + uuidOrMobile);
        }
        return passenger;
    }

    /** A new token for the passenger; a long connection logged in with the old one is logged out */
    void replaceToken(Passenger passenger) {
        pushServer.logout(passenger.uuid);
        store.login(passenger);
    }

    /** The passenger's token stops working; the long connection is logged out */
    void dropToken(Passenger passenger) {
        passenger.token = null;
        pushServer.logout(passenger.uuid);
    }

    // ------------------------------------------------------------------ long connection

    /**
     * Pushes to the passenger (uuid or mobile): sent now if logged in on the long connection,
     * else at their next login there.
     *
     * @param opCode one of the app's SocketOpCodes
     * @param data   the push data: a String is sent as it is, anything else as its JSON
     */
    public PushRecord push(String uuidOrMobile, int opCode, Object data) {
        synchronized (store) {
            Passenger passenger = require(uuidOrMobile);
            String text = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
            PushRecord push = new PushRecord(store.newId("PUSH"), passenger.uuid, opCode, text);
            store.pushes.put(push.pushUuid, push);
            pushServer.deliver(push);
            return push;
        }
    }

    public PushRecord pushRecord(String pushUuid) {
        synchronized (store) {
            return store.pushes.get(pushUuid);
        }
    }

    public List<PushRecord> pushes() {
        synchronized (store) {
            return new ArrayList<>(store.pushes.values());
        }
    }

    /** Waits for the app's acknowledgement of the push; whether it came */
    public boolean awaitAck(String pushUuid, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            PushRecord push = pushRecord(pushUuid);
            if (push != null && push.isAcked()) {
                return true;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Whether the passenger (uuid or mobile) is logged in on the long connection */
    public boolean isOnline(String uuidOrMobile) {
        synchronized (store) {
            Passenger passenger = store.passenger(uuidOrMobile);
            return passenger != null && pushServer.isOnline(passenger.uuid);
        }
    }

    /** Waits until the passenger is logged in on the long connection; whether they are */
    public boolean awaitOnline(String uuidOrMobile, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            if (isOnline(uuidOrMobile)) {
                return true;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** The long-connection messages received (JSON text), in order */
    public List<String> tcpMessages() {
        synchronized (store) {
            return new ArrayList<>(store.tcpMessages);
        }
    }

    /** The long-connection messages received of one messageType (MessageTypes), parsed */
    public List<JSONObject> tcpMessages(int messageType) {
        List<JSONObject> found = new ArrayList<>();
        for (String text : tcpMessages()) {
            try {
                JSONObject message = JSON.parseObject(text);
                JSONObject header = message.getJSONObject("header");
                if (header != null && header.getIntValue("messageType") == messageType) {
                    found.add(message);
                }
            } catch (RuntimeException ignored) {
                // not JSON: not of any type
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ orders (hooks for the order endpoints)

    /** A new order of the passenger, waiting for a driver */
    public Order addOrder(String uuidOrMobile, String entBusiUuid) {
        synchronized (store) {
            Order order = new Order(store.newId("ORDER"), require(uuidOrMobile).uuid);
            order.entBusiUuid = entBusiUuid;
            store.orders.put(order.uuid, order);
            return order;
        }
    }

    /** Control calls of the order endpoints: moveDriver, settlePayment (Alipay / WeChat Pay), answerComplaint */
    public OrderEndpoints orderEndpoints() {
        return orderEndpoints;
    }

    /** State of the profile endpoints: redeem codes, coupons spent (useCoupon), common addresses */
    public ProfileEndpoints profileEndpoints() {
        return profileEndpoints;
    }

    public Order order(String uuid) {
        synchronized (store) {
            return store.orders.get(uuid);
        }
    }

    /**
     * Moves the order to state, as its driver (the server's own) would: a free driver takes it
     * when it is first assigned, and is freed when it ends. The change is pushed to the passenger
     * with the state's op code and {orderUuid, mainStatus, subStatus}.
     */
    public Order moveOrder(String orderUuid, Order.State state) {
        synchronized (store) {
            Order order = store.orders.get(orderUuid);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderUuid);
            }
            if (order.driverUuid == null && state.mainStatus >= 20 && state.mainStatus < 90) {
                for (Driver driver : store.seed.drivers) {
                    if (driver.orderUuid == null) {
                        driver.orderUuid = order.uuid;
                        order.driverUuid = driver.uuid;
                        break;
                    }
                }
                if (order.driverUuid == null) {
                    throw new IllegalStateException("no free driver for " + orderUuid);
                }
            }
            order.state = state;
            order.reachedAt.put(state, System.currentTimeMillis());
            if (state.mainStatus >= 40) {
                Driver driver = store.driver(order.driverUuid);
                if (driver != null && order.uuid.equals(driver.orderUuid)) {
                    driver.orderUuid = null;
                }
            }
            if (state.opCode != 0) {
                JSONObject data = new JSONObject(true);
                data.put("orderUuid", order.uuid);
                data.put("mainStatus", state.mainStatus);
                data.put("subStatus", state.subStatus);
                push(order.passengerUuid, state.opCode, data);
            }
            return order;
        }
    }
}
