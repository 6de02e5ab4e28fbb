/*
 * Station view object; createFrom builds an instance by serializing a PoDetailEntity with fastjson
 * and parsing the JSON as this class.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.PoDetailEntity;

import com.alibaba.fastjson.JSON;

/**
 * 站点VO
 */
public class PoDetailVO {

    /**
     * 工厂方法，转换
     */
    public static PoDetailVO createFrom(PoDetailEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), PoDetailVO.class);
    }
}
