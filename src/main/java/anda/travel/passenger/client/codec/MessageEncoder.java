/*
 * Serializes any outbound object to JSON bytes with fastjson and writes them to the buffer,
 * followed by an optional suffix string.
 */
package anda.travel.passenger.client.codec;

import com.alibaba.fastjson.JSON;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * 编码类
 */
public class MessageEncoder extends MessageToByteEncoder<Object> {
    final String suffix;

    public MessageEncoder() {
        this(null);
    }

    public MessageEncoder(String suffix) {
        this.suffix = suffix;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        byte[] bytes = JSON.toJSONBytes(msg);
        out.writeBytes(bytes);
        // The no-argument constructor leaves suffix null, so nothing follows the JSON. getBytes()
        // here encodes the suffix in the platform default charset.
        if (suffix != null) {
            out.writeBytes(suffix.getBytes());
        }
    }

}
