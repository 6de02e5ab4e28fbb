/*
 * Event subclass with codes 1, 2 and 3. Its constructors reach at most extra, so extra2 stays null
 * and unset slots default to null.
 */
package anda.travel.passenger.event;

public class PaymentEvent extends Event {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    public PaymentEvent(int code) {
        super(code);
    }

    public PaymentEvent(int code, Object data) {
        super(code, data);
    }

    public PaymentEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }
}
