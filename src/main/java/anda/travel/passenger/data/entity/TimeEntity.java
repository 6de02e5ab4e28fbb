/*
 * Pairs a name with a long time in public fields, which the only constructor sets.
 */
package anda.travel.passenger.data.entity;

/**
 * 时间实体
 */

public class TimeEntity {
    public TimeEntity(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String name;
    public long time;
}
