/*
 * Drives the intercity ride booking form by binding the layout's views with ButterKnife and
 * routing taps either to the injected InterCityPresenter or to other activities. It also
 * implements the contract callbacks that receive addresses, times, passengers, car types, fare
 * estimates and order dialogs. The latest EvaluateEntity is cached, so switching between pooling
 * and charter re-renders prices and tips without a new request. requestCarTypes clears that cache
 * and disables confirm. Zero-based picker indexes are kept in fields so each picker reopens on the
 * last choice. Injection happens in onAttach, before onCreateView uses the presenter, and the
 * views are unbound in onDestroyView.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.intercity.intercityaddress.InterCityAddressActivity;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.intercity.selectime.SelectTimeActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.OptionPickerDialog;
import anda.travel.passenger.view.dialog.RemarkDialog;
import anda.travel.passenger.view.dialog.SingleChoiceDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.AppSettings;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.utils.TimeUtils;
import anda.travel.view.dialog.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InterCityFragment extends BaseFragment implements InterCityContract.Presenter {

    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.img_pinche)
    ImageView imgPoolingType;
    @BindView(R.id.tv_pin_money)
    TextView tvPoolingPrice;
    @BindView(R.id.pooling_type)
    LinearLayout llPoolingType;
    @BindView(R.id.tv_bao_money)
    TextView tvRentPrice;
    @BindView(R.id.rent_type)
    LinearLayout llRentType;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.ll_origin_address)
    LinearLayout llOriginAddress;
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;
    @BindView(R.id.ll_dest_address)
    LinearLayout llDestAddress;
    @BindView(R.id.tv_passenger)
    TextView tvPassenger;
    @BindView(R.id.ll_passenger)
    LinearLayout llPassenger;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.ll_person_number)
    LinearLayout llPersonNumber;
    @BindView(R.id.tv_ride_notice)
    TextView tvRideNotice;
    @BindView(R.id.tv_evaluate_error)
    TextView tvEvaluateError;
    @BindView(R.id.tv_stroke_confirm)
    TextView tvStrokeConfirm;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_more_car)
    TextView tvMoreCar;
    @BindView(R.id.sel_car_type)
    LinearLayout selCarType;
    @BindView(R.id.tv_coupon_tip)
    TextView tvCouponTip;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.img_baoche)
    ImageView imgRentCar;
    @BindView(R.id.tv_recharge_tip)
    TextView tvRechargeTip;

    Unbinder unbinder;
    @Inject
    InterCityPresenter presenter;
    @Inject
    AppSettings userManager;

    /**
     * Last fare estimate bound. bindEvaluate sets it, even to null, and requestCarTypes clears it;
     * the pooling and charter taps re-bind whatever it holds.
     */
    private EvaluateEntity evaluateEntity;

    /**
     * Shared by the ongoing, unpaid and waiting order dialogs, so opening one of them dismisses
     * whichever of the three is still showing.
     */
    private BaseDialog orderDialog;
    /**
     * Kept apart from orderDialog, so setRechargeText only replaces an earlier dialog of its own
     * kind.
     */
    private BaseDialog comingOrderDialog;

    /**
     * Area uuids stored by setOriginAddress and setDestAddress and passed to SelectTimeActivity.
     */
    private String originUuid;
    private String destUuid;

    // 乘车人数选项索引
    private int passengerCount;
    // 车型选项索引
    private int carTypeIndex;
    // 起点区域索引
    private int originIndex;
    // 终点区域索引
    private int destIndex;

    /**
     * busiUuid goes into the arguments bundle, where getOriginCity reads it back; arguments
     * survive fragment recreation, whereas fields do not.
     */
    public static InterCityFragment newInstance(String busiUuid) {
        Bundle bundle = new Bundle();
        InterCityFragment fragment = new InterCityFragment();
        bundle.putString("busiUuid", busiUuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept from an earlier call, so the layout is inflated once and then bound
        // again on each view creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intercity, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);

        // registerNetworkReceiver only marks the pooling row selected, so every new view starts in
        // pooling mode.
        registerNetworkReceiver();
        presenter.hideLoadingView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the address, time, passenger or
        // recharge screens.
        presenter.showRentCarPriceDetail();
    }

    private void registerNetworkReceiver() {
        llPoolingType.setSelected(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView calls presenter.hideLoadingView;
        // InterCityModule is built with this fragment.
        DaggerInterCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .interCityModule(new InterCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views when the view is destroyed, while rootView itself
        // stays for reuse; the presenter is then told through onCancel2.
        unbinder.unbind();
        presenter.onCancel2();

    }

    @OnClick({R.id.ll_origin_address, R.id.ll_passenger, R.id.rent_type, R.id.pooling_type, R.id.ll_word, R.id.tv_stroke_confirm, R.id.sel_car_type,
            R.id.ll_select_time, R.id.ll_person_number, R.id.tv_ride_notice, R.id.ll_dest_address, R.id.tv_evaluate_error, R.id.tv_recharge_tip})
    public void onViewClicked(View view) {
        // Taps that isFastClick rejects are dropped, so a double tap cannot open two screens or
        // dialogs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_origin_address:
                presenter.showSelectTimePicker();
                break;
            case R.id.ll_dest_address:
                // tvOriginAddress is only filled by setOriginAddress, so an empty text means no
                // origin has been set yet.
                if (TextUtils.isEmpty(tvOriginAddress.getText().toString())) {
                    showToast("请先选择起点");
                    return;
                }
                presenter.showPassengerPicker();
                break;
            case R.id.ll_passenger:
                // An empty token from RetrofitRequestTool counts as logged out and sends the user
                // to LoginActivity instead.
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userManager))) {
                    LoginActivity.start(getContext());
                    return;
                }
                PassActivity.start(getContext());
                break;
            case R.id.ll_select_time:
                // Both texts must be set because SelectTimeActivity receives originUuid and
                // destUuid, which are stored together with those texts.
                if (TextUtils.isEmpty(tvOriginAddress.getText().toString())
                        || TextUtils.isEmpty(tvDestAddress.getText().toString())) {
                    showToast("请先选择起终点");
                    return;
                }
                // 选择出发时间段
                SelectTimeActivity.start(getContext(), originUuid, destUuid);
                break;
            case R.id.ll_person_number:
                presenter.showCarTypeSelector();
                break;
            case R.id.tv_ride_notice:
                // 显示乘车须知
                presenter.loadRideNotice(true);
                break;
            case R.id.pooling_type:
                // 选择拼车
                llPoolingType.setSelected(true);
                llRentType.setSelected(false);
                bindEvaluate(evaluateEntity);
                break;
            case R.id.rent_type:
                // 选择包车
                llRentType.setSelected(true);
                llPoolingType.setSelected(false);
                bindEvaluate(evaluateEntity);
                break;
            case R.id.ll_word:
                // 填写留言
                presenter.showAddressPicker();
                break;
            case R.id.tv_stroke_confirm:
                // 打车
                // 判断用户是否登录
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userManager))) {
                    LoginActivity.start(getContext());
                    return;
                }
                presenter.showWordPicker();
                break;
            case R.id.sel_car_type:
                presenter.setStrokeConfirmEnabled(true);
                break;
            case R.id.tv_recharge_tip:
                // 未登录
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userManager))) {
                    LoginActivity.start(getContext());
                    return;
                }

                RechargeActivity.start(getContext());
                break;
            case R.id.tv_evaluate_error:
                presenter.showPersonNumberPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void setWordTags(ArrayList<TagEntity> tagEntityList, ArrayList<String> selectedTags) {
        // When the user confirms, the tag string and the selected tags go to
        // presenter.showPassengerInfo, and tvWord shows 已留言 only if the tag string is non-empty.
        RemarkDialog dialog = new RemarkDialog(getContext(), tagEntityList, selectedTags, (tags, selectTags) -> {
            presenter.showPassengerInfo(tags, selectTags);
            updateRemarkText(!TextUtils.isEmpty(tags));
        });
        dialog.show();
        dialog.setCancelableOutside(true);
    }

    private void updateRemarkText(boolean hasRemark) {
        tvWord.setText(hasRemark ? "已留言" : "");
    }

    @Override
    public void showRideNotice(boolean asked, InterCityContentEntity content) {
        // Falls back to the bundled intercity_notice string when no content arrives; if the result
        // is empty, nothing is shown.
        String text = content == null ? getString(R.string.intercity_notice) : content.getContent();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // isFirst and isSameNotice both read the stored notice. isWeekPassed compares the elapsed
        // time with 604,800,000 ms (7 × 24 × 60 × 60 × 1000, which still fits in an int).
        boolean isFirst = TextUtils.isEmpty(userManager.getString("INTERCITY_PASSENGER_NOTICE", text));
        // 判断距离上次弹窗提醒是否已满七天
        boolean isWeekPassed = System.currentTimeMillis() - userManager.getLong("NOTICE_DIALOG_LAST_TIME") >= 7 * 24 * 60 * 60 * 1000;
        // 服务器公告内容未变
        boolean isSameNotice = userManager.getString("INTERCITY_PASSENGER_NOTICE", text).equals(text);
        // Any one reason shows the dialog: an explicit request, no stored notice, seven days
        // elapsed, or changed text. Both records are cleared first, so only 不再提示 writes them back.
        // After 我知道了 the stored time stays 0, and the next check computes now − 0 ≥ 604,800,000,
        // so the dialog shows again.
        if (asked || isFirst || isWeekPassed || !isSameNotice) {
            // 重置已读记录
            userManager.putString("INTERCITY_PASSENGER_NOTICE", "");
            userManager.putLong("NOTICE_DIALOG_LAST_TIME", 0L);
            BaseDialog intercityDialog = new ConfirmDialog(getContext(), "乘车须知", text, "不再提示", "我知道了")
                    .setLeftListener(dialog -> {
                        // 不再提示：记录公告内容和时间
                        userManager.putString("INTERCITY_PASSENGER_NOTICE", text);
                        userManager.putLong("NOTICE_DIALOG_LAST_TIME", System.currentTimeMillis());
                        dialog.dismiss();
                    })
                    .setRightListener(Dialog::dismiss);
            // Looked up by the base_dialog_content id; the cast assumes that view is a TextView.
            TextView contentTv = (TextView) intercityDialog.findView(R.id.base_dialog_content);
            contentTv.setGravity(Gravity.LEFT);
            intercityDialog.show();
        }
    }

    @Override
    public void setAreaList(List<InterCityAreaEntity> list) {
        // A null or empty list shows a toast and opens no dialog.
        if (list == null || list.size() == 0) {
            showToast("未获取到起点区域");
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (InterCityAreaEntity entity : list) {
            titles.add(entity.getAreaName());
        }
        // originIndex preselects the last picked row. Picking a row records it, passes that area
        // to presenter.setStartArea, then opens InterCityAddressActivity for an origin address
        // within it.
        new SingleChoiceDialog(getContext(), "选择地区", (index, title) -> {
            originIndex = index;
            presenter.setStartArea(list.get(index));
            // 跳转到选择地址页面
            InterCityAddressActivity.start(getContext(), PlaceType.ORIGIN, list.get(index));
        }).setItems(titles, originIndex).show();
    }

    @Override
    public void setDestAreaList(List<InterCityAreaEntity> list) {
        if (list == null || list.size() == 0) {
            showToast("未获取到终点区域");
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (InterCityAreaEntity entity : list) {
            titles.add(entity.getAreaName());
        }
        // Works like setAreaList but uses destIndex, and the pick goes straight to
        // InterCityAddressActivity for a destination, with no presenter call.
        new SingleChoiceDialog(getContext(), "选择地区", (index, title) -> {
            destIndex = index;
            InterCityAddressActivity.start(getContext(), PlaceType.DESTINATION, list.get(index));
        }).setItems(titles, destIndex).show();
    }

    @Override
    public void showEvaluateList(List<EvaluateEntity> evaluateEntities) {
        // 绑定当前车型的预估价
        if (null == evaluateEntities || evaluateEntities.size() == 0) {
            // With no estimates, requestCarTypes resets the fare display to placeholders.
            requestCarTypes();
            return;
        }
        boolean isNeedRequest = true;
        // Takes the first estimate whose baseVehUuid equals presenter.getWord(), skipping entries
        // with a null uuid. A match enables confirm through setLoading(true) and is bound; if
        // nothing matches, the display is reset.
        for (EvaluateEntity entity : evaluateEntities) {
            if (entity.getBaseVehUuid() != null && entity.getBaseVehUuid().equals(presenter.getWord())) {
                setLoading(true);
                bindEvaluate(entity);
                isNeedRequest = false;
                break;
            }
        }

        // 没有匹配的车型，清空预估价
        if (isNeedRequest) {
            requestCarTypes();
        }
    }

    private void bindEvaluate(EvaluateEntity evaluateEntity) {
        // Stored before the null check, so a null clears the cache and leaves the current views
        // untouched.
        this.evaluateEntity = evaluateEntity;
        if (null == evaluateEntity) {
            return;
        }
        // 拼车价格
        setPriceText(MoneyUtils.format(evaluateEntity.getSharePrice() - evaluateEntity.getShareDiscount()), tvPoolingPrice);
        // 包车价格
        setPriceText(MoneyUtils.format(evaluateEntity.getCharterPrice() - evaluateEntity.getCharterDiscount()), tvRentPrice);
        tvEvaluateError.setVisibility(View.GONE);
        // 未登录
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userManager))) {
            tvCouponTip.setText(getString(R.string.not_login_counpons));
            tvCouponTip.setVisibility(View.VISIBLE);
            tvRechargeTip.setVisibility(View.GONE);
            return;

        }
        // 根据用户选择展示不同数据
        if (imgPoolingType.isSelected()) {
            // 拼车
            tvCouponTip.setText(TextUtils.isEmpty(evaluateEntity.getShareCouRemark()) ? "" : evaluateEntity.getShareCouRemark());
            tvRechargeTip.setText(TextUtils.isEmpty(evaluateEntity.getShareRceRemark()) ? "" : evaluateEntity.getShareRceRemark());
            tvCouponTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getShareCouRemark()) ? View.GONE : View.VISIBLE);
            tvRechargeTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getShareRceRemark()) ? View.GONE : View.VISIBLE);
        } else {
            // 包车
            tvCouponTip.setText(TextUtils.isEmpty(evaluateEntity.getCharterCouRemark()) ? "" : evaluateEntity.getCharterCouRemark());
            tvRechargeTip.setText(TextUtils.isEmpty(evaluateEntity.getCharterRecRemark()) ? "" : evaluateEntity.getCharterRecRemark());
            tvCouponTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getCharterCouRemark()) ? View.GONE : View.VISIBLE);
            tvRechargeTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getCharterRecRemark()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAddressTexts(String text1, String text2) {
        // Dismisses any dialog still held in orderDialog before replacing it. The right button
        // opens InterCityOrderActivity with the same fixed business string used elsewhere and
        // text1, in the position where setErrorTip passes its orderUuid.
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        orderDialog = new ConfirmDialog(getContext(), "订单进行中", getString(R.string.dialog_title_has_ongoing_order), getString(R.string.cancel), getString(R.string.continue_trip))
                .setRightListener(dialog -> {
                    dialog.dismissDialog();
                    // 跳转到订单页面
                    InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", text1);
                }).setLeftListener(BaseDialog::dismissDialog);
        orderDialog.show();
    }

    @Override
    public void setRechargeText(String text1, String text2) {
        // Only an earlier dialog in comingOrderDialog is replaced; the right button opens the
        // order page for text1 and then dismisses.
        if (comingOrderDialog != null) {
            comingOrderDialog.dismiss();
        }
        comingOrderDialog = new ConfirmDialog(getContext(), getString(R.string.dialog_content_comming_order), getString(R.string.dialog_title_comming_order), "我知道了", getString(R.string.enter_trip))
                .setLeftListener(BaseDialog::dismissDialog)
                .setRightListener(dialog -> {
                    InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", text1);
                    dialog.dismissDialog();
                });
        comingOrderDialog.show();
    }

    @Override
    public void refreshOrder() {
        // Does the same reset as requestCarTypes, plus showing the error row; tapping that row
        // calls presenter.showPersonNumberPicker.
        tvEvaluateError.setVisibility(View.VISIBLE);
        requestCarTypes();
    }

    @Override
    public void requestCarTypes() {
        // Placeholder prices and a disabled confirm stay until showEvaluateList binds a matching
        // estimate. Clearing evaluateEntity means later mode taps bind nothing.
        tvPoolingPrice.setText("-- 元");
        tvRentPrice.setText("-- 元");
        tvStrokeConfirm.setEnabled(false);
        evaluateEntity = null;
        tvCouponTip.setVisibility(View.GONE);
        tvRechargeTip.setVisibility(View.GONE);
    }

    private void setPriceText(String price, TextView view) {
        // Builds one spanned text: the price at size 25 followed by 元 at size 13, both in
        // text_primary.
        SpanTextBuilder.from(String.valueOf(price))
                .size(25, true)
                .color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .append("元")
                .size(13, true)
                .color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .into(view);
    }

    @Override
    public void setErrorTip(String orderUuid) {
        // 跳转到订单页面
        InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", orderUuid);
    }

    @Override
    public void setOriginAddress(AddressEntity addressEntity, InterCityAreaEntity areaEntity) {
        // Shows the area name and the address title joined by ·, and keeps the area uuid for
        // SelectTimeActivity.
        tvOriginAddress.setText(areaEntity.getAreaName() + "·" + addressEntity.getAddressTitle());
        originUuid = areaEntity.getUuid();
    }

    @Override
    public void setDestAddress(AddressEntity addressEntity, InterCityAreaEntity areaEntity) {
        // If either part is null, only the text is cleared and destUuid keeps its last value; the
        // empty text still stops the time picker from opening.
        if (addressEntity == null || areaEntity == null) {
            tvDestAddress.setText("");
            return;
        }
        destUuid = areaEntity.getUuid();
        tvDestAddress.setText(areaEntity.getAreaName() + "·" + addressEntity.getAddressTitle());
    }

    @Override
    public void setPassenger(PassengerVO passenger) {
        // With no passenger the row shows 换联系人 instead of a name.
        tvPassenger.setText(passenger == null ? "换联系人" : passenger.getName());
    }

    @Override
    public void setSelectTime(InterCitySelectTimeEntity entity) {
        if (entity == null) {
            tvSelectTime.setText("");
            return;
        }
        // Shows the day of earlyStart followed by the start window; for example, starts of 08:00
        // and 09:30 give formatDay(earlyStart) then 08:00-09:30.
        String startText = TimeUtils.format(entity.getEarlyStart(), "HH:mm") + "-" + TimeUtils.format(entity.getLateStart(), "HH:mm");
        tvSelectTime.setText(TimeUtils.formatDay(entity.getEarlyStart()) + startText);
    }

    @Override
    public void onCarTypeSelected(int count) {
        // Builds the options 1人 to count人. passengerCount is the zero-based row, so the presenter
        // receives a head count: with count 4, picking the third row stores 2 and calls
        // showCarTypeCount(3). A count of 0 gives an empty list.
        List<String> countList = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            countList.add(i + "人");
        }
        new OptionPickerDialog(getContext(), "选择人数", (i, option) -> {
            passengerCount = i;
            presenter.showCarTypeCount(passengerCount + 1);
        }).setItems(countList, passengerCount).show();
    }

    @Override
    public void setPoolingPrice(int count) {
        // Turns a head count into a picker index clamped at 0: count 3 gives index 2 and the text
        // 3人, while count 0 gives index 0 and the 人数 placeholder.
        int index = count - 1;
        passengerCount = index < 0 ? 0 : index;
        tvPersonNumber.setText(count == 0 ? "人数" : (count + "人"));
    }

    @Override
    public void setLoading(boolean loading) {
        // The confirm button's enabled state equals the argument, so setLoading(true) in
        // showEvaluateList enables it.
        tvStrokeConfirm.setEnabled(loading);
    }

    @Override
    public String getOriginCity() {
        // Returns the busiUuid stored by newInstance.
        return getArguments().getString("busiUuid");
    }

    @Override
    public boolean isValidRoute() {
        // True only while the pooling row, not the charter row, is selected.
        return llPoolingType.isSelected();
    }

    @Override
    public void setPriceTexts(String orderUuid, String text2) {
        // Shares orderDialog with the ongoing and waiting dialogs; the right button opens the
        // order page for orderUuid before dismissing.
        if (orderDialog != null) {
            orderDialog.dismiss();
        }

        orderDialog = new ConfirmDialog(getContext(), "订单未支付", getString(R.string.dialog_title_has_paying_order), getString(R.string.continue_know), getString(R.string.continue_pay))
                .setRightListener(dialog -> {
                    InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", orderUuid);
                    dialog.dismissDialog();
                })
                .setLeftListener(BaseDialog::dismissDialog);
        orderDialog.show();
    }

    @Override
    public void setRentPriceText(String text1, String text2) {
        // Replaces any dialog held in orderDialog; the right button opens the order page for
        // text1.
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        orderDialog = new ConfirmDialog(getContext(), "订单进行中", getString(R.string.dialog_title_has_waiting_order), getString(R.string.cancel), getString(R.string.enter_trip))
                .setLeftListener(BaseDialog::dismissDialog)
                .setRightListener(dialog -> {
                    InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", text1);
                    dialog.dismissDialog();
                });
        orderDialog.show();
    }

    @Override
    public void setCarType(CarTypeEntity typeEntity) {
        // A null type clears the name and shows the bundled ic_car_jinjixing image; otherwise
        // Glide loads the type's picture into imgCar.
        if (typeEntity != null) {
            tvCarType.setText(typeEntity.getName());
            Glide.with(getContext()).load(typeEntity.getPic()).into(imgCar);
        } else {
            tvCarType.setText("");
            imgCar.setImageResource(R.drawable.ic_car_jinjixing);
        }
    }

    @Override
    public void updatePersonNumber(int visibility) {
        // The argument goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE.
        tvMoreCar.setVisibility(visibility);
    }

    @Override
    public void setTagList(List<String> list) {
        // A null or empty list shows a toast and opens no picker. Otherwise carTypeIndex
        // preselects the last choice, and a new pick goes to presenter.showPersonNumber as a
        // zero-based index.
        if (list == null || list.size() == 0) {
            showToast("未获取到车型");
            return;
        }

        new OptionPickerDialog(getContext(), getString(R.string.select_car_type), (index, option) -> {
            carTypeIndex = index;
            presenter.showPersonNumber(carTypeIndex);
        }).setItems(list, carTypeIndex).show();
    }
}
