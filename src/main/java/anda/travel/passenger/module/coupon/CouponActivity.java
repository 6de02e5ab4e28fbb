/*
 * Shows the passenger's coupons page by page from PaymentRepository, and opens
 * RedeemCouponActivity from the header's right button. page holds the last page that loaded, so
 * pull-to-refresh asks for page 1 and load-more asks for page + 1; the results either replace or
 * extend the adapter's rows. Every request is kept in one CompositeSubscription that is released
 * in onDestroy.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.module.coupon.adapter.CouponAdapter;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.passenger.widget.HeadView;
import anda.travel.network.RequestError;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 我的优惠券：服务器上乘客的优惠券列表（下拉刷新、上拉加载更多），右上角进入兑换
 */
public class CouponActivity extends PassengerBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    private ExRefreshView refreshView;
    private CouponAdapter adapter;
    private PaymentRepository repository;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Last page that loaded successfully. It starts at 1 and changes only in onLoaded, so a failed
     * load-more retries the same next page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        repository = Application.getAppComponent().getPaymentRepository();

        HeadView headView = (HeadView) findViewById(R.id.head_view);
        headView.setOnRightClickListener(() -> RedeemCouponActivity.start(this));

        refreshView = (ExRefreshView) findViewById(R.id.refresh_view);
        adapter = new CouponAdapter(this);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns, for example after redeeming a coupon, and
        // this also resets page to 1.
        load(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending requests from reaching onLoaded after the views are gone.
        subscriptions.unsubscribe();
    }

    private void load(int nowPage) {
        // The requested page number is captured in the lambda, so onLoaded knows whether to
        // replace or append even if page has changed in the meantime.
        subscriptions.add(repository.getCouponList(nowPage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> onLoaded(nowPage, list), this::onLoadFailed));
    }

    private void onLoaded(int nowPage, List<CouponEntity> list) {
        List<CouponVO> vos = new ArrayList<>();
        // A null list is treated the same as an empty one.
        if (list != null) {
            for (CouponEntity entity : list) {
                vos.add(CouponVO.createFrom(entity));
            }
        }
        // Example: with page 2 shown, load-more requests 3. If page 3 arrives empty, page still
        // becomes 3 and the view is told there is no more.
        page = nowPage;
        if (nowPage == 1) {
            adapter.setData(vos);
            refreshView.setEmpty(vos.isEmpty());
        } else {
            refreshView.setNoMore(vos.isEmpty());
            adapter.addData(vos);
        }
    }

    private void onLoadFailed(Throwable e) {
        // Stops the refresh indicator so a failed load does not leave it spinning. A RequestError
        // carries a server message; anything else shows the generic network error.
        refreshView.setRefreshing(false);
        if (e instanceof RequestError) {
            showToast(((RequestError) e).getMsg());
        } else {
            showToast(R.string.network_error);
        }
    }
}
