/*
 * Event subclass with codes 1 to 3; it sets only code and data, so extra and extra2 are always
 * null.
 */
package anda.travel.passenger.event;

public class ChatEvent extends Event {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    public ChatEvent(int code) {
        super(code);
    }

    public ChatEvent(int code, Object data) {
        super(code, data);
    }
}
