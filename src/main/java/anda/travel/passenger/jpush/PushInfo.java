/*
 * Serializable pair of a push alias and a tag, both plain strings with no checks, null until their
 * setters are called.
 */
package anda.travel.passenger.jpush;

import java.io.Serializable;

/**
 * <p>Title:       推送信息</p>
 * <p>Description: 推送信息 </p>
 */
public class PushInfo implements Serializable {
    private String alias;// 别名
    private String tag;// 标签

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
