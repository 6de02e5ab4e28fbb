/*
 * Side menu screen that shows the user header, a one-time promotional banner and navigation rows,
 * and opens other screens on click. onAttach injects the presenter, location parameters and
 * settings store. onCreateView binds the views, registers on the EventBus and loads the banner.
 * onResume asks the presenter for the user, which answers through showUserInfo or showLoginPrompt,
 * and onPause calls the presenter's onCancel2. The settings store is shared state: it holds the
 * stored banner JSON and the login token that gates most clicks.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.config.SysConfigManager;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.module.custom.CustomActivity;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.message.MessageActivity;
import anda.travel.passenger.module.newroute.NewRouteActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.rule.ProtocolRuleActivity;
import anda.travel.passenger.module.setting.SettingActivity;
import anda.travel.passenger.module.wallet.WalletActivity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.util.session.AppConfig;
import anda.travel.passenger.util.session.ConfigLoader;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.utils.AppSettings;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 菜单界面
 */
public class MenuFragment extends BaseFragment implements MenuContract.View2 {

    //头像
    @BindView(R.id.iv_menu_head)
    CircleImageView mIvMenuHead;
    //名字
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    //认证
    @BindView(R.id.tv_menu_cert)
    TextView mTvMenuCert;
    //我的行程
    @BindView(R.id.tv_menu_trip)
    TextView mTvMenuTrip;
    //分享
    @BindView(R.id.tv_menu_share)
    TextView mTvMenuShare;
    //设置
    @BindView(R.id.tv_menu_setting)
    TextView mTvMenuSetting;
    //帮助
    @BindView(R.id.tv_menu_help)
    TextView mTvMenuHelp;
    @BindView(R.id.tv_menu_lost)
    TextView mTvMenuLost;
    //钱包
    @BindView(R.id.tv_menu_wallet)
    TextView tvMenuWallet;
    @BindView(R.id.tv_menu_shop)
    TextView mTvMenuShop;
    //意见反馈
    @BindView(R.id.tv_menu_feedback)
    TextView mTvMenuFeedback;
    //消息
    @BindView(R.id.tv_menu_message)
    TextView tvMenuMmessage;
    //banner
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;

    @BindView(R.id.tv_verson)
    TextView tvVerson;
    /**
     * Subtitle under the wallet row. onResume rewrites it on every resume from the system config's
     * recharge flag.
     */
    @BindView(R.id.tv_wallet_content)
    TextView tvWalletContent;

    /**
     * Set in onAttach through DaggerMenuComponent. It is null until then, and onResume and onPause
     * rely on attach having run.
     */
    @Inject
    MenuPresenter presenter;

    /**
     * Supplies the adcode that is appended to share links.
     */
    @Inject
    UserLocationParams locationParams;

    /**
     * Key-value settings store. It is read for the login token and the banner JSON, and written by
     * loadBanner (clearing the banner) and showUserInfo (the phone number).
     */
    @Inject
    AppSettings cache;

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();

        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding must come before loadBanner, which touches mIvBanner.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        loadBanner();

        return rootView;
    }

    /**
     * Shows the stored ad at most once. If the cached JSON parses to an entity, the banner is
     * shown, its image loaded and its click bound, and then the entry is cleared. An empty entry
     * leaves the banner as it was.
     */
    private void loadBanner() {
        if (!TextUtils.isEmpty(cache.getString("CE_LAN_AD"))) {
            HomeAdEntity homeAdEntity = JSON.parseObject(cache.getString("CE_LAN_AD"), HomeAdEntity.class);
            if (homeAdEntity != null) {
                mIvBanner.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(homeAdEntity.getImgUrl())
                        .into((ImageView) mIvBanner);
                // The lambda captures this entity, so the click still opens the ad after the cache
                // entry has been cleared.
                mIvBanner.setOnClickListener(view -> onAdClick(homeAdEntity, view));
                // Clearing happens only after a successful parse. If parsing yields null, the
                // stored string stays and is tried again on the next load.
                cache.putString("CE_LAN_AD", "");
            }
        }
    }

    /**
     * Jump types other than 1 and 2, and in-app page types other than 1 to 3, do nothing.
     */
    private void onAdClick(HomeAdEntity homeAdEntity, View view) {
        // 跳转类型1:应用内，2:外部链接
        if (homeAdEntity.getJumpType() == 1) {
            // 判断是否登录
            if (TextUtils.isEmpty(RetrofitRequestTool.getToken(cache))) {
                // No token means no login. Rather than open an in-app page, the menu is dismissed.
                dismiss();
            } else {
                // 页面类型  1=邀请好友 2=充值优惠 3=意见反馈
                if (homeAdEntity.getPageType() == 1) {
                    // 邀请朋友h5页面
                    try {
                        // The URL is the config's share URL with adcode and token as query
                        // parameters, e.g. base?adcode=X&token=Y. A null config or location
                        // builder throws here, and the catch only prints the stack trace.
                        H5Activity.startWithType(getContext(), HelpTopic.TELL_FRIEND,
                                ConfigManager.getInstance().getConfig().getShareUrl() + "?adcode="
                                        + locationParams.getLocParamsBuilder().get("adcode")
                                        + "&token=" + RetrofitRequestTool.getToken(cache));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (homeAdEntity.getPageType() == 2) {
                    RechargeActivity.start(getContext());
                } else if (homeAdEntity.getPageType() == 3) {
                    FeedbackActivity.start(getContext());
                }
            }

        } else if (homeAdEntity.getJumpType() == 2) {
            // External links open the ad's href under the ad's title, whether or not the user is
            // logged in.
            H5Activity.startWithTitle(getContext(), homeAdEntity.getTitle(), homeAdEntity.getHref());
        }
    }

    /**
     * Runs on the main thread because every branch touches views. 111 reloads the banner. 887 and
     * 999 carry a Boolean that chooses the red or the plain icon for the wallet and message rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Entry entry) {
        switch (entry.getId()) {
            case 111:
                loadBanner();
                break;
            case 887:
                // The cast unboxes the value, so a null or non-Boolean value throws here.
                boolean isBalanceNotEnough = (boolean) entry.getValue();
                if (isBalanceNotEnough) {
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.clean_qianbao_red);
                    // setCompoundDrawables draws using the bounds already set on the drawable, so
                    // without setBounds the icon would have no size. The icon goes in the left
                    // slot.
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvMenuWallet.setCompoundDrawables(topDrawable, null, null, null);
                } else {
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_qianbao);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvMenuWallet.setCompoundDrawables(topDrawable, null, null, null);
                }
                break;
            case 999:
                boolean isHasNew = (boolean) entry.getValue();
                if (isHasNew) {
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_xiaoxi_red);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvMenuMmessage.setCompoundDrawables(topDrawable, null, null, null);
                } else {
                    Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_xiaoxi);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvMenuMmessage.setCompoundDrawables(topDrawable, null, null, null);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Unregistering here rather than in onDestroy matches registration in onCreateView, so a
     * recreated view registers again without a duplicate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the component on every attach, with this fragment as the module's view. Attach
     * comes before onCreateView, so cache is set in time for loadBanner.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerMenuComponent.builder()
                .appComponent(Application.getAppComponent())
                .menuModule(new MenuModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each resume reloads the user header through the presenter. A recharge inlet flag of 1 adds
     * the balance to the wallet subtitle; any other value leaves it out.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
        if (SysConfigManager.getInstance().getSysConfig().getRchgInlet() == 1) {
            tvWalletContent.setText("余额、券、发票");
        } else {
            tvWalletContent.setText("券、发票");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the load started in onResume. The presenter's onCancel2 only forwards to
        // BasePresenter.
        presenter.onCancel2();
    }

    /**
     * The certification label is shown only when a config exists and its cert switch is the string
     * "true". certStatus 1 marks the label selected with the pass text; any other value unselects
     * it. With no config yet, a config load is started and the label keeps its state until a later
     * call.
     */
    @Override
    public void showUserInfo(String avatar, String nickname, String mobile, int certStatus) {
        AppConfig appConfig = ConfigManager.getInstance().getConfig();
        if (appConfig != null) {
            if ("true".equals(appConfig.getCertSwitch())) {
                mTvMenuCert.setVisibility(View.VISIBLE);
                if (certStatus == 1) {
                    mTvMenuCert.setSelected(true);
                    mTvMenuCert.setText(R.string.cert_menu_pass_yes);
                } else {
                    mTvMenuCert.setSelected(false);
                    mTvMenuCert.setText(R.string.cert_menu_pass_no);
                }
            }
        }else{
            ConfigLoader.getInstance().load(AppComponentHolder.getComponent());

        }
        //加载图片
        Glide.with(this)
                .load(avatar).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool())})
                .into((ImageView) mIvMenuHead);

        // Only a null nickname falls back to the placeholder. An empty one is shown as empty.
        String show_name = (nickname == null) ? getString(R.string.not_name) : nickname;

        // Every header refresh also stores the mobile number in settings.
        RetrofitRequestTool.savePhone(cache,mobile);
        mTvMenuName.setText(show_name);
    }

    @Override
    public void showLoginPrompt() {
        // Resets the header to the logged-out state: default avatar, login text in the menu login
        // color, and no certification label.
        mTvMenuCert.setVisibility(View.GONE);
        mIvMenuHead.setImageResource(R.drawable.celan_touxiang);
        SpanTextBuilder.create(getString(R.string.login_immediately))
                .color(ContextCompat.getColor(getContext(), R.color.menu_login_text_color))
                .into(mTvMenuName);
    }

    /**
     * Every view listed here gets its click listener in MenuFragment_ViewBinding. Help is listed
     * in the switch but has no click binding there.
     */
    @OnClick({R.id.tv_menu_setting, R.id.tv_menu_share, R.id.tv_menu_help, R.id.tv_menu_trip, R.id.ll_menu_head,
            R.id.tv_menu_message, R.id.tv_menu_protocol, R.id.ll_menu_wallet})
    public void onClick(View view) {
        // 点击限制：未登录时只处理设置和用户协议
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(cache))
                || view.getId() == R.id.tv_menu_setting
                || view.getId() == R.id.tv_menu_protocol) {
            switch (view.getId()) {
                // 个人信息中心
                case R.id.ll_menu_head:
                    UserInfoActivity.start(getContext());
                    break;
                case R.id.tv_menu_trip:
                    NewRouteActivity.start(getContext());
                    break;
                case R.id.tv_menu_share:
                    // A missing config starts a config load, shows a retry toast and returns
                    // without opening the share page, so the user has to tap again.
                    if (ConfigManager.getInstance().getConfig() == null){
                        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
                        showToast("获取数据失败,请稍后重试");
                        return;
                    }
                    try {
                        H5Activity.startWithType(getContext(), HelpTopic.TELL_FRIEND,
                                ConfigManager.getInstance().getConfig().getShareUrl() + "?adcode="
                                        + locationParams.getLocParamsBuilder().get("adcode")
                                        + "&token=" + RetrofitRequestTool.getToken(cache));
                        // Logs the share URL without the token.
                        KLog.e(ConfigManager.getInstance().getConfig().getShareUrl() + "?adcode="
                                + locationParams.getLocParamsBuilder().get("adcode"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.tv_menu_message:
                    MessageActivity.start(getContext());
                    break;
                // 钱包
                case R.id.ll_menu_wallet:
                    WalletActivity.start(getContext());
                    break;
                case R.id.tv_menu_setting:
                    SettingActivity.start(getContext());
                    break;
                // 帮助中心
                case R.id.tv_menu_help:
                    CustomActivity.start(getContext());
                    break;
                // 用户协议条款
                case R.id.tv_menu_protocol:
                    ProtocolRuleActivity.start(getContext());
                    break;
                default:
                    break;
            }
        } else {
            // While logged out, every row except settings and protocol closes the menu instead of
            // opening its screen.
            dismiss();
        }
    }
}
