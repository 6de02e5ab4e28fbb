/*
 * Collects log records kept in a local database, writes the recent ones to a timestamped text file
 * on external storage, and uploads that file as a multipart request. After a successful upload it
 * deletes the uploaded records and the file and stores the upload time. The flow starts at
 * checkUploadStatus: the server reply sets a static enable flag and then calls uploadLogData2.
 * That method checks the flag, a one-hour throttle and connectivity before exporting on an IO
 * thread. The export emits its timestamp, and uploadLogFile turns it back into the same file name,
 * so both must use the same format pattern.
 */
package anda.travel.passenger.data.log;

import anda.travel.network.RetrofitUtil;
import anda.travel.network.entity.LogRecordEntity;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.UploadLogEntity;
import anda.travel.utils.AppSettings;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.file.FileUtil;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

@Singleton
public class LogUploadPresenter implements LogUploader {
    private static final String format = "yyyy_MM_dd_HH_mm_ss";
    private static final String logDirectory = Environment.getExternalStorageDirectory() + File.separator + "ANDA"
            + File.separator + "log" + File.separator;//日志存放文件夹
    // 只上传最近48小时内的日志
    private static final long cutoffTime = System.currentTimeMillis() - (48 * 3600000L);
    /**
     * Stays false until a server config reply reports status 1, so uploadLogData2 does nothing
     * before checkUploadStatus has answered.
     */
    private static boolean uploadEnabled = false;
    private UserApi uploadService;
    private Subscription logSubscription;
    private Subscription uploadSubscription;

    @Inject
    AppSettings preferences;

    @Inject
    public LogUploadPresenter(UserApi LogUploadService) {
        this.uploadService = LogUploadService;
    }

    @Override
    public void recordNetworkStatus(String msg) {
        // Stored with the current time and a network-status title, so the next export within the
        // cutoff window picks it up.
        LogRecordEntity entity = new LogRecordEntity(System.currentTimeMillis(), "网络状况", msg);
        entity.save();
    }

    @Override
    public void uploadLogData2() {
        // 1. 检查是否允许上传日志文件
        if (!uploadEnabled) {
            return;
        }

        // 2. 检查是否到时间来上传日志了
        Long now = System.currentTimeMillis();
        Long lastUploadTime = preferences.getLong("LOG_UPLOAD_TIME");
        // Allows at most one upload per hour: a call 59 minutes after the last success returns
        // here, while one 61 minutes after proceeds.
        if (now - lastUploadTime < 3600000L) {
            return;
        }

        // 3. 确保上一个操作不再继续
        Logger.info("-----> uploadLogData() 触发");
        // Cancels any export chain still running before a new one starts.
        if (logSubscription != null) {
            logSubscription.unsubscribe();
        }

        if (!NetworkUtil.isConnected(Application.getContext())) {
            return;
        }

        // The map step runs on an IO thread through ioToMain, and its result and callbacks arrive
        // on the main thread.
        logSubscription = Observable.just("")
                .map(msg -> {
                    // 1. 从数据库获取数据
                    List<LogRecordEntity> list = DataSupport.where("time >= ?", cutoffTime + "").find(LogRecordEntity.class);
                    // The query compares against cutoffTime, which is fixed when the class loads,
                    // so the 48-hour window is measured from that moment and not from this call.
                    // An empty result is thrown so that the chain ends in logUploadError.
                    if (list == null || list.isEmpty()) {
                        throw new Error("无日志需要上传");
                    }

                    // 2. 生成文件名，并保存文件
                    Long time = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat(format);
                    String fileName = sdf.format(time);

                    // 3. 循环写数据到文件
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        LogRecordEntity logRecordEntity = list.get(i);
                        String strTime = sdf.format(logRecordEntity.getTime());
                        builder.append("[" + strTime + "] ");
                        builder.append("[" + logRecordEntity.getTitle() + "] ");
                        builder.append(logRecordEntity.getContent());
                        builder.append("\n\n");

                        Logger.debug("-----> time=" + logRecordEntity.getTime() + "\n" + "strTime=" + strTime + " " + "title="
                                + logRecordEntity.getTitle() + " " + "content=" + logRecordEntity.getContent());
                    }

                    // 4. 保存好
                    boolean isWritten = FileUtil.writeFile(logDirectory + fileName +
                            ".txt", builder.toString());
                    Logger.debug("-----> isWritten = " + isWritten);
                    if (!isWritten) {
                        throw new Error("保存数据失败！");
                    }
                    // Emits the export time rather than the path, and uploadLogFile rebuilds the
                    // path from it.
                    return time;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onLogExported, LogUploadPresenter::logUploadError, this::onUploadFinished);
    }

    /**
     * Starts the upload as a separate subscription, tracked in uploadSubscription.
     */
    private void onLogExported(Long time) {
        // 5. 数据上传，上传成功后删除记录
        uploadLogFile(time);
    }

    private static void logUploadError(Throwable throwable) {
        // 错误处理
        Logger.info("-----> uploadLogData() 报错：" + throwable.getMessage());
    }

    /**
     * Clears the finished export chain so the next call does not unsubscribe it again.
     */
    private void onUploadFinished() {
        // 处理完毕
        Logger.info("-----> uploadLogData() 执行结束！");
        if (logSubscription != null) {
            logSubscription.unsubscribe();
            logSubscription = null;
        }
    }

    @Override
    public void uploadLogFile(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String fileName = sdf.format(time);
        String path = logDirectory + fileName + ".txt";
        // 设置上传的参数
        RequestBody userCode = RetrofitUtil.getRequestBody(fileName);
        MultipartBody.Part logFile = RetrofitUtil.getRequestPartFile("logFile", new File(path));

        uploadSubscription = uploadService.uploadLocalLog(userCode, logFile)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(s -> onUploadSuccess(time, path, s), this::onUploadError);
    }

    private void onUploadSuccess(Long time, String path, String s) {
        // 6. 存入记录上传的时间
        preferences.put("LOG_UPLOAD_TIME", System.currentTimeMillis());
        Logger.debug("-----> 上传成功！");
        // Deletes every record stamped at or before the export time, including records older than
        // the cutoff that were never written to the file. Records saved after the export stay for
        // the next run.
        int count = DataSupport.deleteAll(LogRecordEntity.class, "time <= ?", time + "");
        Logger.debug("-----> 删除" + count + "个日志！");
        FileUtil.deleteFile(path);
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
            uploadSubscription = null;
        }
    }

    private void onUploadError(Throwable throwable) {
        Logger.debug("-----> 出现异常！" + "\n原因：" + throwable.getMessage());
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
            uploadSubscription = null;
        }
    }

    @Override
    public void checkUploadStatus() {
        // 查询文件上传状态
        uploadService.getUploadLogConfig()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onUploadStatusReceived, Throwable::printStackTrace);
    }

    private void onUploadStatusReceived(UploadLogEntity uploadLogEntity) {
        // Any status other than 1 turns uploads off, and the following call then returns at once.
        uploadEnabled = uploadLogEntity.getUploadLogStatus() == 1;
        uploadLogData2();
    }
}
