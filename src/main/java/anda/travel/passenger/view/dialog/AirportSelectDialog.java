/*
 * Shows a full-width, full-height list of airport entries for the user to pick one, with one of
 * two titles chosen by isAirPort. The constructor builds the window and the list, then wires the
 * adapter's item clicks to notifySelected, which reports the pick through SelectListener and
 * closes the dialog. The cancel label closes the dialog. The confirm label shows the passed
 * confirmText, may call CityChangeListener, and leaves the dialog open.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class AirportSelectDialog extends BaseDialog {

    @BindView(R.id.tv_remark_cancel)
    TextView tvRemarkCancel;
    @BindView(R.id.tv_remark_confirm)
    TextView tvRemarkConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final AirportSelectDialog.SelectListener selectListener;

    private final String confirmText;
    private CityChangeListener changeCityListener;


    public AirportSelectDialog(Context context, ArrayList<AirportEntity> airports, int firstSelected, String confirmText, AirportSelectDialog.SelectListener selectListener, CityChangeListener changeCityListener, boolean isAirPort) {
        super(context, R.layout.dialog_airport);

        // Binding must run first: every view field used below is null until it does.
        ButterKnife.bind(this, rootView);

        int screenW = ScreenUtils.getScreenWidth(context);
        setWidth(screenW);
        int screenH = ScreenUtils.getScreenHeight(context);
        // The height subtracts the status bar so the dialog fills the area below it.
        setHeight(screenH - ScreenUtils.getStatusBarHeight(context));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        tvTitle.setText(isAirPort ? "选择航站楼" : "选择站点");
        //adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // firstSelected goes to the adapter as the position marked when the list opens.
        AirportAdapter adapter = new AirportAdapter(context, airports, firstSelected);
        recyclerView.setAdapter(adapter);

        this.selectListener = selectListener;
        this.changeCityListener = changeCityListener;
        // An item tap calls the listener captured from the constructor parameter, which is the
        // same object stored in the field.
        adapter.setOnItemClickListener((position, view, airportEntity) -> {
            notifySelected(selectListener, position, view, airportEntity);
        });

        this.confirmText = confirmText;

        tvRemarkConfirm.setText(confirmText);

    }

    /**
     * The listener is told before the dialog is dismissed, so it sees the choice while the dialog
     * is still showing.
     */
    private void notifySelected(AirportSelectDialog.SelectListener selectListener, int position, View view, AirportEntity airportEntity) {
        selectListener.selected(position, airportEntity);
        dismissDialog();
    }

    @OnClick({R.id.tv_remark_cancel, R.id.tv_remark_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remark_cancel:
                dismissDialog();
                break;
            // Confirm never dismisses the dialog itself; only cancel or an item pick closes it.
            case R.id.tv_remark_confirm:
                // only a confirm text containing ">" offers switching the city
                if (confirmText.contains(">"))
                    changeCityListener.onChangeCity();
                break;
        }
    }

    public interface SelectListener {
        void selected(int pos, AirportEntity airportEntity);
    }

    public interface CityChangeListener {
        void onChangeCity();
    }
}
