/*
 * Decodes each inbound Netty buffer into a string by parsing its readable bytes as a JSON string
 * value with fastjson. The string is forwarded down the pipeline and, when one was supplied, also
 * passed to a Listener callback.
 */
package anda.travel.passenger.client.codec;

import com.alibaba.fastjson.JSON;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

/**
 * 解码socket接收的字符串
 */
public class MessageDecoder extends MessageToMessageDecoder {

    private Listener listener;

    public MessageDecoder() {
    }

    public MessageDecoder(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, Object msg, List out) throws Exception {
        // The class is raw-typed, so any inbound object reaches here, and a message that is not a
        // ByteBuf fails this cast.
        parseMessage(ctx, (ByteBuf) msg, out);
    }

    protected void parseMessage(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        int bodyLength = in.readableBytes();
        byte[] bodyBytes = new byte[bodyLength];
        // getBytes copies from readerIndex without moving it.
        in.getBytes(in.readerIndex(), bodyBytes, 0, bodyLength);
        String bodyJson = JSON.parseObject(bodyBytes, String.class);
        com.socks.library.KLog.d((Object) "-----> 收到 长连接推送消息");
        com.socks.library.KLog.json(bodyJson);
        out.add(bodyJson);
        // Netty forwards the entries of out only after decode returns, so the listener sees each
        // message first. A null listener means no callback.
        if (listener != null) {
            listener.onMessage(bodyJson);
        }
    }

    public interface Listener {
        void onMessage(String message);
    }
}
