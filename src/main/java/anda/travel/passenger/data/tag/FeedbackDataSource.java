/*
 * Contract for feedback data: tag and custom lists, paged feedback history, feedback submission
 * with optional images, and an in-memory upload path.
 */
package anda.travel.passenger.data.tag;

import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface FeedbackDataSource {

    Observable<List<TagEntity>> getTagList();

    Observable<List<CustomEntity>> getCustomList();

    Observable<List<FeedbackEntity>> getFeedbacks(int nowPage);

    Observable<String> submitFeedback(String content, ArrayList<FeedbackImgVo> imgVos);

    /**
     * In FeedbackRepository the value is only stored in memory; getUploadPath then emits it, or
     * completes empty if nothing was ever set.
     */
    void setUploadPath(String uuid);

    Observable<String> getUploadPath();


    Observable<List<TagEntity>> getTagListA();

    Observable<List<TagEntity>> getTagListB();

    Observable<List<TagEntity>> getTagListC();

    Observable<ArrayList<TagEntity>> getTagArrayList();

}
