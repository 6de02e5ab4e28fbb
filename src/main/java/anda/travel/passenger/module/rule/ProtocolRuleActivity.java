/*
 * Shows a menu of protocol and rule rows and opens the user or privacy protocol in an H5 page when
 * one is tapped. Butter Knife binds the click handler in onCreate, and onDestroy releases it. For
 * each protocol, the remote URL from the cached app config is used when the device is online. When
 * offline, or when the config or its URL is missing, a bundled local path string is used instead.
 * In the missing case a config reload is also started, so a later tap can find the URL.
 */
package anda.travel.passenger.module.rule;

import anda.travel.passenger.R;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.util.session.AppConfig;
import anda.travel.passenger.util.session.ConfigLoader;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.NetworkUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class ProtocolRuleActivity extends PassengerBaseActivity {

    private Unbinder unbinder;

    /**
     * Starts this screen with no extras, because it needs no input.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, ProtocolRuleActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_rule);
        // The Unbinder is kept so that onDestroy can detach the click listeners bound here.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * One handler serves all four rows, and the row's view id chooses the branch.
     */
    @OnClick({R.id.ll_user_protocol, R.id.ll_conceal_protocol, R.id.ll_price_rule, R.id.ll_cancel_rule})
    public void onViewClicked(View view) {
        String path;
        switch (view.getId()) {
            case R.id.ll_user_protocol:
                if (NetworkUtil.isNetworkConnected(this)) {
                    final AppConfig appConfig = ConfigManager.getInstance().getConfig();
                    if (appConfig != null && !TextUtils.isEmpty(appConfig.getUserProtocolUrl())) {
                        path = appConfig.getUserProtocolUrl();
                    } else {
                        // Starts a config reload for later taps, but this tap still opens the
                        // local page.
                        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
                        path = getString(R.string.user_protocol_local_path);
                    }
                } else {
                    path = getString(R.string.user_protocol_local_path);
                }
                // The title comes from a string resource, and path is either the remote URL or the
                // local path chosen above.
                H5Activity.startWithTitle(this, getResources().getString(R.string.user_protocol), path);
                break;
            case R.id.ll_conceal_protocol:
                if (NetworkUtil.isNetworkConnected(this)) {
                    final AppConfig appConfig = ConfigManager.getInstance().getConfig();
                    if (appConfig != null && !TextUtils.isEmpty(appConfig.getPrivacyProtocolUrl())) {
                        path = appConfig.getPrivacyProtocolUrl();
                    } else {
                        // Same fallback as the user protocol: reload the config, then show the
                        // bundled privacy page this time.
                        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
                        path = getString(R.string.private_protocol_local_path);
                    }
                } else {
                    path = getString(R.string.private_protocol_local_path);
                }
                H5Activity.startWithTitle(this, getResources().getString(R.string.private_protocol), path);
                break;
            case R.id.ll_price_rule:
                // No action for the price rule item
                break;
            case R.id.ll_cancel_rule:
                // No action for the cancel rule item
                break;
        }
    }
}
