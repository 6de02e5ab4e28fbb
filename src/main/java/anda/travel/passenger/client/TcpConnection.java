/*
 * Implements SocketConnection over a Netty TCP channel served by one event-loop thread. Inbound
 * bytes are split on the delimiter, decoded by MessageDecoder and passed to onMessage, which
 * stamps the arrival time, resets the timeout counter and then dispatches by message type.
 * Outbound objects go through MessageEncoder. ConnectionHandler asks the service to refresh user
 * info each time the channel becomes active, and the service is also called for NEED_LOGIN and
 * push messages. isHealthy depends on the lastMessageTime and timeoutCount that onMessage keeps up
 * to date.
 */
package anda.travel.passenger.client;

import anda.travel.passenger.client.codec.MessageDecoder;
import anda.travel.passenger.client.codec.MessageEncoder;
import anda.travel.passenger.client.constants.FrameConstants;
import anda.travel.passenger.client.constants.MessageTypes;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.client.message.AndaMessageCommon;
import anda.travel.passenger.client.message.PushCommon;
import anda.travel.passenger.client.message.body.RespLogin;
import anda.travel.passenger.service.socket.SocketConnection;
import anda.travel.passenger.service.socket.SocketPushContent;
import anda.travel.passenger.service.socket.SocketPushDispatcher;
import anda.travel.passenger.service.socket.SocketService;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;

import java.net.URI;
import java.nio.charset.Charset;

/**
 * TCP长连接（netty）：报文为 {@link AndaMessage} 的json，以 {@link FrameConstants#DELIMITER} 分隔
 */
public class TcpConnection implements SocketConnection {

    /**
     * 10,000 ms, used as Netty's connect timeout, after which connect().sync() fails.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    private final URI serverUri;
    private SocketService service;

    /**
     * A new group is created by each openConnection and shut down by closeConnection or by a
     * failed connect.
     */
    private EventLoopGroup group;
    private Channel channel;

    /**
     * Stays 0 until the first message arrives, so before then the elapsed time is the whole epoch
     * time and every health check counts as a timeout.
     */
    private long lastMessageTime;
    /**
     * Set from the LOGIN_RESP flag and reset to false each time the channel becomes active.
     */
    private boolean loginSucceeded;
    /**
     * Counts consecutive health checks that found the link silent for more than a heartbeat
     * interval; any inbound message resets it to 0.
     */
    private int timeoutCount;

    public TcpConnection(URI serverUri,
                         SocketService service) {
        this.serverUri = serverUri;
        this.service = service;
    }

    @Override
    public void openConnection() throws Exception {
        // One event-loop thread runs all I/O and handler callbacks for this connection, so
        // onMessage runs on that thread.
        group = new NioEventLoopGroup(1);
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Inbound frames go through the frame splitter, then MessageDecoder, then
                        // ConnectionHandler; outbound writes pass through MessageEncoder. The
                        // splitter must come first so the decoder sees whole frames with the
                        // delimiter already stripped. A frame longer than MAX_LENGTH makes it
                        // raise a TooLongFrameException.
                        ch.pipeline()
                                .addLast(new DelimiterBasedFrameDecoder(FrameConstants.MAX_LENGTH,
                                        Unpooled.copiedBuffer(FrameConstants.DELIMITER, Charset.forName("UTF-8"))))
                                .addLast(new MessageDecoder(TcpConnection.this::onMessage))
                                .addLast(new MessageEncoder(FrameConstants.DELIMITER))
                                .addLast(new ConnectionHandler());
                    }
                });
        try {
            // Blocks the calling thread until the connect attempt succeeds or times out; a failure
            // is rethrown to the caller.
            channel = bootstrap.connect(serverUri.getHost(), serverUri.getPort()).sync().channel();
        } catch (Exception e) {
            // Releases the event-loop thread when connecting fails, so a failed attempt does not
            // leave it running.
            group.shutdownGracefully();
            throw e;
        }
    }

    @Override
    public void closeConnection() {
        // The null checks let close be called before openConnection or after a failed connect
        // without throwing.
        if (channel != null) {
            channel.close();
        }
        if (group != null) {
            group.shutdownGracefully();
        }
    }

    @Override
    public boolean isConnected() {
        // False before openConnection and once the channel has closed.
        return channel != null && channel.isActive();
    }

    @Override
    public void sendText(String text) {
        // Needs an open connection, because channel is null until openConnection succeeds. text
        // must be valid JSON, otherwise parsing throws before anything is written.
        channel.writeAndFlush(JSON.parse(text));
    }

    @Override
    public void sendMessage(AndaMessage message) {
        // writeAndFlush queues the write on the event loop and returns without waiting for it to
        // finish.
        channel.writeAndFlush(message);
    }

    /**
     * 检测心跳是否正常
     */
    @Override
    public boolean isHealthy() {
        if (elapsedSinceLastMessage() > SocketService.HEARTBEAT_INTERVAL) {
            timeoutCount++;
            if (timeoutCount > 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取距离上次消息回调的时间
     */
    private long elapsedSinceLastMessage() {
        return System.currentTimeMillis() - lastMessageTime;
    }

    private void onMessage(String message) {
        // The stamp is taken before parsing, so every inbound frame counts as liveness, whatever
        // its type and even if it fails to parse.
        lastMessageTime = System.currentTimeMillis();
        timeoutCount = 0;
        handleMessage(message);
    }

    private void handleMessage(String message) {
        try {
            // The body is kept as JSON text here and parsed again, per message type, into
            // RespLogin or PushCommon.
            AndaMessageCommon andaMessage = JSON.parseObject(message, AndaMessageCommon.class);
            // A missing header throws NullPointerException, which the catch below logs, so a
            // malformed message is dropped without closing the connection.
            switch (andaMessage.getHeader().getMessageType()) {
                case MessageTypes.LOGIN_RESP:
                    loginSucceeded = JSON.parseObject(andaMessage.getBody(), RespLogin.class).isFlag();
                    com.socks.library.KLog.d((Object) ("-----> 收到 登录反馈报文：isSocketLogin ＝ " + loginSucceeded));
                    break;
                case MessageTypes.NEED_LOGIN:
                    com.socks.library.KLog.d((Object) "-----> 收到 需要重新登录报文");
                    service.refreshUserInfo();
                    break;
                case MessageTypes.PUSH:
                    PushCommon push = JSON.parseObject(andaMessage.getBody(), PushCommon.class);
                    // Push payloads are nested: the push body's data is itself JSON text, parsed
                    // here into SocketPushContent.
                    SocketPushContent content = JSON.parseObject(push.getData(), SocketPushContent.class);
                    com.socks.library.KLog.d((Object) ("-----> 收到 推送报文：pushUuid = " + content.getPushUuid()));

                    // The acknowledgement is sent before dispatch, so the server gets it even if
                    // dispatching throws; the catch then only logs.
                    service.sendPushResponse(content.getPushUuid());
                    SocketPushDispatcher.dispatchPush(content);
                    break;
                // A heartbeat reply needs nothing beyond the liveness stamp already taken in
                // onMessage.
                case MessageTypes.HEARTBEAT:
                    com.socks.library.KLog.d((Object) "-----> 收到 心跳反馈报文");
                    break;
                // Unknown types are ignored, but they still count as liveness.
                default:
                    break;
            }
        } catch (Exception e) {
            com.socks.library.KLog.d((Object) "-----> 解析推送消息 出现异常");
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the cause's message when the exception's own message is empty, and logs
     * nothing if both are empty.
     */
    private void logErrorReason(Throwable ex) {
        if (ex == null) {
            return;
        }

        String message = ex.getMessage();
        if (TextUtils.isEmpty(message) && ex.getCause() != null) {
            message = ex.getCause().getMessage();
        }
        if (!TextUtils.isEmpty(message)) {
            com.socks.library.KLog.e("-----> 异常原因：" + message);
        }
    }

    /**
     * 连接建立后登录，连接关闭/异常时记录
     */
    private class ConnectionHandler extends ChannelInboundHandlerAdapter {

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            // Takes the channel from the context, the same one connect returns, so the field is
            // set even before connect().sync() has returned.
            channel = ctx.channel();
            loginSucceeded = false;
            com.socks.library.KLog.d((Object) "-----> 正在启动长连接");
            service.refreshUserInfo();
            super.channelActive(ctx);
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            // 报文已由 MessageDecoder 的 listener 处理
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            com.socks.library.KLog.d((Object) "-----> 长连接被关闭");
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            com.socks.library.KLog.d((Object) "-----> 长连接出现异常");
            logErrorReason(cause);
        }
    }
}
