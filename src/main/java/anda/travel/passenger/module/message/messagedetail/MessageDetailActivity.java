/*
 * Hosts the message-detail fragment. start() packs an ActivityCenterEntity into the intent as a
 * serializable extra, and onCreate reads it back and adds a fragment built from it into the
 * layout's container.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.ActivityCenterEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 消息详情：MessageDetailFragment 的宿主（消息列表点击系统消息时打开）
 */
public class MessageDetailActivity extends PassengerBaseActivity {

    /**
     * Shared by start() and onCreate; if the two keys differed, the entity would arrive as null.
     */
    private static final String KEY_ENTITY = "KEY_ENTITY";

    public static void start(Context context, ActivityCenterEntity entity) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(KEY_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // The fragment is added only when there is no saved state, so a recreated activity does
        // not add a second copy.
        if (savedInstanceState == null) {
            ActivityCenterEntity entity = (ActivityCenterEntity) getIntent().getSerializableExtra(KEY_ENTITY);
            addFragment(R.id.fragment_container, MessageDetailFragment.newInstance(entity));
        }
    }
}
