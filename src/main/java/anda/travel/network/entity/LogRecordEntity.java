/*
 * Stores one log entry as a LitePal row through DataSupport: a long time, a title and a content
 * text. The values are set through the three-argument constructor and read back through getters,
 * and the empty constructor lets LitePal build instances.
 */
package anda.travel.network.entity;

import org.litepal.crud.DataSupport;

/**
 * 本地日志记录（LitePal 表），定时导出成文件上传
 */
public class LogRecordEntity extends DataSupport {

    private long time;
    private String title;
    private String content;

    public LogRecordEntity() {
    }

    public LogRecordEntity(long time, String title, String content) {
        this.time = time;
        this.title = title;
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
