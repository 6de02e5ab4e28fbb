/*
 * Contract for recording log entries, uploading them and asking whether uploading is allowed.
 */
package anda.travel.passenger.data.log;

public interface LogUploader {

    void recordNetworkStatus(String msg);

    void uploadLogData2();

    void uploadLogFile(Long time);

    /**
     * 查询文件是否要被上传
     */
    void checkUploadStatus();

}
