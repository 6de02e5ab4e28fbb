/*
 * Holds a single int upload log status, which reads as 0 until it is set through its setter.
 */
package anda.travel.passenger.data.entity;

/**
 * 日志上传状态
 */


public class UploadLogEntity {

     private int uploadLogStatus;

    public int getUploadLogStatus() {
        return uploadLogStatus;
    }

    public void setUploadLogStatus(int uploadLogStatus) {
        this.uploadLogStatus = uploadLogStatus;
    }
}
