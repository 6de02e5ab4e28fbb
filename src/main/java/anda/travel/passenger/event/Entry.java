/*
 * Mutable pair of an int id and an untyped value. Unlike the event classes it does not extend
 * Event, and both fields can be changed after construction.
 */
package anda.travel.passenger.event;

public class Entry {

    private int id;
    private Object value;

    public Entry(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
