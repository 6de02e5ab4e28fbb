/*
 * Pairs a view interface that only receives display state with a presenter interface that the view
 * calls. The view's LoadingView base is typed to this Presenter, and the Presenter also inherits
 * Callback.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.module.home.PageState;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部控制栏：标题、业务切换、消息红点、广告、网络提示、版本更新
 */
public interface HomeControlsContract {

    interface HomeControlsView extends LoadingView<Presenter> {
        /**
         * 开始监听业务切换
         */
        void onCancel2();

        /**
         * 停止监听业务切换（代码选中业务时不触发切换）
         */
        void clearState();

        /**
         * 活动中心是否有新消息
         */
        void showLoading(boolean isNew);

        /**
         * 个人中心红点：新消息、新优惠券
         */
        void showMessageBadges(boolean hasNewMsg, boolean hasNewCoupon);

        /**
         * Receives the whole business list at once. Which entry is selected is set separately
         * through showBusinessEntity.
         */
        void showBusinessList(List<BusinessEntity> businessList);

        /**
         * 选中业务
         */
        void showBusinessEntity(BusinessEntity businessEntity);

        void showPage(PageState state);

        /**
         * 顶部广告是否可以显示
         */
        void showBanner(boolean visible);

        /**
         * 网络不可用提示
         */
        void showOnlineStatus(boolean offline);

        /**
         * Takes an ArrayList rather than a List, so callers must pass that concrete type.
         */
        void showHomeAds(ArrayList<HomeAdEntity> homeAds);

        void showUpgrade(UpgradeEntity upgradeEntity);
    }

    interface Presenter extends Callback {
        void registerEventBus();

        /**
         * Of the methods declared here, only isShowing and isFeatureEnabled return a value. Every
         * other call returns nothing.
         */
        boolean isShowing();

        void checkUpgrade(String versionCode);

        void locate();

        void dismiss();

        void showBusinessEntity(BusinessEntity businessEntity);

        void registerNetworkReceiver();

        void clearState();

        boolean isFeatureEnabled();
    }
}
