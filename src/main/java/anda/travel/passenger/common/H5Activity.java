/*
 * Shows a web page in the WebViewActivity base, given a URL and either a HelpTopic or a plain
 * title for the header. onCreate reads the extras, sets the header title and url, and exposes a
 * ShareAwardsHelper to page script as NativeObject. It also hands this activity to
 * ShareAwardsHelper, and onDestroy clears it again.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.share.ShareAwardsHelper;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * H5界面
 */

public class H5Activity extends WebViewActivity {

    private static final String EXTRA_H5_TYPE  = "H5_TYPE";
    private static final String EXTRA_URL      = "URL";
    private static final String EXTRA_KEY_TITLE = "KEY_TITLE";

    @BindView(R.id.head_view)
    HeadView headView;

    /**
     * 跳转入口
     */
    public static void startWithType(Context context, HelpTopic type, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        // HelpTopic travels as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra(EXTRA_H5_TYPE, type);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // Binding must come after setContentView, or the lookup of head_view fails.
        ButterKnife.bind(this);

        HelpTopic type = (HelpTopic)getIntent().getSerializableExtra(EXTRA_H5_TYPE);
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        // A HelpTopic takes precedence, and its toString becomes the title. Otherwise the title
        // extra is used, which is null when startWithType launched the activity.
        headView.setTitle(type != null ? type.toString() : title);
        // url is a field of the base class, set here only after super.onCreate has run.
        url = getIntent().getStringExtra(EXTRA_URL);

        initSnackbar();
        webView.addJavascriptInterface(new ShareAwardsHelper(), "NativeObject");
        ShareAwardsHelper.setContext(this);

        showSnackbarDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareAwardsHelper.clearContext();
    }
}
