/*
 * Wraps a server push on the socket: the inherited type and client uuid, plus the pushed payload
 * kept as raw JSON text.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;

/**
 * 推送报文，content 为推送内容（{@link anda.travel.passenger.service.socket.SocketPushContent} 的json）
 */
public class PushMessage extends Message {

    /**
     * Stays a string so whoever receives it parses the JSON; null until set.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
