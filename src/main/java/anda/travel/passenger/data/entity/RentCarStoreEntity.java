/*
 * Identifies one car-rental store by its id and display name, both plain strings that stay null
 * until set.
 */
package anda.travel.passenger.data.entity;

/**
 * 租车门店
 */
public class RentCarStoreEntity {

    private String uuid;
    private String storeName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
