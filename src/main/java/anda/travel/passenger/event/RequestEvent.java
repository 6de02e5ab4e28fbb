/*
 * Event subclass whose only constructor takes code and data, leaving extra and extra2 null.
 */
package anda.travel.passenger.event;

public class RequestEvent extends Event {

    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;

    public RequestEvent(int code, Object data) {
        super(code, data);
    }
}
