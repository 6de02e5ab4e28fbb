/*
 * Top bar and business tab layer of the home screen, driven by HomeControlsPresenter. Dagger
 * injects the presenter and settings in onAttach, and onCreateView then binds the views and starts
 * the presenter's event, upgrade and, when a token exists, location work. The presenter reports
 * back through the show* methods, which fill the tab bar from a business list, switch header icons
 * and titles per PageState, and show message badges, top ads and upgrade dialogs. businessList is
 * the shared state: tab positions index into it, so showBusinessList must run before any tab
 * selection, showPage or showBusinessEntity.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.ad.AdActivity;
import anda.travel.passenger.module.airport.AirportActivity;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.intercity.InterCityActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.rentalcar.RentCarActivity;
import anda.travel.passenger.util.session.AppUpdater;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.utils.AppSettings;
import anda.travel.utils.DeviceInfo;
import anda.travel.utils.UpdateNotifier;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeControlsFragment extends BaseFragment implements HomeControlsContract.HomeControlsView, OnTabSelectedListener {
    @BindView(R.id.tx_head_title)
    TextView mTxHeadTitle;

    @BindView(R.id.img_head_left)
    ImageView mIvHeadLeft;
    @BindView(R.id.img_head_right)
    ImageView mIvHeadRight;

    @BindView(R.id.img_head_back)
    ImageView imgHeadBack;

    @BindView(R.id.tl_car_types)
    TabLayout mTlCarTypes;


    @BindView(R.id.tv_home_network_error_tip)
    TextView mTvHomeNetworkErrorTip;
    @BindView(R.id.tv_home_ad_top)
    TextView mTvHomeADTop;
    @Inject
    HomeControlsPresenter presenter;
    @Inject
    AppSettings preferences;
    /**
     * Businesses shown as tabs, in tab order. Only showBusinessList sets it, so it stays null
     * until the first list arrives.
     */
    private List<BusinessEntity> businessList;

    // 当前状态是否有新消息
    private boolean hasUnread;
    // 是否已登录
    private boolean loggedIn;

    /**
     * True while a loaded type-1 top ad is present and has not yet been clicked; showPage(HOME)
     * uses it to decide whether to bring the banner back.
     */
    private boolean hasTopAd;

    /**
     * Set by showBanner, so that returning to HOME does not show again a banner the presenter
     * turned off.
     */
    private boolean adHidden;

    /**
     * Creates the fragment with an empty argument bundle; this class never reads the arguments
     * back.
     */
    public static HomeControlsFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_controls, parent, false);
        // Views must be bound before initViews, which writes to the tab layout and the left icon.
        ButterKnife.bind(this, rootView);
        initViews();
        // Presenter work starts only after binding, because its results come back through show*
        // methods that touch the bound views.
        presenter.registerEventBus();
        presenter.isShowing();
        presenter.checkUpgrade(DeviceInfo.getVersionCode(getContext()) + "");
        // Location is started only for a logged-in user, meaning one with a non-empty stored
        // token.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(preferences))) {
            presenter.locate();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dismiss();
    }

    /**
     * Registers the tab listener and gives the header its home look. Tab visibility is left to
     * showBusinessList, because updateTabVisibility needs businessList.
     */
    private void initViews() {
        onCancel2();
        updateLeftIcon(true);
    }

    /**
     * This is the only place the tab listener is attached; clearState below is the only place it
     * is removed.
     */
    @Override
    public void onCancel2() {
        if (mTlCarTypes != null) {
            mTlCarTypes.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void clearState() {
        if (mTlCarTypes != null) {
            mTlCarTypes.removeOnTabSelectedListener(this);
        }
    }

    /**
     * Uses the tab position directly as the businessList index. For an opened business (status 1),
     * three specific business ids start their own airport, rental car or intercity screens and
     * stop here; any other opened business goes to the presenter. Status 2 shows a "not yet open"
     * toast, and any other status is ignored.
     */
    @Override
    public void onTabSelected(Tab tab) {
        if (businessList.get(tab.getPosition()).getStatus() == 1) {//成功开通
            if (businessList.get(tab.getPosition()).getEntBusiUuid().equals("ENTBUSINESS100000000000000000003")) {
                AirportActivity.start(getContext(), businessList.get(tab.getPosition()));
                presenter.hideLoadingView();
                return ;
            } else if (businessList.get(tab.getPosition()).getEntBusiUuid().equals("ENTBUSINESS100000000000000000006")) {
                RentCarActivity.start(getContext());
                presenter.hideLoadingView();
                return ;
            } else if (businessList.get(tab.getPosition()).getEntBusiUuid().equals("ENTBUSINESS100000000000000000007")) {
                InterCityActivity.start(getContext(), businessList.get(tab.getPosition()).getUuid());
                presenter.hideLoadingView();
                return ;
            }
            presenter.showBusinessEntity(businessList.get(tab.getPosition()));
        } else if (businessList.get(tab.getPosition()).getStatus() == 2) {//未开通
            showToast("暂未开通，敬请期待");
            presenter.hideLoadingView();
        }

    }


    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }

    /**
     * On the home page the left icon is the profile icon, red only when there is unread content
     * and the user is logged in. On other pages it becomes a back arrow.
     */
    private void updateLeftIcon(boolean isHomePage) {
        if (isHomePage) {
            mIvHeadLeft.setImageResource(hasUnread && loggedIn
                    ? R.drawable.home_gerenzhongxin_red : R.drawable.home_gerenzhongxin);
        } else {
            mIvHeadLeft.setImageResource(R.drawable.nav_ic_back);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreateView, which is the first
        // place presenter and preferences are used.
        DaggerHomeControlsComponent.builder()
                .application(Application.getAppComponent())
                .homeControlsModule(new HomeControlsModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
        // The network receiver is registered only for a logged-in user on the HOME page.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(preferences)) && presenter.businessRepository.getPageState() == PageState.HOME) {
            presenter.registerNetworkReceiver();
        }
        // loggedIn stays false until the first resume, so badge methods called before then always
        // show the plain icons.
        loggedIn = !TextUtils.isEmpty(RetrofitRequestTool.getToken(preferences));
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    /**
     * 是否有新消息
     *
     * @param isNew
     */
    @Override
    public void showLoading(boolean isNew) {
        // 已登录且有新消息时显示红点
        mIvHeadRight.setImageResource(isNew && loggedIn ?
                R.drawable.home_xiaoxi_red : R.drawable.home_xiaoxi);
    }

    @Override
    public void showMessageBadges(boolean hasNewMsg, boolean hasNewCoupon) {
        // hasUnread is stored even off the home page so that a later updateLeftIcon(true) can show
        // the red dot. For example, a new message while logged out gives false. The early return
        // below skips the icon, the events and the stored flag when the page is not HOME.
        hasUnread = (hasNewMsg || hasNewCoupon) && loggedIn;
        if (presenter.businessRepository.getPageState() != PageState.HOME) {
            return;
        }
        mIvHeadLeft.setImageResource(hasUnread ?
                R.drawable.home_gerenzhongxin_red : R.drawable.home_gerenzhongxin);
        // The message flag and the coupon flag are posted as separate events, and the coupon flag
        // is also saved under MSG_NEW_COUPON.
        EventBus.getDefault().post(new Entry(999, hasNewMsg));
        EventBus.getDefault().post(new Entry(887, hasNewCoupon));
        preferences.put("MSG_NEW_COUPON", hasNewCoupon);
    }

    @Override
    public void showBusinessList(List<BusinessEntity> businessList) {
        // Must be assigned before tabs are added. TabLayout selects the first tab added to an
        // empty layout, which calls onTabSelected, and that reads this list.
        this.businessList = businessList;
        mTlCarTypes.removeAllTabs();
        // With one business the tab bar stays hidden; with two or more it is shown.
        updateTabVisibility(true);
        // 显示车型
        for (BusinessEntity object : businessList) {
            Tab tab = mTlCarTypes.newTab();
            mTlCarTypes.addTab(tab.setText(object.getLabel()));
        }
        // 不超过4个时固定显示，否则可滚动
        if (businessList.size() <= 4) {
            mTlCarTypes.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTlCarTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public void showBusinessEntity(BusinessEntity businessEntity) {
        // Compares by reference, so only the exact object held in businessList selects a tab; an
        // equal copy selects nothing. Selecting the tab that is already selected reaches
        // onTabReselected, which does nothing.
        for (int i = 0; i < businessList.size(); i++) {
            if (businessList.get(i) == businessEntity) {
                mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void showPage(PageState state) {
        // HOME restores the profile icon, the tabs and both header icons, and shows the top ad
        // only if one is loaded and showBanner has not hidden it. CONFIRM keeps both icons but
        // turns the left one into a back arrow. WAITING hides the tabs and the right icon, keeps
        // the left icon's space with INVISIBLE, and shows the separate back button.
        switch (state) {
            case HOME:
                updateLeftIcon(true);
                mTxHeadTitle.setText(R.string.app_name);
                updateTabVisibility(true);
                mIvHeadLeft.setVisibility(View.VISIBLE);
                mIvHeadRight.setVisibility(View.VISIBLE);
                imgHeadBack.setVisibility(View.GONE);
                mTvHomeADTop.setVisibility(hasTopAd && !adHidden ? View.VISIBLE : View.GONE);
                break;
            case CONFIRM:
                updateLeftIcon(false);
                mTvHomeADTop.setVisibility(View.GONE);
                mTxHeadTitle.setText(R.string.confirm_title);
                mIvHeadLeft.setVisibility(View.VISIBLE);
                imgHeadBack.setVisibility(View.GONE);
                updateTabVisibility(true);
                mIvHeadRight.setVisibility(View.VISIBLE);

                break;
            case WAITING:
                updateLeftIcon(false);
                mTxHeadTitle.setText(R.string.waiting_title);
                mIvHeadLeft.setVisibility(View.INVISIBLE);
                imgHeadBack.setVisibility(View.VISIBLE);
                mTvHomeADTop.setVisibility(View.GONE);
                updateTabVisibility(false);
                mIvHeadRight.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showBanner(boolean visible) {
        // adHidden records this request so that a later showPage(HOME) honours it. Even when
        // visible is true, the banner appears only if a top ad was loaded.
        adHidden = !visible;
        mTvHomeADTop.setVisibility(hasTopAd && visible ? View.VISIBLE : View.GONE);
    }

    private void updateTabVisibility(boolean visible) {
        // Requires businessList to be set. The bar is shown only when there are more than one
        // business and visible is true; for example, 3 businesses on WAITING stay hidden.
        if (businessList.size() > 1 && visible) {
            mTlCarTypes.setVisibility(View.VISIBLE);
        } else {
            mTlCarTypes.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOnlineStatus(boolean offline) {
        mTvHomeNetworkErrorTip.setVisibility(offline ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHomeAds(ArrayList<HomeAdEntity> homeAds) {
        // A null or empty ad list returns at once and changes nothing, leaving any earlier banner
        // state in place.
        if (homeAds == null || homeAds.size() <= 0) {
            return;
        }
        List<String> redAdList = new ArrayList<>();
        // AD_LIST holds ad uuids as a JSON string array; when it is null, the list starts empty.
        String redAdListStr = preferences.getString("AD_LIST");
        if (redAdListStr != null) {
            List<String> localAdList = JSON.parseArray(redAdListStr, String.class);
            redAdList.addAll(localAdList);
        }
        boolean isPageAd = false;
        // Type 2 collects full-page ads, type 1 fills the top banner, and types 4 and 5 are stored
        // as JSON under their own keys, with type 5 also posting an event. Other types are
        // skipped. If there are several type-1 ads, the last one's title and click action win.
        for (HomeAdEntity homeAd : homeAds) {
            if (homeAd.getType() == 2) {// 打开页
                redAdList.add(homeAd.getUuid());
                isPageAd = true;
            } else if (homeAd.getType() == 1) {// 顶部广告
                mTvHomeADTop.setVisibility(View.VISIBLE);
                mTvHomeADTop.setText(homeAd.getTitle());
                hasTopAd = true;
                // On click, opens the ad's page, adds its uuid to AD_LIST and hides the banner.
                // The type-2 uuids added to the same list earlier are written out at this point as
                // well.
                mTvHomeADTop.setOnClickListener(view -> {
                    H5Activity.startWithTitle(getActivity(), getString(R.string.app_name), homeAd.getHref());
                    redAdList.add(homeAd.getUuid());
                    preferences.putString("AD_LIST", JSON.toJSONString(redAdList));
                    mTvHomeADTop.setVisibility(View.GONE);
                    hasTopAd = false;
                });
            } else if (homeAd.getType() == 4) {
                preferences.putString("BUS_TRANS_AD", JSON.toJSONString(homeAd));
            } else if (homeAd.getType() == 5) {
                preferences.putString("CE_LAN_AD", JSON.toJSONString(homeAd));
                EventBus.getDefault().post(new Entry(111, null));
            }
        }
        // AdActivity receives the whole ad list, not just the type-2 entries.
        if (isPageAd) {
            AdActivity.start(getActivity(), homeAds);
        }
    }

    @Override
    public void showUpgrade(UpgradeEntity upgradeEntity) {
        // Does nothing unless an update is available. When isUsed is false, the dialog has only
        // the upgrade button; otherwise a "later" button just dismisses it. Neither dialog can be
        // cancelled, and an empty title falls back to a default.
        if (upgradeEntity.isUpdate()) {
            if (!upgradeEntity.isUsed()) {
                // 没有取消按钮，强制升级
                new ConfirmDialog3(getContext(),
                        TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ?
                                "版本更新" : upgradeEntity.getUpdTitle(), upgradeEntity.getUpdContent(), "立即升级")
                        .setConfirmListener(view -> startUpgradeDownload(upgradeEntity, view))
                        .cancelable(false)
                        .show();
            } else {
                new ConfirmDialog(getContext(),
                        TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ?
                                "版本更新" : upgradeEntity.getUpdTitle(), upgradeEntity.getUpdContent(),
                        "暂不升级", "立即升级")
                        .setCancelListener(BaseDialog::dismiss)
                        .setConfirmListener(view -> confirmUpgradeDownload(upgradeEntity, view))
                        .cancelable(false)
                        .show();
            }
        }
    }

    /**
     * With an empty URL the dialog is only dismissed. On Android 8.0 and later, if the app may not
     * install unknown apps, this opens that settings page with request code 200 and returns
     * without dismissing, so the dialog is still there when the user comes back. Otherwise the
     * download starts with the file size multiplied by 1024 (2048 becomes 2097152), and the dialog
     * closes.
     */
    private void startUpgradeDownload(UpgradeEntity upgradeEntity, BaseDialog view) {
        if (!upgradeEntity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = getContext().getPackageManager().canRequestPackageInstalls();
                // 未允许安装未知来源应用时先跳转到设置页
                if (!canInstall) {
                    Uri uri = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
            AppUpdater.getInstance().startUpdate(getActivity(), upgradeEntity.getFileSize() * 1024,
                    upgradeEntity.getUpdUrl());
            UpdateNotifier.notifyUpdate(getContext().getApplicationContext());
        }
        view.dismiss();
    }

    /**
     * Same steps as startUpgradeDownload, used by the dialog that has a "later" button; keep the
     * two methods matching.
     */
    private void confirmUpgradeDownload(UpgradeEntity upgradeEntity, BaseDialog view) {
        if (!upgradeEntity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = getContext().getPackageManager().canRequestPackageInstalls();
                // 未允许安装未知来源应用时先跳转到设置页
                if (!canInstall) {
                    Uri uri = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
            AppUpdater.getInstance().startUpdate(getActivity(), upgradeEntity.getFileSize() * 1024,
                    upgradeEntity.getUpdUrl());
            UpdateNotifier.notifyUpdate(getContext().getApplicationContext());
        }
        view.dismiss();
    }


    @OnClick({R.id.img_head_left, R.id.img_head_right, R.id.img_head_back})
    public void onClick(View view) {
        // The left icon calls presenter.clearState. The right icon opens the activity centre when
        // presenter.isFeatureEnabled() is true and the login page otherwise. The back button posts
        // a HeadBackEvent for other listeners.
        switch (view.getId()) {
            case R.id.img_head_left:
                presenter.clearState();
                break;
            case R.id.img_head_right:
                if (presenter.isFeatureEnabled()) {
                    ActCenterActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.img_head_back:
                EventBus.getDefault().post(new HeadBackEvent(8));
                break;
        }
    }


}
