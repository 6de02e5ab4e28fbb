// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (JPush is not served by the
// registry): the answer to setAlias / setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
