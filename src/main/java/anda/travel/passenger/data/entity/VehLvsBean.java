/*
 * Holds one vehicle level by name; it is Serializable so it can be passed where serialized objects
 * are needed.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 车辆级别
 */
public class VehLvsBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
