// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// The long TCP connection, with the framing of the app's client/ package: each message is
// the JSON of an AndaMessage (header {messageType, clientId, messageId} + body) followed by
// the delimiter "_$_" (FrameConstants). It answers the app's LOGIN (200) with LOGIN_RESP
// (201, RespLogin), its HEARTBEAT (100) with a heartbeat (or NEED_LOGIN, 202, when the
// connection is not logged in), records its PUSH_ACK (301, RespPush with the pushUuid), and
// sends PUSH (300) messages to logged-in passengers: body Push{operateCode, data} where data
// is the SocketPushContent the app reads {pushUuid, opCode, data (JSON text)}.
package anda.travel.stubserver;

import anda.travel.passenger.client.codec.MessageEncoder;
import anda.travel.passenger.client.constants.FrameConstants;
import anda.travel.passenger.client.constants.MessageTypes;
import anda.travel.passenger.client.constants.ProtocolCodes;
import anda.travel.passenger.client.message.MessageUtil;
import anda.travel.passenger.client.message.PushMessageFactory;
import anda.travel.passenger.client.message.body.Login;
import anda.travel.passenger.client.message.body.RespPush;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.util.AttributeKey;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PushServer {

    /** 司机位置推送 (the app's SocketOpCodes.DRIVER_POSITION) */
    static final int DRIVER_POSITION = 40301;

    /** the passenger a connection is logged in as, and the token it logged in with */
    private static final AttributeKey<String> PASSENGER = AttributeKey.valueOf("stubserver.passenger");
    private static final AttributeKey<String> TOKEN = AttributeKey.valueOf("stubserver.token");

    private final StubServer server;
    private final Store store;
    /** logged-in connections by passenger uuid (guarded by the store's lock) */
    private final Map<String, Channel> online = new LinkedHashMap<>();
    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel serverChannel;

    PushServer(StubServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void start(String host, int port) throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_REUSEADDR, true)
                .childOption(ChannelOption.TCP_NODELAY, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new DelimiterBasedFrameDecoder(FrameConstants.MAX_LENGTH,
                                        Unpooled.copiedBuffer(FrameConstants.DELIMITER, StandardCharsets.UTF_8)))
                                .addLast(new StringDecoder(StandardCharsets.UTF_8))
                                .addLast(new MessageEncoder(FrameConstants.DELIMITER))
                                .addLast(new Handler());
                    }
                });
        try {
            serverChannel = bootstrap.bind(host, port).sync().channel();
        } catch (InterruptedException | RuntimeException e) {
            stop();
            throw e;
        }
    }

    void stop() {
        if (serverChannel != null) {
            serverChannel.close().awaitUninterruptibly();
            serverChannel = null;
        }
        List<Channel> channels;
        synchronized (store) {
            channels = new ArrayList<>(online.values());
            online.clear();
        }
        for (Channel channel : channels) {
            channel.close().awaitUninterruptibly();
        }
        if (boss != null) {
            boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).awaitUninterruptibly();
            workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).awaitUninterruptibly();
            boss = null;
            workers = null;
        }
    }

    /** With the store locked: whether the passenger is logged in on a live connection */
    boolean isOnline(String passengerUuid) {
        Channel channel = online.get(passengerUuid);
        return channel != null && channel.isActive();
    }

    /** With the store locked: sends the push if its passenger is online */
    void deliver(PushRecord push) {
        Channel channel = online.get(push.passengerUuid);
        if (channel == null || !channel.isActive()) {
            return;
        }
        JSONObject content = new JSONObject(true);
        content.put("pushUuid", push.pushUuid);
        content.put("opCode", push.opCode);
        content.put("data", push.data);
        channel.writeAndFlush(new PushMessageFactory<JSONObject>()
                .createPushMessage(push.passengerUuid, push.pushUuid, push.opCode, content));
        push.deliveredAt = System.currentTimeMillis();
        server.log("tcp push → " + push);
    }

    /** With the store locked: the passenger's connection is logged out (HTTP logout) */
    void logout(String passengerUuid) {
        Channel channel = online.remove(passengerUuid);
        if (channel != null) {
            channel.attr(PASSENGER).set(null);
            channel.attr(TOKEN).set(null);
        }
    }

    private void onMessage(Channel channel, String json) {
        synchronized (store) {
            store.tcpMessages.add(json);
            server.log("tcp ← " + json);
            JSONObject message;
            try {
                message = JSON.parseObject(json);
            } catch (RuntimeException e) {
                server.log("tcp: not JSON, ignored");
                return;
            }
            JSONObject header = message.getJSONObject("header");
            if (header == null) {
                onHeaderless(channel, message);
                return;
            }
            String clientId = header.getString("clientId");
            String messageId = header.getString("messageId");
            switch (header.getIntValue("messageType")) {
                case MessageTypes.LOGIN:
                    login(channel, clientId, messageId, message.getObject("body", Login.class));
                    break;
                case MessageTypes.HEARTBEAT:
                    if (loggedIn(channel)) {
                        channel.writeAndFlush(MessageUtil.buildHeartBeart(clientId, messageId));
                    } else {
                        channel.writeAndFlush(MessageUtil.buildNeedLogin(clientId, messageId, ProtocolCodes.TOKEN_INVALID));
                    }
                    break;
                case MessageTypes.PUSH_ACK:
                    RespPush ack = message.getObject("body", RespPush.class);
                    PushRecord push = ack == null ? null : store.pushes.get(ack.getUuid());
                    if (push != null && !push.isAcked()) {
                        push.ackedAt = System.currentTimeMillis();
                    }
                    break;
                default:
                    // recorded only (ALS sync data and the like)
                    break;
            }
        }
    }

    private void login(Channel channel, String clientId, String messageId, Login body) {
        Passenger passenger = body == null ? null : store.passengerByToken(body.getToken());
        if (passenger == null) {
            channel.attr(PASSENGER).set(null);
            channel.writeAndFlush(MessageUtil.buildRespLogin(clientId, messageId, false, "token无效，请重新登录"));
            return;
        }
        Channel old = online.put(passenger.uuid, channel);
        if (old != null && old != channel) {
            old.attr(PASSENGER).set(null);
            old.close();
        }
        channel.attr(PASSENGER).set(passenger.uuid);
        channel.attr(TOKEN).set(passenger.token);
        channel.writeAndFlush(MessageUtil.buildRespLogin(clientId, messageId, true, "登录成功"));
        for (PushRecord push : store.pushes.values()) {
            if (push.passengerUuid.equals(passenger.uuid) && !push.isDelivered()) {
                deliver(push);
            }
        }
    }

    /** logged in, with the passenger's current token */
    private boolean loggedIn(Channel channel) {
        String uuid = channel.attr(PASSENGER).get();
        Passenger passenger = uuid == null ? null : store.passengers.get(uuid);
        return passenger != null && passenger.token != null && passenger.token.equals(channel.attr(TOKEN).get())
                && online.get(uuid) == channel;
    }

    /**
     * Messages without header: the WebSocket-style text the app sends with sendText
     * (GET_LOCATION {driverUuid}): answered with the driver's position as a DRIVER_POSITION push.
     */
    private void onHeaderless(Channel channel, JSONObject message) {
        if ("GET_LOCATION".equals(message.getString("type")) && loggedIn(channel)) {
            Driver driver = store.driver(message.getString("driverUuid"));
            if (driver != null) {
                JSONObject position = new JSONObject(true);
                position.put("lat", driver.lat);
                position.put("lng", driver.lng);
                position.put("driverUuid", driver.uuid);
                position.put("orderUuid", driver.orderUuid);
                JSONObject data = new JSONObject(true);
                data.put("driverPositionBean", position);
                server.push(channel.attr(PASSENGER).get(), DRIVER_POSITION, data);
            }
        }
    }

    private void onInactive(Channel channel) {
        synchronized (store) {
            String uuid = channel.attr(PASSENGER).get();
            if (uuid != null && online.get(uuid) == channel) {
                online.remove(uuid);
                // delivered but not acknowledged: send again at the next login
                for (PushRecord push : store.pushes.values()) {
                    if (push.passengerUuid.equals(uuid) && push.isDelivered() && !push.isAcked()) {
                        push.deliveredAt = 0;
                    }
                }
            }
        }
    }

    private class Handler extends SimpleChannelInboundHandler<String> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String json) {
            onMessage(ctx.channel(), json);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            onInactive(ctx.channel());
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // a frame too long or a broken connection: logged, the connection stays as it is
            server.log("tcp error: " + cause);
        }
    }
}
