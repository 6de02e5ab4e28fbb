/*
 * Registers this device with JPush under the given alias and the single tag "passenger"; the two
 * callbacks only log the result code, message and set that JPush passes back.
 */
package anda.travel.passenger.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.socks.library.KLog;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>Title:       推送</p>
 * <p>Description: 推送</p>
 */
public class PushHelper {

    // 设置别名和标签
    public static void setAliasAndTags(Context context, String alias) {
        JPushInterface.setAlias(context, alias, PushHelper::onAliasResult);

        // A new set holding just "passenger" is built and sent on every call.
        Set<String> categories = new HashSet<>();
        categories.add("passenger");
        JPushInterface.setTags(context, categories, PushHelper::onTagsResult);
    }

    private static void onAliasResult(int i, String s, Set set) {
        KLog.e("i:" + i, "s:" + s, "set:" + set);
    }

    private static void onTagsResult(int i, String s, Set set) {
        KLog.e("i:" + i, "s:" + s, "set:" + set);
    }

}
