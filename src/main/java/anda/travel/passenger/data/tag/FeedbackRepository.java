/*
 * Feedback repository over PassengerApiService. Most methods forward directly and pass an empty or
 * one-entry parameter map where the API needs one. submitFeedback gathers the non-empty image
 * paths into File objects and sends a multipart request only when at least one file remains.
 * uploadPath is plain in-memory state, shared through singleton scope and set and read via
 * setUploadPath and getUploadPath.
 */
package anda.travel.passenger.data.tag;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import rx.Observable;

@Singleton
public class FeedbackRepository implements FeedbackDataSource {

    private final PassengerApiService remoteApi;

    /**
     * Null until setUploadPath is called; it is not persisted, so a new instance starts without
     * it.
     */
    private String uploadPath;


    @Inject
    public FeedbackRepository(PassengerApiService remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public void setUploadPath(String uuid) {
        uploadPath = uuid;
    }

    @Override
    public Observable<String> getUploadPath() {
        // Unset path gives an Observable that completes with no value, so subscribers must handle
        // no emission rather than null.
        if (uploadPath != null) {
            return Observable.just(uploadPath);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<List<TagEntity>> getTagList() {
        // The API takes a parameter map even though no filters are sent.
        HashMap<String, String> params = new HashMap<>();
        return remoteApi.getTagList(params);
    }

    @Override
    public Observable<List<CustomEntity>> getCustomList() {
        HashMap<String, String> params = new HashMap<>();

        return remoteApi.getCustomList(params);
    }

    @Override
    public Observable<List<FeedbackEntity>> getFeedbacks(int nowPage) {
        HashMap<String, Integer> params = new HashMap<>();
        // Paging value is passed through unchecked; the page numbering is whatever the server
        // uses.
        params.put("nowPage", nowPage);
        return remoteApi.getFeedbackList(params);
    }

    @Override
    public Observable<String> submitFeedback(String content, ArrayList<FeedbackImgVo> imgVos) {

        List<File> fileList = new ArrayList<>();
        for (FeedbackImgVo img : imgVos) {
            // TextUtils.isEmpty treats null and "" alike, so images without a path are dropped
            // instead of becoming bad File objects.
            if (!TextUtils.isEmpty(img.getPath())) {
                fileList.add(new File(img.getPath()));
            }
        }

        // Copies the list into an array because RetrofitUtil.getRequestParts takes a File array.
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }

        HashMap<String, String> params = new HashMap<>();
        // The same text is sent as both title and content; with no separate title input, both
        // fields carry the user's message.
        params.put("title", content);
        params.put("content", content);


        // With no usable images the plain form overload is used; the raw Map cast is there to
        // match that overload's signature.
        if (files.length == 0) {
            return remoteApi.submitFeedback((Map) params);
        }
        //往params中加文件
        MultipartBody.Part[] parts = RetrofitUtil.getRequestParts("files", files);
        // Each file becomes a multipart part under the "files" field name and is sent with the
        // same title and content map.
        return remoteApi.submitFeedback(params, parts);
    }

    @Override
    public Observable<List<TagEntity>> getTagListA() {
        return remoteApi.getTagListA();
    }

    @Override
    public Observable<List<TagEntity>> getTagListB() {

        return remoteApi.getTagListB();
    }

    @Override
    public Observable<List<TagEntity>> getTagListC() {

        return remoteApi.getTagListC();
    }

    @Override
    public Observable<ArrayList<TagEntity>> getTagArrayList() {

        return remoteApi.getTagArrayList();
    }
}
