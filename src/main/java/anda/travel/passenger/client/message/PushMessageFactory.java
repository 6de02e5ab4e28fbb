/*
 * Builds push messages. The operate code and data are wrapped in a Push, which MessageFactory
 * places under a header of type MessageTypes.PUSH.
 */
package anda.travel.passenger.client.message;

import anda.travel.passenger.client.constants.MessageTypes;
import anda.travel.passenger.client.message.body.Push;

/**
 * 推送消息工厂
 */
public class PushMessageFactory<D> {

    public AndaMessage<Push<D>> createPushMessage(String clientId, String messageId, int operateCode, D jsonMessage) {

        return new MessageFactory<Push<D>>().createMessage(MessageTypes.PUSH, clientId, messageId, new Push<D>(operateCode, jsonMessage));
    }
}
