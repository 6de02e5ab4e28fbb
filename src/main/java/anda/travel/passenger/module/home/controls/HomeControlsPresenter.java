/*
 * Drives the home top bar. It shows the business list, keeps the chosen business in BookingState
 * in step with that list, and relays page state, unread badges, ads, upgrade prompts and network
 * status to the view. The list comes first from AppSettings and then from BusinessEntityManager
 * for the current location's adcode; both paths go through showBusinesses, which sets
 * businessList. Later calls check whether businessList is non-null before selecting tabs or
 * switching pages. EventBus is joined through registerEventBus and left through dismiss, which
 * also clears pending requests.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.UnReadMsgEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.network.NetworkMonitor;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.event.TimeoutEvent;
import anda.travel.passenger.module.home.PageState;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页顶部控制栏：
 * 业务列表（先显示启动时保存的，再按所在城市从服务器刷新）、业务切换（HeadBackEvent 2 通知首页更换叫车面板）、
 * 页面状态（HeadBackEvent 3/4/5）、消息红点、首页广告、版本更新、网络提示
 */
public class HomeControlsPresenter extends BasePresenter implements HomeControlsContract.Presenter {

    private final HomeControlsContract.HomeControlsView view;
    final BookingState businessRepository;
    private final PassengerRepository passengerRepository;
    private final BusinessEntityManager businessManager;
    private final UserLocationParams locationParams;
    private final NetworkMonitor networkMonitor;

    /**
     * Null until a list has been shown; methods that find it null retry the load or ignore the
     * request.
     */
    private List<BusinessEntity> businessList;
    /**
     * Set only after the ads arrive, so a failed ad request is retried on the next isShowing call.
     */
    private boolean adsLoaded;
    /**
     * Set before the request goes out, so the upgrade check is attempted at most once per
     * presenter, even if it fails.
     */
    private boolean upgradeChecked;

    @Inject
    public HomeControlsPresenter(HomeControlsContract.HomeControlsView view, BookingState businessRepository,
                                 PassengerRepository passengerRepository, BusinessEntityManager businessManager,
                                 UserLocationParams locationParams, NetworkMonitor networkMonitor) {
        this.view = view;
        this.businessRepository = businessRepository;
        this.passengerRepository = passengerRepository;
        this.businessManager = businessManager;
        this.locationParams = locationParams;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 首页创建时：显示业务列表和网络状态，加载首页广告
     *
     * @return 是否已有业务列表可显示
     */
    @Override
    public boolean isShowing() {
        // appSettings comes from member injection, so it is guarded against null. A missing or
        // empty saved list is skipped, and the view then waits for the network list.
        List<BusinessEntity> saved = appSettings == null ? null
                : appSettings.getList(PassengerConstants.CURRENT_BUSINESS_ENTITY_KEY, BusinessEntity.class);
        if (saved != null && !saved.isEmpty()) {
            showBusinesses(saved);
        }
        loadBusinesses();
        loadHomeAds();
        // The view receives true when the network is unavailable.
        view.showOnlineStatus(!networkMonitor.isNetworkAvailable());
        // The result reflects only the saved list, because loadBusinesses is asynchronous. With
        // nothing saved it returns false, even if the network request later succeeds.
        return businessList != null;
    }

    /**
     * 检查版本更新（每次启动一次）
     */
    @Override
    public void checkUpgrade(String versionCode) {
        if (upgradeChecked) {
            return;
        }
        upgradeChecked = true;
        disposables.add(passengerRepository.checkUpgrade(versionCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUpgradeChecked, e -> Logger.e("HomeControls", "checkUpgrade: " + e)));
    }

    private void onUpgradeChecked(UpgradeEntity upgradeEntity) {
        if (upgradeEntity != null) {
            view.showUpgrade(upgradeEntity);
        }
    }

    /**
     * 已登录：读取未读消息
     */
    @Override
    public void locate() {
        loadUnread();
    }

    /**
     * 页面显示时：业务列表未加载成功时重新加载，否则选中当前业务
     */
    @Override
    public void hideLoadingView() {
        // If the first load failed or no adcode was known, the load is retried here. Once a list
        // exists, the view just reselects the current business without calling the server.
        if (businessList == null) {
            loadBusinesses();
            return;
        }
        selectTab(currentBusiness());
    }

    /**
     * 页面销毁
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * 切换业务：保存当前业务，通知首页更换叫车面板
     */
    @Override
    public void showBusinessEntity(BusinessEntity businessEntity) {
        // BookingState is updated before the event is posted, so it already holds the new business
        // when HeadBackEvent 2 is delivered.
        businessRepository.setBusiness(businessEntity);
        businessRepository.setEntBusiUuid(businessEntity.getEntBusiUuid());
        EventBus.getDefault().post(new HeadBackEvent(2, businessEntity));
    }

    /**
     * 回到首页时刷新未读消息
     */
    @Override
    public void registerNetworkReceiver() {
        loadUnread();
    }

    /**
     * 左上角：首页时打开侧边菜单，确认页时返回首页
     */
    @Override
    public void clearState() {
        if (businessRepository.getPageState() == PageState.HOME) {
            EventBus.getDefault().post(new HeadBackEvent(1));
        } else {
            businessRepository.handleBack();
        }
    }

    /**
     * 是否已登录
     */
    @Override
    public boolean isFeatureEnabled() {
        return appSettings != null && !TextUtils.isEmpty(RetrofitRequestTool.getToken(appSettings));
    }

    private void loadBusinesses() {
        // Without an adcode in the location parameters no request is made, and businessList stays
        // as it was.
        Object adCode = locationParams.getLocParamsBuilder().get("adcode");
        if (adCode == null) {
            return;
        }
        disposables.add(businessManager.getBusinessesByAdCode(String.valueOf(adCode))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onBusinessesLoaded, e -> Logger.e("HomeControls", "loadBusinesses: " + e)));
    }

    private void onBusinessesLoaded(List<BusinessEntity> businesses) {
        // An empty response keeps the list already shown, such as the saved one.
        if (businesses == null || businesses.isEmpty()) {
            return;
        }
        businessManager.saveBusinesses(businesses);
        showBusinesses(businesses);
    }

    private void showBusinesses(List<BusinessEntity> businesses) {
        // Read before the list is replaced, so the change check below compares against the
        // business that was chosen before this call.
        BusinessEntity previous = businessRepository.getBusiness();
        boolean firstShown = businessList == null;
        businessList = businesses;
        view.clearState();
        view.showBusinessList(businesses);
        BusinessEntity current = currentBusiness();
        if (current != null) {
            view.showBusinessEntity(current);
        }
        view.onCancel2();
        view.showPage(businessRepository.getPageState());
        // 当前业务变化时（首次显示或城市不同）通知首页；新开的首页（如退出登录后）也要它的叫车面板
        if (current != null && (firstShown || previous == null || !TextUtils.equals(previous.getUuid(), current.getUuid()))) {
            showBusinessEntity(current);
        } else if (current != null) {
            // Stores the entity from the new list even when the uuid is unchanged, so BookingState
            // holds the latest copy without a new event.
            businessRepository.setBusiness(current);
        }
    }

    /**
     * 当前业务在列表中的项：与已选业务相同的，否则默认业务，否则第一个已开通的
     */
    private BusinessEntity currentBusiness() {
        // Example: with nothing selected and the list [A default status 0, B status 1, C default
        // status 1], C wins. If no entry has status 1, the first entry is returned regardless of
        // its status.
        if (businessList == null || businessList.isEmpty()) {
            return null;
        }
        BusinessEntity selected = businessRepository.getBusiness();
        // A selected business whose uuid is absent from this list, e.g. after a city change, falls
        // through to the default rules.
        if (selected != null) {
            for (BusinessEntity entity : businessList) {
                if (TextUtils.equals(entity.getUuid(), selected.getUuid())) {
                    return entity;
                }
            }
        }
        for (BusinessEntity entity : businessList) {
            if (entity.isDefault() && entity.getStatus() == 1) {
                return entity;
            }
        }
        for (BusinessEntity entity : businessList) {
            if (entity.getStatus() == 1) {
                return entity;
            }
        }
        return businessList.get(0);
    }

    private void selectTab(BusinessEntity entity) {
        if (entity == null) {
            return;
        }
        view.clearState();
        view.showBusinessEntity(entity);
        view.onCancel2();
    }

    private void loadHomeAds() {
        if (adsLoaded) {
            return;
        }
        disposables.add(passengerRepository.listHomeAds()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onHomeAdsLoaded, e -> Logger.e("HomeControls", "listHomeAds: " + e)));
    }

    private void onHomeAdsLoaded(ArrayList<HomeAdEntity> homeAds) {
        adsLoaded = true;
        view.showHomeAds(homeAds);
    }

    private void loadUnread() {
        // Unread counts are fetched only when RetrofitRequestTool yields a non-empty token.
        if (!isFeatureEnabled()) {
            return;
        }
        disposables.add(passengerRepository.getUnreadMessages()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUnreadLoaded, e -> Logger.e("HomeControls", "getUnreadMessages: " + e)));
    }

    private void onUnreadLoaded(UnReadMsgEntity unread) {
        if (unread == null) {
            return;
        }
        // Counts above zero light the system-message and new-coupon badges; a positive activity
        // count is passed to view.showLoading.
        view.showMessageBadges(unread.getSysMsg() > 0, unread.getNewCoupon() > 0);
        view.showLoading(unread.getActMsg() > 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HeadBackEvent event) {
        // Codes 3, 4 and 5 map to HOME, CONFIRM and WAITING. Other codes, including 1 and 2 posted
        // by this class, are ignored here.
        switch (event.code) {
            case 3:
                showPage(PageState.HOME);
                break;
            case 4:
                showPage(PageState.CONFIRM);
                break;
            case 5:
                showPage(PageState.WAITING);
                break;
            case 12:
                // Null data counts as true; otherwise the data is cast directly, so it must be a
                // Boolean.
                view.showBanner(event.data == null || (Boolean) event.data);
                break;
            default:
                break;
        }
    }

    private void showPage(PageState state) {
        // Page changes that arrive before the first list is shown are dropped; showBusinesses
        // applies BookingState's page state itself once a list arrives.
        if (businessList != null) {
            view.showPage(state);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(TimeoutEvent event) {
        // Only CODE_9990 events with Boolean data are handled, and the view again receives the
        // negated value, as in isShowing.
        if (event.code == TimeoutEvent.CODE_9990 && event.data instanceof Boolean) {
            view.showOnlineStatus(!(Boolean) event.data);
        }
    }
}
