/*
 * Serializable holder for the name of one passenger-transport city.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 客运开通城市
 */
public class BusCityEntity implements Serializable {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
