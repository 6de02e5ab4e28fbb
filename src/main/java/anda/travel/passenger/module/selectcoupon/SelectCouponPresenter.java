/*
 * Loads the payment coupon list for one order and car type and tracks the paging position.
 * hideLoadingView and refresh each request page 1 and replace the view's list, while loadMore
 * requests the page after pageNumber and appends it. Every request shows the loading view on
 * subscribe, hides it after finishing either way, and reports failures with the network error
 * string. Subscriptions are collected in the inherited disposables, and initParams must run before
 * any request so that the car type and order uuid are set.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectCouponPresenter extends BasePresenter
        implements CouponListContract.CouponListPresenter {

    /**
     * The last page loaded successfully; pages start at 1.
     */
    private int pageNumber = 1;
    private String orderUuid;
    // 选中的优惠券
    private String couponUuid;
    private String carType;
    private CouponListContract.CouponListView view;
    private PaymentRepository repository;

    @Inject
    public SelectCouponPresenter(CouponListContract.CouponListView view, PaymentRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void hideLoadingView() {
        // Loads only while active; otherwise the call does nothing.
        if (active) {
            disposables.add(
                repository.getCouponPayList(carType, 1, orderUuid)
                    .compose(RxSchedulers.io2Main())
                    .doOnSubscribe(this::onLoadStart)
                    .doAfterTerminate(this::onLoadEnd)
                    .doOnNext(entity -> resetPageNumber())
                    .subscribe(this::onLoadSuccess, this::onLoadFailed));
        }
    }

    private void onLoadStart() {
        view.showLoadingView2(false);
    }

    private void onLoadEnd() {
        view.hideLoadingView();
    }

    private void resetPageNumber() {
        pageNumber = 1;
    }

    private void onLoadSuccess(CouponPayListEntity entity) {
        ArrayList<CouponVO> vos = new ArrayList<>();
        // Usable coupons are tagged 1 and unusable ones 2, with usable ones listed first. Either
        // list may be null and is then skipped, and the count shown comes from getCouponNum, not
        // from the list sizes.
        if (entity.getCouponList() != null) {
            for (CouponEntity item : entity.getCouponList()) {
                item.setEnAbled(1);
                vos.add(CouponVO.createFrom(item));
            }
        }

        /** 不可用优惠券 */
        if (entity.getUnUseCouponList() != null) {
            for (CouponEntity item : entity.getUnUseCouponList()) {
                item.setEnAbled(2);
                vos.add(CouponVO.createFrom(item));
            }
        }
        view.setCouponCount(entity.getCouponNum());
        view.setCoupons(vos);
    }

    private void onLoadFailed(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }


    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void initParams(String carType, String orderUuid, String couponUuid) {
        this.carType = carType;
        this.orderUuid = orderUuid;
        this.couponUuid = couponUuid;
    }

    @Override
    public void refresh() {
        disposables.add(
            repository.getCouponPayList(carType, 1, orderUuid)
                .compose(RxSchedulers.io2Main())
                .doOnSubscribe(this::onRefreshStart)
                .doAfterTerminate(this::onRefreshEnd)
                .doOnNext(entity -> resetPageOnRefresh())
                .subscribe(this::onRefreshSuccess, this::onRefreshFailed));
    }

    private void onRefreshStart() {
        view.showLoadingView2(false);
    }

    private void onRefreshEnd() {
        view.hideLoadingView();
    }

    private void resetPageOnRefresh() {
        pageNumber = 1;
    }

    private void onRefreshSuccess(CouponPayListEntity entity) {
        ArrayList<CouponVO> vos = new ArrayList<>();
        // Unusable coupons are read only inside this branch, so when the usable list is null the
        // unusable list is not shown either.
        if (entity.getCouponList() != null) {
            for (CouponEntity item : entity.getCouponList()) {
                item.setEnAbled(1);
                vos.add(CouponVO.createFrom(item));
            }
            if (entity.getUnUseCouponList() != null) {
                for (CouponEntity item : entity.getUnUseCouponList()) {
                    item.setEnAbled(2);
                    vos.add(CouponVO.createFrom(item));
                }
            }
        }
        view.setCouponCount(entity.getCouponNum());
        view.setCoupons(vos);
    }

    private void onRefreshFailed(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        disposables.add(
            repository.getCouponPayList(carType, pageNumber + 1, orderUuid)
                .compose(RxSchedulers.io2Main())
                .doOnSubscribe(this::onLoadMoreStart)
                .doAfterTerminate(this::onLoadMoreEnd)
                .doOnNext(entity -> incrementPageNumber())
                .subscribe(this::onLoadMoreSuccess, this::onLoadMoreFailed));
    }

    private void onLoadMoreStart() {
        view.showLoadingView2(false);
    }

    private void onLoadMoreEnd() {
        view.hideLoadingView();
    }

    private void incrementPageNumber() {
        pageNumber += 1;
    }

    private void onLoadMoreSuccess(CouponPayListEntity entity) {
        ArrayList<CouponVO> vos = new ArrayList<>();
        // Paged items keep whatever enabled value the entity already has, and only the usable list
        // is read. An empty result reaches appendCoupons, which shows the empty state.
        if (entity.getCouponList() != null) {
            for (CouponEntity item : entity.getCouponList()) {
                vos.add(CouponVO.createFrom(item));
            }
        }
        view.setCouponCount(entity.getCouponNum());
        view.appendCoupons(vos);
    }

    private void onLoadMoreFailed(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
