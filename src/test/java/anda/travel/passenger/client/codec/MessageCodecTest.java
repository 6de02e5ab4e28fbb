/*
 * Checks the long-connection framing: MessageEncoder turns a message into JSON ending in the
 * delimiter, and a DelimiterBasedFrameDecoder followed by MessageDecoder cuts the stream at that
 * delimiter and hands the JSON text on. Netty EmbeddedChannels run the real handlers without a
 * socket; the decoder both passes each string down the pipeline and reports it to the heard list.
 * The cases cover a whole login message, a push split across two reads, and a broken frame
 * followed by a good one.
 */
package anda.travel.passenger.client.codec;

import anda.travel.passenger.client.constants.FrameConstants;
import anda.travel.passenger.client.constants.MessageTypes;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.client.message.AndaMessageCommon;
import anda.travel.passenger.client.message.MessageFactory;
import anda.travel.passenger.client.message.MessageUtil;
import anda.travel.passenger.client.message.PushCommon;
import anda.travel.passenger.client.message.PushMessageFactory;
import anda.travel.passenger.client.message.body.Login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * 长连接编解码：MessageEncoder 写出的帧（JSON + 分隔符）经分隔符拆包后由 MessageDecoder 还原
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageCodecTest {

    /**
     * Collects what MessageDecoder passes to its callback; JUnit makes a new instance per test, so
     * it starts empty each time.
     */
    private final List<String> heard = new ArrayList<>();

    private ByteBuf encode(Object message) {
        EmbeddedChannel out = new EmbeddedChannel(new MessageEncoder(FrameConstants.DELIMITER));
        out.writeOutbound(message);
        // The first outbound item is the whole encoded frame, delimiter included, as the wire
        // check in the login test shows.
        return out.readOutbound();
    }

    private EmbeddedChannel decoderChannel() {
        ByteBuf delimiter = Unpooled.copiedBuffer(FrameConstants.DELIMITER, StandardCharsets.UTF_8);
        // Order matters: the frame decoder cuts the bytes at the delimiter before MessageDecoder
        // sees them, and rejects frames longer than MAX_LENGTH.
        return new EmbeddedChannel(new DelimiterBasedFrameDecoder(FrameConstants.MAX_LENGTH, delimiter),
                new MessageDecoder(heard::add));
    }

    @Test
    public void loginMessageComesBackWhole() {
        AndaMessage<Login> login = new MessageFactory<Login>().createMessage(MessageTypes.LOGIN,
                "client-1", "msg-1", new Login(1, "token-abc", "Pixel", "9", "Google", "3.1.0"));

        ByteBuf frame = encode(login);
        String wire = frame.toString(StandardCharsets.UTF_8);
        assertTrue(wire, wire.endsWith(FrameConstants.DELIMITER));

        EmbeddedChannel in = decoderChannel();
        in.writeInbound(frame);
        String json = in.readInbound();
        // One encoded message yields exactly one decoded frame.
        assertNull(in.readInbound());
        // The callback sees the same text that went down the pipeline.
        assertEquals(json, heard.get(0));

        AndaMessage<Login> back = JSON.parseObject(json, new TypeReference<AndaMessage<Login>>() {
        });
        assertEquals(MessageTypes.LOGIN, back.getHeader().getMessageType());
        assertEquals("client-1", back.getHeader().getClientId());
        assertEquals("msg-1", back.getHeader().getMessageId());
        assertEquals(1, back.getBody().getClientType());
        assertEquals("token-abc", back.getBody().getToken());
        assertEquals("Pixel", back.getBody().getDeviceModel());
        assertEquals("9", back.getBody().getSystemVersion());
        assertEquals("Google", back.getBody().getDeviceBrand());
        assertEquals("3.1.0", back.getBody().getAppVersion());
    }

    @Test
    public void pushSplitAcrossReadsWaitsForTheRest() {
        JSONObject data = new JSONObject();
        data.put("pushUuid", "push-7");
        data.put("opCode", 1012);
        AndaMessage<?> push = new PushMessageFactory<JSONObject>()
                .createPushMessage("client-2", "msg-2", 1012, data);

        ByteBuf frame = encode(push);
        EmbeddedChannel in = decoderChannel();
        // readRetainedSlice takes the first half and advances frame's reader index, so the later
        // write sends only the rest; the retain keeps the shared bytes alive after the channel
        // releases this slice.
        in.writeInbound(frame.readRetainedSlice(frame.readableBytes() / 2));
        // With no delimiter seen yet, the frame decoder buffers the bytes and emits nothing.
        assertNull(in.readInbound());
        assertTrue(heard.isEmpty());

        in.writeInbound(frame);
        AndaMessageCommon back = JSON.parseObject((String) in.readInbound(), AndaMessageCommon.class);
        assertEquals(MessageTypes.PUSH, back.getHeader().getMessageType());
        assertEquals("client-2", back.getHeader().getClientId());
        assertEquals("msg-2", back.getHeader().getMessageId());
        // The push body travels as nested JSON text: the common envelope is parsed first, then its
        // body, then the data inside it.
        PushCommon body = JSON.parseObject(back.getBody(), PushCommon.class);
        assertEquals(1012, body.getOperateCode());
        assertEquals(data, JSON.parseObject(body.getData()));
    }

    @Test
    public void brokenFrameRaisesDecoderErrorAndNextFrameStillDecodes() {
        EmbeddedChannel in = decoderChannel();
        try {
            // The delimiter ends the frame, so MessageDecoder receives a truncated JSON object and
            // its parse error reaches the caller as DecoderException.
            in.writeInbound(Unpooled.copiedBuffer("{\"header\":{\"messageType\":1" + FrameConstants.DELIMITER,
                    StandardCharsets.UTF_8));
            fail("broken JSON frame should fail decoding");
        } catch (DecoderException expected) {
            // the decoder has no recovery of its own: the error goes up the pipeline
        }
        // The failed frame produces no output and no callback, and the channel stays open, so the
        // next frame below still decodes.
        assertNull(in.readInbound());
        assertTrue(heard.isEmpty());
        assertTrue(in.isOpen());

        in.writeInbound(encode(MessageUtil.buildHeartBeart("c", "m")));
        AndaMessageCommon heartBeat = JSON.parseObject((String) in.readInbound(), AndaMessageCommon.class);
        assertEquals(MessageTypes.HEARTBEAT, heartBeat.getHeader().getMessageType());
    }
}
