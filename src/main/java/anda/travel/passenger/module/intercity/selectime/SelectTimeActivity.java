/*
 * Lists intercity departure time windows between the two areas passed in the launching intent.
 * Tapping a window hands it to the presenter and closes the screen. onCreate builds the presenter
 * by hand, sets its AppSettings and starts loading from the current time. The showTimes callback
 * refills the entity list that the click handler indexes, so clicked positions line up with the
 * entities.
 */
package anda.travel.passenger.module.intercity.selectime;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城际：选择出发时间段
 */
public class SelectTimeActivity extends PassengerBaseActivity implements SelectTimePresenter.View {

    private static final String EXTRA_ORIGIN_UUID = "ORIGIN_UUID";
    private static final String EXTRA_DEST_UUID = "DEST_UUID";

    private SelectTimePresenter presenter;
    private ListView lvTime;
    private TextView tvEmpty;
    /**
     * Kept in the same order as the adapter's strings, so a clicked position selects the matching
     * entity.
     */
    private final List<InterCitySelectTimeEntity> times = new ArrayList<>();

    /**
     * @param originUuid 起点区域
     * @param destUuid   终点区域
     */
    public static void start(Context context, String originUuid, String destUuid) {
        Intent intent = new Intent(context, SelectTimeActivity.class);
        intent.putExtra(EXTRA_ORIGIN_UUID, originUuid);
        intent.putExtra(EXTRA_DEST_UUID, destUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        lvTime = (ListView) findViewById(R.id.lv_time);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The choice reaches the presenter before finish() closes the screen.
        lvTime.setOnItemClickListener((parent, view, position, id) -> {
            presenter.selectTime(times.get(position));
            finish();
        });
        presenter = new SelectTimePresenter(this, Application.getAppComponent().getInterCityRepository());
        // AppSettings is set right after the presenter is constructed and before loadTimes runs,
        // so it is in place when loading starts.
        SelectimeMembersInjector.create(() -> Application.getAppComponent().getAppSettings()).injectMembers(presenter);
        presenter.loadTimes(System.currentTimeMillis(), getIntent().getStringExtra(EXTRA_ORIGIN_UUID),
                getIntent().getStringExtra(EXTRA_DEST_UUID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the one that follows finish() after an item click.
        presenter.onCancel2();
    }

    @Override
    public void showTimes(List<InterCitySelectTimeEntity> list) {
        times.clear();
        // A null list is treated as empty: the old entries are cleared and the empty label shows.
        if (list != null) {
            times.addAll(list);
        }
        List<String> texts = new ArrayList<>();
        for (InterCitySelectTimeEntity time : times) {
            // Each row is the day text of earlyStart, then earlyStart as HH:mm, a dash, and
            // lateStart as HH:mm. For example, 08:00 and 09:30 give the day text followed directly
            // by "08:00-09:30".
            texts.add(TimeUtils.formatDay(time.getEarlyStart())
                    + TimeUtils.format(time.getEarlyStart(), "HH:mm") + "-"
                    + TimeUtils.format(time.getLateStart(), "HH:mm"));
        }
        // Each call sets a new adapter built from the freshly formatted strings, so rows from any
        // previous list are replaced.
        lvTime.setAdapter(new ArrayAdapter<>(this, R.layout.item_select_time, R.id.tv_time, texts));
        tvEmpty.setVisibility(times.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
