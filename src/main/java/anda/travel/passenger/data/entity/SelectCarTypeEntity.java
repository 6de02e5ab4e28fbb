/*
 * Pairs a car type's uuid with its name through plain getters and setters.
 */
package anda.travel.passenger.data.entity;

/**
 * 租车车型
 */
public class SelectCarTypeEntity {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
