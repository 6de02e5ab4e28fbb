/*
 * Serializable description of one intercity service area that carries fields for both a circle and
 * a polygon shape; formType selects which shape applies. Every instance has both sets of fields,
 * so the unused shape just keeps its defaults: a zero center and radius, or a null polygonList.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 城际服务区域
 */
public class InterCityAreaEntity implements Serializable {

    private String uuid;
    private String areaName;
    /**
     * 区域形状 1 圆形 其它 多边形
     */
    private int formType;
    /**
     * 圆心
     */
    private double centerLat;
    private double centerLng;
    /**
     * 半径，单位米
     */
    private double radius;
    /**
     * 多边形的顶点
     */
    private List<PointLatLngEntity> polygonList;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public List<PointLatLngEntity> getPolygonList() {
        return polygonList;
    }

    public void setPolygonList(List<PointLatLngEntity> polygonList) {
        // Each vertex is a PointLatLngEntity, which is itself Serializable. The whole area
        // therefore serializes through this field whenever the List implementation stored here is
        // Serializable.
        this.polygonList = polygonList;
    }
}
