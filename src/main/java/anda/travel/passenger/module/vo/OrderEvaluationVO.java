/*
 * View object for one evaluation a driver received, with its score and text. It is built from an
 * OrderEvaluationEntity by a fastjson round trip; properties the entity lacks stay 0 or null.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.OrderEvaluationEntity;

import com.alibaba.fastjson.JSON;

/**
 * 司机收到的评价VO
 */
public class OrderEvaluationVO {

    private double score;
    private String content;

    /**
     * 工厂方法，转换
     */
    public static OrderEvaluationVO createFrom(OrderEvaluationEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), OrderEvaluationVO.class);
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
