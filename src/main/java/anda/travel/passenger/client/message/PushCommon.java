package anda.travel.passenger.client.message;

import anda.travel.passenger.client.message.body.Push;

/**
 * 推送消息
 */
public class PushCommon extends Push<String> {
}
