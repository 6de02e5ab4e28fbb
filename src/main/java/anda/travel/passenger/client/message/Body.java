package anda.travel.passenger.client.message;

/**
 * 消息基本体
 */
public interface Body {
}
