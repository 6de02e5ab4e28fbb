/*
 * Wraps one string of intercity explanation text in a single content field.
 */
package anda.travel.passenger.data.entity;

/**
 * 城际说明
 */
public class InterCityContentEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
