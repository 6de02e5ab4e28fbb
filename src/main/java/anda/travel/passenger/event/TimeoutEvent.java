/*
 * Event subclass with the single code 9990. Its constructors forward to Event and reach at most
 * extra, so extra2 is always null.
 */
package anda.travel.passenger.event;

public class TimeoutEvent extends Event {

    public static final int CODE_9990 = 9990;


    public TimeoutEvent(int code) {
        super(code);
    }

    public TimeoutEvent(int code, Object data) {
        super(code, data);
    }

    public TimeoutEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }
}
