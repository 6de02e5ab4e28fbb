/*
 * Event subclass with no code constants, so callers pass any int; at most code, data and extra are
 * set.
 */
package anda.travel.passenger.event;

public class ResultEvent extends Event {

    public ResultEvent(int code) {
        super(code);
    }

    public ResultEvent(int code, Object data) {
        super(code, data);
    }

    public ResultEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }
}
