/*
 * Drives the completed-order panel of the order detail screen: it shows the paid fare, the driver
 * card and a star rating bar. bindDriver and bindOrder feed it data, and bindOrder chooses between
 * an interactive rating bar and a read-only one from the order's sub-status. Rating flows out
 * through the presenter: requestEvaluation calls checkUpgrade, showEvaluatingDialog collects
 * stars, tags and text for createOrder, and onEvaluationSubmitted locks the bar and caches the
 * result. The cached starRating, rateTags and rateContent later fill the read-only
 * EvaluatedDialog.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.DriverInfoHolder;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.EvaluatedDialog;
import anda.travel.passenger.view.dialog.EvaluatingDialog;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情完成状态
 */
public class SpecialDetailCompletedHolder {

    /**
     * Root of the panel; setVisible toggles it and ButterKnife binds the views below from it.
     */
    private final View rootView;
    /**
     * Presenter that receives refresh, checkUpgrade and createOrder requests from this holder.
     */
    private final SpecialDetailPresenter callback;
    private final SpecialDetailFragment fragment;

    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;

    private DriverInfoHolder driverInfoHolder;
    private DriverVO driver;

    /**
     * Kept so later calls can tell whether a rating dialog is already on screen and avoid opening
     * a second one.
     */
    private EvaluatingDialog evaluatingDialog;
    /**
     * Last known evaluation, set either from the order's stored comment or after a submit, and
     * read when the user taps the stars of a rated order.
     */
    private int starRating;
    private String rateTags;
    private String rateContent;
    private OrderVO order;

    public SpecialDetailCompletedHolder(View view, SpecialDetailPresenter callback, SpecialDetailFragment fragment) {
        this.rootView = view;

        this.callback = callback;
        this.fragment = fragment;
        // Must run before updateRatingBarStyle, which reads the bound rating bar.
        ButterKnife.bind(this, rootView);

        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));

        updateRatingBarStyle();
    }

    private void updateRatingBarStyle() {
        // The cast assumes the bar's progress drawable is a layer list; layers 1 and 2 (secondary
        // and filled stars) get aid_minor and layer 0 (the empty background) gets divide_line.
        LayerDrawable ratingDrawable = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintStar(ratingDrawable.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintStar(ratingDrawable.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintStar(ratingDrawable.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    @SuppressWarnings("RestrictedApi")
    private void tintStar(Drawable originalDrawable, @ColorInt int color) {
        // Older devices fall back to an SRC_IN color filter, which also replaces the star's color
        // with the given one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(originalDrawable, color);
        } else {
            originalDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.bindDriver(driver);
    }

    /**
     * Builds one spanned string: prefix at size 13, fare at 25, suffix at 13, so a fare of "12.50"
     * shows large between two small labels.
     */
    public void setMoneyText(String fare) {
        Context context = fragment.getContext();

        SpanTextBuilder.create(context.getString(R.string.pay_money_prefix))
                .size(13, context)
                .append(fare)
                .size(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .size(13, context)
                .into(mTvCompletedMoney);
    }

    @OnClick({R.id.iv_driver_info_call, R.id.tv_completed_need_help, R.id.ll_completed_view_details,
            R.id.ll_completed_stars, R.id.tv_completed_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:
                // Reads order, so bindOrder must run first. A stored expiry of 0 is shown as 24
                // hours, e.g. 0 gives 24 and 48 stays 48; the positive button dials customer
                // service.
                if (order.getOverTime() == 1) {
                    ConfirmDialog customerServiceCallDialog;
                    customerServiceCallDialog = new ConfirmDialog(fragment.getContext(), null, "行程结束已超过" + (order.getVrPhoneExprTime() == 0 ? 24 : order.getVrPhoneExprTime()) + "小时，请联系客服为您处理", "取消", "联系客服");
                    customerServiceCallDialog.setNegativeListener(BaseDialog::dismissDialog).setPositiveListener(dialog -> callCustomerService(dialog)).show();
                } else {
                    // Within the time window, a masked-number order asks for confirmation first;
                    // otherwise the driver's phone from bindDriver is dialed at once.
                    if (order.getIsVrPhoneNum() == 1) {
                        ConfirmDialog vrPhoneCallDialog = new ConfirmDialog(fragment.getContext(), null, "行程结束未超过" + order.getVrPhoneExprTime() + "小时，您仍可通过匿名小号直接与司机联系。", "取消", "联系司机");
                        vrPhoneCallDialog.setNegativeListener(BaseDialog::dismissDialog).setPositiveListener(dialog -> callDriver(dialog)).show();
                    } else {
                        PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
                    }
                }
                break;
            case R.id.tv_completed_share:
                break;
            case R.id.tv_completed_need_help:
                callback.refreshOrder();
                break;
            case R.id.ll_completed_view_details:
                // Opens the fare breakdown keyed by the order's business id and uuid.
                CostDetailActivity.startWithOrder(fragment.getContext(),order.getBusiUuid(),order.getUuid(),null);
                break;
            case R.id.ll_completed_stars:
                // Only a locked bar (an order already rated) opens the read-only view; a comma
                // list such as "fast,clean" becomes two TagVO entries, and null yields an empty
                // list.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tags = new ArrayList<>();
                    if (rateTags != null) {
                        String[] strings = rateTags.split(",");
                        for (String string : strings) {
                            TagVO tag = new TagVO();
                            tag.setTagName(string);
                            tags.add(tag);
                        }
                    }
                    EvaluatedDialog evaluatedDialog = new EvaluatedDialog(fragment.getContext());
                    evaluatedDialog.setEvaluation(starRating, tags, rateContent);
                    evaluatedDialog.show();
                }
                break;
        }
    }

    /**
     * The dialog is dismissed before dialing the configured contact number.
     */
    private void callCustomerService(BaseDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(fragment.getContext(), fragment.getContext().getString(R.string.app_config_contact_us_phone));
    }

    private void callDriver(BaseDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(fragment.getContext(), driver.getPhone());
    }

    /**
     * Formats the actual fare first, then the sub-status selects the rating mode.
     */
    public void bindOrder(OrderVO order) {
        this.order = order;

        setMoneyText(MoneyUtils.format(order.getActualFare()));

        // Unrated order: taps on the bar start an evaluation, and one is requested now unless the
        // dialog is already showing.
        if (order.getSubStatus() == 40100) {
            mRbCompletedStars.setOnRatingBarChangeListener(this::onRatingChanged);
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                requestEvaluation();
            }
        } else if (order.getSubStatus() == 40200) {
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            starRating = (int) this.order.getComment().getScore();
            rateTags = this.order.getComment().getRateTag();
            rateContent = this.order.getComment().getContent();
        }

    }

    /**
     * Fires for any change, including programmatic ones, so callers must detach it before setting
     * a rating themselves.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        requestEvaluation();
    }

    /**
     * The showing-dialog check stops repeated rating changes from stacking requests.
     */
    private void requestEvaluation() {
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            callback.checkUpgrade();
        }
    }

    /**
     * Each call replaces any earlier dialog. Picking a star count asks the dialog to show that
     * star's tags.
     */
    void showEvaluatingDialog(List<TagVO> tagVOS) {
        evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
            @Override
            public void onStarFilter(int star) {
                evaluatingDialog.showTagsForStar(star);
            }

            @Override
            public void onEvaluate(int starRating, List<String> tags, String message) {
                evaluatingDialog.dismissDialog();
                StringBuilder temp = new StringBuilder();
                // Joins tags with commas and no trailing separator: ["a","b"] gives "a,b"; an
                // empty list gives "".
                for (int i = 0; i < tags.size(); i++) {
                    temp.append(tags.get(i));
                    if (i != tags.size() - 1) {
                        temp.append(",");
                    }
                }
                callback.createOrder(starRating, message, temp.toString());
            }
        });
        // Rounds the bar's float rating to the nearest whole star: 3.5 becomes 4, 3.4 becomes 3.
        evaluatingDialog.setRatingAndTags((int) (mRbCompletedStars.getRating() + 0.5f), tagVOS);
        evaluatingDialog.setCancelEnabled(true);
        evaluatingDialog.show();
    }

    /**
     * The listener is removed before setRating, otherwise that call would trigger onRatingChanged
     * and request another evaluation.
     */
    void onEvaluationSubmitted(int rating, String message, String tags) {
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(rating);
        mRbCompletedStars.setIsIndicator(true);
        starRating = rating;
        // An empty tag string is stored as null so the read-only view builds no tags.
        rateTags = TextUtils.isEmpty(tags) ? null : tags;
        rateContent = message;
        // The dialog may never have been created, hence the null check.
        if (evaluatingDialog != null) {
            evaluatingDialog.dismissDialog();
        }
    }

}
