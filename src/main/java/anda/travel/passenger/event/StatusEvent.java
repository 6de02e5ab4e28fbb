/*
 * Event subclass with codes 100 to 500 in steps of 100. Its four constructors forward to Event, so
 * a StatusEvent can carry code, data, extra and extra2, and any slot not given stays null.
 */
package anda.travel.passenger.event;

public class StatusEvent extends Event {

    public static final int CODE_100 = 100;
    public static final int CODE_200 = 200;

    public static final int CODE_300 = 300;
    public static final int CODE_400 = 400;
    public static final int CODE_500 = 500;

    public StatusEvent(int code) {
        super(code);
    }

    public StatusEvent(int code, Object data) {
        super(code, data);
    }

    public StatusEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }

    public StatusEvent(int code, Object data, Object extra, Object extra2) {
        super(code, data, extra, extra2);
    }

}
