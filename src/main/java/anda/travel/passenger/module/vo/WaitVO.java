/*
 * View object for waiting time and the fare charged beyond the included wait, built from a
 * WaitEntity.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.WaitEntity;

import com.alibaba.fastjson.JSON;

public class WaitVO {
    private int waitTime;

    private double beyondWaitFare;

    /**
     * 工厂方法，转换
     */
    public static WaitVO createFrom(WaitEntity entity) {
        // Round trip through fastjson: the entity is serialized to JSON and parsed back as WaitVO,
        // so values carry over only where property names match waitTime and beyondWaitFare.
        return JSON.parseObject(JSON.toJSONString(entity), WaitVO.class);
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getBeyondWaitFare() {
        return beyondWaitFare;
    }

    public void setBeyondWaitFare(double beyondWaitFare) {
        this.beyondWaitFare = beyondWaitFare;
    }
}
