/*
 * Holds two strings, actPassMobile and actPassName, each read and written through a getter and
 * setter and null until set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

public class RentPassEntity implements Serializable {
    private String actPassMobile;
    private String actPassName;

    public String getActPassMobile() {
        return actPassMobile;
    }

    public void setActPassMobile(String actPassMobile) {
        this.actPassMobile = actPassMobile;
    }

    public String getActPassName() {
        return actPassName;
    }

    public void setActPassName(String actPassName) {
        this.actPassName = actPassName;
    }
}
