/*
 * Event subclass that defines a single code, 1000. Its four constructors still accept any code and
 * fill as many of data, extra and extra2 as are given.
 */
package anda.travel.passenger.event;

@SuppressWarnings("unused")
public class OrderEvent extends Event {

    public static final int CODE_1000 = 1000;


    public OrderEvent(int code) {
        super(code);
    }

    public OrderEvent(int code, Object data) {
        super(code, data);
    }

    public OrderEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }

    public OrderEvent(int code, Object data, Object extra, Object extra2) {
        super(code, data, extra, extra2);
    }
}
