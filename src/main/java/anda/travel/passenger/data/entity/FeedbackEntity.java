/*
 * Holds one feedback submission: the passenger's text, an int status and the reply text. The field
 * comment names only status 1; result stays null until a reply is set.
 */
package anda.travel.passenger.data.entity;

/**
 * 反馈建议
 */
public class FeedbackEntity {

    private String content;
    /**
     * 1 未回复
     */
    private int status;
    /**
     * 回复内容
     */
    private String result;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
