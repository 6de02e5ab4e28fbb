/*
 * Describes one car model by id, display name, picture string and seat count. Seating is a
 * primitive int, so it reads 0 until set.
 */
package anda.travel.passenger.data.entity;

/**
 * 车型
 */
public class CarTypeEntity {

    private String uuid;
    private String name;
    private String pic;
    /**
     * 座位数
     */
    private int seating;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getSeating() {
        return seating;
    }

    public void setSeating(int seating) {
        this.seating = seating;
    }
}
