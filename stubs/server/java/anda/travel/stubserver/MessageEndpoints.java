// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Messages, activity centre, customer service (UserApi, PassengerApiService):
//   token/user/msg/list, token/user/actMsg/list  the caller's messages / activities, newest
//       first, a page of 10 (nowPage from 1). A message listed is read from then on (status 1
//       unread -> 2), so the unread count (token/user/msg/count) falls as the pages are seen;
//       the page answers them as they were before the listing.
//   token/custom/list      the common problems (Seed.faqs), each an H5 page of this server
//   token/feedback/list    the caller's feedback, newest first, a page of 10
//   token/feedback/add     title, content (+ screenshots as multipart files): kept with the
//                          passenger (Passenger.feedbacks), the files served under files/feedback/
// Replying to feedback is the server's own work: Feedback.reply (a test's call).
package anda.travel.stubserver;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MessageEndpoints {

    static final int PAGE_SIZE = 10;
    static final int FEEDBACK_MAX_LENGTH = 400;

    /** 1 未读 */
    static final int UNREAD = 1;
    static final int READ = 2;

    /** A feedback as the server keeps it */
    public static class Feedback {
        public final String uuid;
        public final Passenger owner;
        public final String title;
        public final String content;
        /** addresses of the screenshots, as this server serves them */
        public final List<String> images = new ArrayList<>();
        public final long createdAt = System.currentTimeMillis();
        /** 1 未回复 2 已回复 */
        public int status = 1;
        /** 回复内容 */
        public String result;

        Feedback(String uuid, Passenger owner, String title, String content) {
            this.uuid = uuid;
            this.owner = owner;
            this.title = title;
            this.content = content;
        }

        /**
         * The customer service's reply (the server's own action; hold the store's lock): the
         * feedback is replied, and the passenger gets an unread message of type 2 (which the
         * app's message list opens as the feedback list).
         */
        public void reply(String result) {
            this.status = 2;
            this.result = result;
            ActivityCenterEntity message = new ActivityCenterEntity();
            message.setTitle("意见反馈回复");
            message.setContent("您的反馈已有回复：" + result);
            message.setType(2);
            message.setStatus(UNREAD);
            message.setPushTime(System.currentTimeMillis());
            owner.messages.add(0, message);
        }

        FeedbackEntity toEntity() {
            FeedbackEntity entity = new FeedbackEntity();
            entity.setContent(content);
            entity.setStatus(status);
            entity.setResult(result);
            return entity;
        }
    }

    private final Store store;

    MessageEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("token/user/msg/list", call -> readPage(call.passenger().messages, call));
        routes.put("token/user/actMsg/list", call -> readPage(call.passenger().activities, call));
        routes.put("token/custom/list", call -> new ArrayList<>(store.seed.faqs));
        routes.put("token/feedback/list", this::feedbackList);
        routes.put("token/feedback/add", this::addFeedback);
    }

    /** The page as it is now; its unread items are read from now on */
    private static List<ActivityCenterEntity> readPage(List<ActivityCenterEntity> all, Call call) {
        List<ActivityCenterEntity> page = new ArrayList<>();
        for (ActivityCenterEntity item : page(all, call.intParam("nowPage", 1))) {
            page.add(JSON.parseObject(JSON.toJSONString(item), ActivityCenterEntity.class));
            if (item.getStatus() == UNREAD) {
                item.setStatus(READ);
            }
        }
        return page;
    }

    private Object feedbackList(Call call) {
        List<FeedbackEntity> page = new ArrayList<>();
        for (Feedback feedback : page(call.passenger().feedbacks, call.intParam("nowPage", 1))) {
            page.add(feedback.toEntity());
        }
        return page;
    }

    private Object addFeedback(Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(ApiError.TOAST, "请输入反馈内容");
        }
        if (content.length() > FEEDBACK_MAX_LENGTH) {
            throw new ApiError(ApiError.TOAST, "反馈内容不能超过" + FEEDBACK_MAX_LENGTH + "个字");
        }
        Passenger passenger = call.passenger();
        String title = call.param("title");
        Feedback feedback = new Feedback(store.newId("FEEDBACK"), passenger,
                title == null || title.isEmpty() ? content : title, content);
        int n = 0;
        for (Call.Upload upload : call.files.values()) {
            n++;
            String path = "files/feedback/" + feedback.uuid + "-" + n + extension(upload.fileName);
            store.uploads.put(path, new ServedFile(upload.contentType, upload.bytes));
            feedback.images.add(store.seed.baseUrl + path);
        }
        passenger.feedbacks.add(0, feedback);
        call.msg = "提交成功";
        return null;
    }

    private static <T> List<T> page(List<T> all, int nowPage) {
        int from = (Math.max(nowPage, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
