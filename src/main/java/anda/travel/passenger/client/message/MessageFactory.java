/*
 * Builds a message with any body type: a Header from the given type and both ids, then the body as
 * passed.
 */
package anda.travel.passenger.client.message;

public class MessageFactory<B> {

    public AndaMessage<B> createMessage(int messageType,String clientId, String messageId, B body){
        AndaMessage<B> message = new AndaMessage<>();

        Header header = new Header(messageType,clientId, messageId);
        message.setHeader(header);

        message.setBody(body);
        return message;
    }
}
