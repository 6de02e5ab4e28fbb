/*
 * Generic push body pairing an operation code with typed data. operateCode is 0 and data is null
 * until set.
 */
package anda.travel.passenger.client.message.body;

import anda.travel.passenger.client.message.Body;

/**
 * 推送
 */
public class Push<D> implements Body {

    /**
     * 操作码
     */
    private int operateCode;
    private D data;

    public Push() {
    }

    public Push(int operateCode, D data) {
        this.operateCode = operateCode;
        this.data = data;
    }

    public int getOperateCode() {
        return operateCode;
    }

    public void setOperateCode(int operateCode) {
        this.operateCode = operateCode;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
