/*
 * Event subclass with its own error code constants. Its largest constructor takes code, data and
 * extra, so extra2 on an ErrorEvent is always null.
 */
package anda.travel.passenger.event;

public class ErrorEvent extends Event {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;


    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;

    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;

    public static final int CODE_301 = 301;



    /**
     * Codes are plain ints, so a value may repeat across event classes; ErrorEvent's 1, 2 and 3
     * share numbers with ChatEvent and PaymentEvent.
     */
    public static final int CODE_900 = 900;
    public static final int CODE_901 = 901;

    public static final int CODE_1000 = 1000;
    public static final int CODE_2000 = 2000;


    public static final int CODE_70201 = 70201;
    public static final int CODE_70202 = 70202;
    public static final int CODE_70204 = 70204;
    public static final int CODE_70205 = 70205;

    public static final int CODE_9000 = 9000;
    public static final int CODE_9001 = 9001;

    /**
     * Each constructor forwards to the Event constructor of the same arity, leaving unset payload
     * slots null.
     */
    public ErrorEvent(int code) {
        super(code);
    }

    public ErrorEvent(int code, Object data) {
        super(code, data);
    }

    public ErrorEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }
}
