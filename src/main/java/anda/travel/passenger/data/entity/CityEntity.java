/*
 * Holds one city's adcode, display name and sort key. All three are plain strings that stay null
 * until set, so code that sorts by sortLetters must allow a null key.
 */
package anda.travel.passenger.data.entity;

public class CityEntity {

    private String adcode;
    private String cityName;
    /**
     * 拼音首字母，用于排序
     */
    private String sortLetters;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
