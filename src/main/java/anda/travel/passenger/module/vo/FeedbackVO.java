/*
 * View object for a feedback entry with its content, reply status and reply text. It is copied
 * from a FeedbackEntity by a fastjson serialize-and-parse round trip that keeps only properties
 * with matching names.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.FeedbackEntity;

import com.alibaba.fastjson.JSON;

/**
 * 反馈建议VO
 */
public class FeedbackVO {

    private String content;
    /**
     * 1 未回复
     */
    private int status;
    /**
     * 回复内容
     */
    private String result;

    /**
     * 工厂方法，转换
     */
    public static FeedbackVO createFrom(FeedbackEntity entity) {
        return JSON.parseObject(JSON.toJSONString(entity), FeedbackVO.class);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads 0 when the entity has no status property. The field's own comment names only 1,
     * meaning no reply yet.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
