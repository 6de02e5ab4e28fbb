/*
 * Immutable base for all event messages: an int code plus up to three untyped payload objects,
 * each set once by a constructor and read as a public final field. Receivers must cast data, extra
 * and extra2 to whatever type the sender used.
 */
package anda.travel.passenger.event;

public abstract class Event {

    public final int code;
    public final Object data;
    public final Object extra;
    public final Object extra2;

    public Event(int code) {
        this.code = code;
        this.data = null;
        this.extra = null;
        this.extra2 = null;
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
        this.extra = null;
        this.extra2 = null;
    }

    public Event(int code, Object data, Object extra) {
        this.code = code;
        this.data = data;
        this.extra = extra;
        this.extra2 = null;
    }

    public Event(int code, Object data, Object extra, Object extra2) {
        this.code = code;
        this.data = data;
        this.extra = extra;
        this.extra2 = extra2;
    }
}
