/*
 * Generic envelope that pairs a Header with a typed body. The no-argument constructor and setters
 * allow JSON mapping, and TcpConnection.sendMessage writes it to the channel.
 */
package anda.travel.passenger.client.message;

/**
 * 长连接消息：消息头 + 消息体
 */
public class AndaMessage<B> {

    private Header header;
    private B body;

    public AndaMessage() {
    }

    public AndaMessage(Header header, B body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public B getBody() {
        return body;
    }

    public void setBody(B body) {
        this.body = body;
    }
}
