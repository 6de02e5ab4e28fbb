/*
 * Carries one complaint record: an int status plus three free-text strings for the complaint
 * itself, a remark and the outcome. Status starts at 0 when never set, which is none of the codes
 * listed on the field.
 */
package anda.travel.passenger.data.entity;

/**
 * 投诉信息
 */
public class CommentEntity {

    /**
     * 1、2 处理中 3 已处理；没有投诉时按4处理
     */
    private int status;
    private String contents;
    private String remark;
    /**
     * 处理结果
     */
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
