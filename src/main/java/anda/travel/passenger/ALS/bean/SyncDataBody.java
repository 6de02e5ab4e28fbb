/*
 * Generic message body that wraps a sync payload with sender, receiver, timestamp, port and a
 * response flag. It implements Body so it can be sent as a long-connection message body. The
 * no-argument constructor and setters support JSON mapping, while the full constructor fills every
 * field at once.
 */
package anda.travel.passenger.ALS.bean;

import anda.travel.passenger.client.message.Body;

/**
 * 司乘同显同步数据报文体：数据 + 发送方 + 接收方（司机uuid）+ 时间
 */
public class SyncDataBody<T> implements Body {

    private T data;
    private String from;
    private String to;
    /**
     * time and port are carried exactly as given; this class neither stamps the time nor validates
     * the port.
     */
    private long time;
    private int port;
    private boolean response;

    public SyncDataBody() {
    }

    public SyncDataBody(T data, String from, String to, long time, int port, boolean response) {
        this.data = data;
        this.from = from;
        this.to = to;
        this.time = time;
        this.port = port;
        this.response = response;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }
}
