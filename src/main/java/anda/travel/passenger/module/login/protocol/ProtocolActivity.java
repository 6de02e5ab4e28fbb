/*
 * Shows the user agreement and the privacy policy in two tabs over one WebView, and records the
 * user's consent. onCreate sets the layout, injects AppSettings, binds the views and then adds the
 * tabs. Selecting a tab loads a remote URL from the current AppConfig when the network is up and
 * that URL is set, and a bundled local path otherwise. Agreeing stores the FIRST_INSTALL flag,
 * moves on to the permission page and posts a LocationEvent; disagreeing only shows a toast.
 */
package anda.travel.passenger.module.login.protocol;

import anda.travel.passenger.R;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.passenger.module.permissionpage.PermissionPageActivity;
import anda.travel.passenger.util.session.AppConfig;
import anda.travel.passenger.util.session.ConfigLoader;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.AppSettings;
import anda.travel.utils.NetworkUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProtocolActivity extends PassengerBaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.web_view)
    WebView webView;
    @Inject
    AppSettings utils;

    public static void start(Context context) {
        Intent starter = new Intent(context, ProtocolActivity.class);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the tab layout, the web
        // view and both buttons and throws if one of them is missing.
        setContentView(R.layout.activity_procotol);
        Application.getAppComponent().inject(this);
        ButterKnife.bind(this);

        // Links followed inside the displayed page are loaded in this same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The listener is registered before the tabs are added, so TabLayout's automatic selection
        // of the first added tab reaches onTabSelected and the user agreement loads as soon as the
        // screen opens.
        tabLayout.addOnTabSelectedListener(this);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.user_protocol)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.private_protocol)));
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the user agreement; any other position is treated as the privacy policy.
        // For example, when online with a config whose user protocol URL is empty,
        // user_protocol_local_path is loaded. When offline, the local path is loaded without
        // reading the config.
        if (tab.getPosition() == 0) {
            String url;
            if (NetworkUtil.isNetworkAvailable(this)) {
                AppConfig config = ConfigManager.getInstance().getConfig();
                if (config == null || TextUtils.isEmpty(config.getUserProtocolUrl())) {
                    url = getString(R.string.user_protocol_local_path);
                    webView.loadUrl(url);
                } else {
                    url = config.getUserProtocolUrl();
                    webView.loadUrl(url);
                }
            } else {
                webView.loadUrl(getString(R.string.user_protocol_local_path));
            }

        } else {
            String url;
            if (NetworkUtil.isNetworkAvailable(this)) {
                AppConfig config = ConfigManager.getInstance().getConfig();
                if (config == null || TextUtils.isEmpty(config.getPrivacyProtocolUrl())) {
                    // Only the privacy branch asks ConfigLoader to fetch the config again when it
                    // is missing or lacks the URL. The local page is still shown now, and a later
                    // selection may pick up the remote URL once the load has filled the config.
                    ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
                    url = getString(R.string.private_protocol_local_path);
                } else {
                    url = config.getPrivacyProtocolUrl();
                }
            } else {
                url = getString(R.string.private_protocol_local_path);
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                //已经同意协议
                utils.put("FIRST_INSTALL", true);
                startActivity(new Intent(ProtocolActivity.this, PermissionPageActivity.class));
                ProtocolActivity.this.finish();
                // The event is posted after finish() and carries a fixed code for LocationEvent
                // subscribers.
                EventBus.getDefault().post(new LocationEvent(101121));
                break;
            case R.id.tv_disagree:
                // Disagreeing leaves the user on this screen with a toast that names the app; no
                // flag is stored.
                showToast("请同意条款后使用" + getString(R.string.app_name) + "服务");
                break;
        }
    }
}
