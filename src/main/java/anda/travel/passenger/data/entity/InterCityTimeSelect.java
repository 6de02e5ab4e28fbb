/*
 * Public fields for a start time, end time and notice text, without accessors.
 */
package anda.travel.passenger.data.entity;

public class InterCityTimeSelect {
    public long startTime ;
    public long endTime;
    public String noticeList;
}
