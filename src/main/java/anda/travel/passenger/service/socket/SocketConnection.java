/*
 * Abstracts a long-lived connection that the service can open, close, send messages or raw text
 * over, and probe for openness and health.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.message.AndaMessage;

/**
 * 长连接的抽象
 */

public interface SocketConnection {

    void sendMessage(AndaMessage message);

    void sendText(String text);

    boolean isConnected();

    void openConnection() throws Exception;

    void closeConnection();

    boolean isHealthy();
}
