/*
 * Shows the rental notice text. After binding views and injecting the repository, it subscribes to
 * the repository's rent word list and delivers the results on the main thread. It then writes the
 * content of entries whose explain type is 1 into one text view. The subscription lives in a
 * composite that is unsubscribed in onDestroy, and errors are only logged.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.RxSchedulers;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RentCarNoticeActivity extends PassengerBaseActivity {
    @Inject
    OrderRepository rentWordRepository;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    protected CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rent_car_notice);
        // Binding and injection must both finish before initSnackbar runs. showNotices writes
        // tvNotice, and rentWordRepository stays null until inject.
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        initSnackbar();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending request so a late response cannot write to the view of a destroyed
        // activity.
        subscriptions.unsubscribe();
    }

    private void initSnackbar() {
        subscriptions.add(rentWordRepository.getRentWords().observeOn(RxSchedulers.mainThread())
                .subscribe(rentWordEntities -> {
                    showNotices(rentWordEntities);
                }, KLog::e));
    }

    private void showNotices(List<RentWordEntity> list) {
        // Each type-1 entry overwrites the text, so the last one in list order is the one shown.
        // An empty list, or one with no type-1 entry, leaves the layout's text in place.
        for (RentWordEntity entity : list) {
            if (entity.getExplainType() == 1) {
                tvNotice.setText(entity.getContent());
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
