/*
 * Holds one selectable time slot: an id, an earlyStart and lateStart window and a lockTime, each a
 * plain field behind an unchecked getter and setter.
 */
package anda.travel.passenger.data.entity;

public class InterCitySelectTimeEntity {
    private long lockTime;
    private String uuid;
    /**
     * earlyStart and lateStart are never compared; each reads 0 until set.
     */
    private long earlyStart;
    private long lateStart;

    public long getLockTime() {
        return lockTime;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getEarlyStart() {
        return earlyStart;
    }

    public void setEarlyStart(long earlyStart) {
        this.earlyStart = earlyStart;
    }

    public long getLateStart() {
        return lateStart;
    }

    public void setLateStart(long lateStart) {
        this.lateStart = lateStart;
    }
}
