/*
 * Holds one section of rental explanation text: a numeric type code, its display label as a
 * separate string, and the content. The code and the label are set independently, so nothing here
 * keeps them in step.
 */
package anda.travel.passenger.data.entity;

/**
 * 租车说明
 */
public class RentWordEntity {

    /**
     * 说明类型
     */
    private int explainType;
    private String explainTypeStr;
    private String content;

    public int getExplainType() {
        return explainType;
    }

    public void setExplainType(int explainType) {
        this.explainType = explainType;
    }

    public String getExplainTypeStr() {
        return explainTypeStr;
    }

    public void setExplainTypeStr(String explainTypeStr) {
        this.explainTypeStr = explainTypeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
