package anda.travel.passenger.client.message;

/**
 * 车信消息
 */
public class AndaMessageCommon extends AndaMessage<String> {
}
