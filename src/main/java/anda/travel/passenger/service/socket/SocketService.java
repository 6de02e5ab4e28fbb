/*
 * Android service that keeps one long connection to the push server alive while a passenger is
 * logged in. A Handler runs a check every HEARTBEAT_INTERVAL that sends a heartbeat over a healthy
 * connection, replaces a stale or missing one, and drops it after logout. ErrorEvent codes posted
 * on EventBus trigger connect, disconnect, logout cleanup, driver location requests and sync data
 * messages. The running instance sits in a static field from onCreate to onDestroy so other code
 * can reach it through getInstance; WebSocketConnection calls back into refreshUserInfo and
 * sendPushResponse to log in and acknowledge pushes.
 */
package anda.travel.passenger.service.socket;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.ALS.bean.ALSSyncData;
import anda.travel.passenger.ALS.bean.SyncDataBody;
import anda.travel.passenger.client.constants.MessageTypes;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.client.message.Header;
import anda.travel.passenger.client.message.body.HeartBeat;
import anda.travel.passenger.client.message.body.Login;
import anda.travel.passenger.client.message.body.RespPush;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.config.CarConfig;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.passenger.jpush.PushHelper;
import anda.travel.passenger.service.socket.message.GetDriverLocationMessage;
import anda.travel.utils.AppSettings;
import anda.travel.utils.DeviceInfoUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.RxSchedulers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {

    /**
     * 15 seconds; WebSocketConnection also uses it as its limit for how long without messages
     * counts as stale.
     */
    public static final int HEARTBEAT_INTERVAL = 1000 * 15;
    private static final String TCP_PROTOCOL = "tcp";
    private static final String WS_PREFIX = "ws://";
    private static final String HTTP_PREFIX = "http://";
    @javax.inject.Inject
    public PassengerRepository userRepository;
    /**
     * Shared by all instances and empty until setServerHost is called; connect builds the address
     * as HTTP_PREFIX followed by this value.
     */
    private static String serverHost = "";

    @javax.inject.Inject
    OrderRepository tripRepository;
    /**
     * Set in onCreate and cleared in onDestroy; isRunning and getInstance depend on it.
     */
    private static SocketService instance;
    @javax.inject.Inject
    AppSettings preferences;
    /**
     * At most one connection exists at a time because connect always closes the previous one
     * first. It is null after disconnect, but keeps an unopened object if openConnection throws.
     */
    private SocketConnection connection;
    /**
     * Filled from preferences by refreshUserInfo and used for the login message and the token
     * comparison in reconnectIfTokenChanged.
     */
    private String token;
    private String clientUuid;
    /**
     * Bound to the looper of the thread that constructs the service; heartbeatRunnable is
     * scheduled on it.
     */
    private Handler handler = new Handler();
    private static OnReadyListener readyListener;

    public static void setServerHost(String serverHost) {
        SocketService.serverHost = serverHost;
    }

    // 定时检测连接是否存活
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps a single scheduled check even if the runnable
            // gets posted from more than one place.
            handler.removeCallbacks(heartbeatRunnable);
            com.socks.library.KLog.d((Object) "-----> 定时检测触发");
            if (userRepository.isLoggedIn()) {
                // Logged in with an open connection that fails isHealthy leads to a reconnect;
                // logged in with no open connection and no network does nothing and waits for the
                // next tick.
                if (connection != null && connection.isConnected()) {
                    if (connection.isHealthy()) {
                        sendHeartBeat();
                    } else {
                        connect();
                    }
                } else if (NetworkUtil.isNetworkAvailable(SocketService.this)) {
                    connect();
                }
            } else if (connection != null) {
                disconnect();
            }
            // Rescheduled on every path, so the checks continue until onDestroy removes the
            // callbacks.
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
        }
    };

    /**
     * If the service already runs, the listener fires here; otherwise onCreate fires it. Starting
     * a running service does not run onCreate again, so the listener fires once per call either
     * way.
     */
    public static void startWithListener(Context context, OnReadyListener readyListener) {
        SocketService.readyListener = readyListener;
        if (isRunning() && SocketService.readyListener != null) {
            readyListener.onReady();
        }
        launchService(context);
    }

    /**
     * The listener is held statically, so clearing it keeps a later onCreate from notifying a
     * listener left from an earlier call.
     */
    public static void clearReadyListener() {
        readyListener = null;
    }

    public static void launchService(Context context) {
        Logger.debug("SocketService 尝试开启！");
        context.startService(new Intent(Intent.ACTION_MAIN)
                .setClass(context, SocketService.class));
    }

    public static void startIfNotRunning(Context context) {
        if (isRunning()) {
            return;
        } else {
            launchService(context);
        }
    }

    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * Throws a RuntimeException rather than returning null when the service is not running.
     */
    public static SocketService getInstance() {
        if (isRunning()) {
            return instance;
        } else {
            throw new RuntimeException("SocketService还没有初始化！");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("SocketService 已启动！");
        // The instance is set and the listener notified before EventBus registration and
        // injection, so a listener that reaches into the service at this moment sees the injected
        // fields still null.
        instance = this;
        if (readyListener != null) {
            readyListener.onReady();
        }

        EventBus.getDefault().register(this);
        Application.getAppComponent().inject(this);
        // The first check runs only after one full interval, not immediately.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding returns null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("SocketService 已销毁！");
        EventBus.getDefault().unregister(this);
        // Callbacks are removed before disconnecting so no later tick reconnects after the
        // connection is closed.
        handler.removeCallbacks(heartbeatRunnable);
        disconnect();
        instance = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ErrorEvent event) {
        switch (event.code) {
            case 1:
                // Case 1 with an open connection fetches the current passenger and reconnects only
                // if its token differs from the one used at login; without an open connection it
                // connects directly.
                if (connection != null && connection.isConnected()) {
                    userRepository.getCurrentPassenger()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::reconnectIfTokenChanged, SocketService::logError);
                } else
                    connect();
                break;
            case 2:
                disconnect();
                break;
            case 3:
                // Case 3 wipes the stored token, uuid and phone, clears the push alias, posts
                // LocationEvent 100 and drops the connection.
                RetrofitRequestTool.saveToken(userRepository.getDeviceInfo(), null);
                RetrofitRequestTool.saveUuid(userRepository.getDeviceInfo(), null);
                RetrofitRequestTool.savePhone(userRepository.getDeviceInfo(), null);
                PushHelper.setAliasAndTags(this, "");
                EventBus.getDefault().post(new LocationEvent(100));
                disconnect();
                break;

            case 301:
                // The location request goes out only over an open connection; otherwise it is
                // dropped.
                if (connection != null && connection.isConnected()) {
                    sendDriverLocation((String) event.data);
                }
                break;


            // 发送同步数据报文
            case 9001:
                // Case 9001 builds a sync data message under header command 800 with route points
                // requested, event.data as the third argument and the current time; the remaining
                // literals are passed as they stand.
                Header header = createHeader(800);
                ALSSyncData alsSyncData = new ALSSyncData();
                alsSyncData.setNeedRoutePoints(true);
                SyncDataBody<String> msg = new SyncDataBody(
                        JSONObject.toJSONString(alsSyncData)
                        , header.getClientId()
                        , (String) event.data
                        , System.currentTimeMillis()
                        , 8080
                        , false);
                sendMessage(new AndaMessage(header, msg));
                break;

            default:
                break;
        }
    }

    private void reconnectIfTokenChanged(PassengerEntity entity) {
        // Before refreshUserInfo has run the token field is null, equals returns false, and a
        // reconnect follows.
        if (!entity.getToken().equals(token)) {
            connect();
        }
    }

    private void connect() {
        // Closing first keeps a single live connection. The type is fixed to TCP, so the factory
        // returns a TcpConnection here. If openConnection throws, the error is only logged and the
        // unopened object stays in connection, which the next check sees as not connected and
        // replaces.
        disconnect();
        Logger.debug("执行connect～");
        try {
            connection = SocketConnectionFactory.create(this, HTTP_PREFIX + serverHost, TCP_PROTOCOL);
            connection.openConnection();
        } catch (Exception e) {
            com.socks.library.KLog.e("启动长连接 出现异常！");
            e.printStackTrace();
        }
    }

    private void disconnect() {
        Logger.debug("执行disconnect～");
        try {
            if (connection != null) {
                connection.closeConnection();
            }
        } catch (Exception e) {
            com.socks.library.KLog.e("断开长连接 出现异常！");
            e.printStackTrace();
        }
        // Cleared even when closing throws, so the next connect starts from nothing.
        connection = null;
    }

    private void sendText(String text) {
        try {
            // With no connection the NullPointerException is caught here and only logged, so a
            // send while disconnected is dropped without an error reaching the caller.
            connection.sendText(text);
        } catch (Exception e) {
            com.socks.library.KLog.e("发送消息失败！");
            e.printStackTrace();
        }

    }

    private void sendMessage(AndaMessage message) {
        try {
            connection.sendMessage(message);
        } catch (Exception e) {
            com.socks.library.KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    public void sendLogin() {
        // The login carries the token field, so refreshUserInfo must have run for it to be
        // current.
        Header header = createHeader(MessageTypes.LOGIN);

        Login login = new Login(1,
                token,
                DeviceInfoUtil.getDeviceModel(),
                DeviceInfoUtil.getSystemVersion(),
                DeviceInfoUtil.getDeviceBrand(),
                DeviceInfoUtil.getAppVersion(this));

        AndaMessage apiMessage = new AndaMessage(header, login);
        sendMessage(apiMessage);
    }

    private void sendHeartBeat() {
        Header header = createHeader(MessageTypes.HEARTBEAT);

        HeartBeat heartBeat = new HeartBeat();

        sendMessage(new AndaMessage(header, heartBeat));
    }

    public void sendPushResponse(String uuid) {
        Header header = createHeader(MessageTypes.PUSH_ACK);

        RespPush respPush = new RespPush(uuid);

        sendMessage(new AndaMessage(header, respPush));
    }

    private void sendDriverLocation(String content) {
        GetDriverLocationMessage message = new GetDriverLocationMessage(content);
        message.setClientUuid(clientUuid);
        message.setAppid(CarConfig.appId);

        String messageStr = JSON.toJSONString(message);

        Logger.info("获取司机位置报文：" + messageStr);
        sendText(messageStr);
    }

    /**
     * Called once a connection opens: it reloads the token and client uuid from preferences and
     * then sends the login.
     */
    public void refreshUserInfo() {
        token = RetrofitRequestTool.getToken(preferences);
        clientUuid = RetrofitRequestTool.getUuid(preferences);
        Logger.info("-----> 获取用户信息：\n" +
                "clientUuid = " + clientUuid);
        sendLogin();
    }

    public Header createHeader(int command) {
        // clientUuid is read from preferences only when it is still empty, so headers built before
        // refreshUserInfo still carry an id.
        if (TextUtils.isEmpty(clientUuid)) {
            clientUuid = RetrofitRequestTool.getUuid(preferences);
        }
        return new Header(command, CarConfig.appId, clientUuid);
    }

    // 获取用户信息失败时不做处理
    private static void logError(Throwable throwable) {
    }

    public interface OnReadyListener {
        void onReady();
    }

}
