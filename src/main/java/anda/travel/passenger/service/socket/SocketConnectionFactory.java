/*
 * Picks a SocketConnection implementation from a type string and builds it for a server address.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.TcpConnection;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * 长连接创建的工厂
 */

public class SocketConnectionFactory {

    public static final String WEB_SOCKET_TYPE = "webSocket";
    public static final String TCP_TYPE = "tcp";

    public static SocketConnection create(SocketService service,
                                          String serverHost,
                                          String type) throws URISyntaxException {
        // The string switch matches "webSocket" or "tcp" exactly; any other type returns null and
        // a null type throws NullPointerException. A malformed host throws URISyntaxException from
        // the URI constructor.
        switch (type) {
            case WEB_SOCKET_TYPE:
                return new WebSocketConnection(new URI(serverHost), service);
            case TCP_TYPE:
                return new TcpConnection(new URI(serverHost), service);
            default:
                return null;
        }
    }

}
