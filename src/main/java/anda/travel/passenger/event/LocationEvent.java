/*
 * Event subclass with its own code constants. No constructor takes more than three arguments, so
 * extra2 is always null.
 */
package anda.travel.passenger.event;

public class LocationEvent extends Event {

    public static final int CODE_1 = 1;
    public static final int CODE_100 = 100;

    public static final int CODE_101111 = 101111;
    public static final int CODE_110 = 110;
    public static final int CODE_101121 = 101121;

    /**
     * Constructors forward to Event; a LocationEvent can carry a code, data and extra.
     */
    public LocationEvent(int code) {
        super(code);
    }

    public LocationEvent(int code, Object data) {
        super(code, data);
    }

    public LocationEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }
}
