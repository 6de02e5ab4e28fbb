/*
 * Collects a new trip rating in two stages. A first star bar sits inside a frame; when it changes,
 * its rounded value is copied to the main star bar and the frame is swapped for the main rating
 * section. Changes on the main bar report the rounded star count through onStarFilter.
 * setRatingAndTags supplies the tag list and shows only the tags whose star value equals the
 * rating. Tapping a tag toggles it in selectedTags, and confirm hands the star count, the selected
 * tag names and the typed text to onEvaluate without closing the dialog.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluatingDialog extends BaseDialog {


    @BindView(R.id.rb_evaluating_pre_stars)
    RatingBar mRbEvaluatingPreStars;
    @BindView(R.id.fl_evaluating_pre)
    FrameLayout mFlEvaluatingPre;
    @BindView(R.id.rb_evaluating_stars)
    RatingBar mRbEvaluatingStars;
    @BindView(R.id.et_evaluating)
    EditText mEtEvaluating;
    @BindView(R.id.rv_evaluating)
    RelativeLayout mRvEvaluating;
    @BindView(R.id.tagFlowLayout)
    FlowLayout tagFlowLayout;

    /**
     * setRatingAndTags replaces this by reference, and showTagsForStar filters it on every call.
     */
    private List<TagVO> tags = new ArrayList<>();
    /**
     * Names of the tags currently highlighted; emptied whenever the tag set is redrawn.
     */
    List<String> selectedTags = new ArrayList<>();

    private final EvaluatingListener listener;

    public EvaluatingDialog(Context context, EvaluatingListener listener) {
        super(context, R.layout.dialog_evaluating);
        ButterKnife.bind(this, rootView);
        this.listener = listener;
        setupWindow(context);
        bindRatingListeners();
    }

    @Override
    @OnClick({R.id.tv_evaluating_confirm, R.id.tv_evaluating_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluating_confirm:
                if (listener != null) {
                    // The cast truncates, so a rating of 3.5 arrives as 3.
                    listener.onEvaluate((int) mRbEvaluatingStars.getRating(), getSelectedTags(),
                            mEtEvaluating.getText().toString());
                }
                break;
            case R.id.tv_evaluating_cancel:
                dismissDialog();
                break;
        }

    }



    /**
     * Both bars get the same value so the first stage and the main section agree.
     */
    public void setRatingAndTags(int starRating, List<TagVO> tags) {
        mRbEvaluatingPreStars.setRating(starRating);
        mRbEvaluatingStars.setRating(starRating);
        this.tags = tags;
        showTagsForStar(starRating);
    }


    public void showTagsForStar(int value) {
        // A zero rating shows the one-star tags. Example: value 0 becomes 1, so only tags with
        // getStar() == 1 are added.
        if (value == 0){
            value = 1;
        }
        tagFlowLayout.removeAllViews();
        // Clearing the selection together with the views keeps selectedTags limited to tags still
        // on screen.
        selectedTags.clear();

        for (TagVO tag: tags) {
            if (tag.getStar() == value){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_evaluate_tag, null);
                TextView item = (TextView) view.findViewById(R.id.tv_evaluating_item);
                // Each tag label carries its own TagVO, so the toggle records the right name.
                item.setOnClickListener(v -> toggleTag(item, tag, v));
                item.setText(tag.getTagName());
                tagFlowLayout.addView(view);
            }
        }
    }

    private void toggleTag(TextView item, TagVO tag, View v) {
        // The selected flag is flipped first, then read to decide whether to add or remove the
        // name.
        item.setSelected(!item.isSelected());
        if (item.isSelected()){
            selectedTags.add(tag.getTagName());
        } else {
            // remove drops only the first matching name.
            selectedTags.remove(tag.getTagName());
        }

    }

    private void setupWindow(Context context) {
        int screenW = ScreenUtils.getScreenWidth(context);
        setWidth(screenW);
        int screenH = ScreenUtils.getScreenHeight(context);
        setHeight(screenH - ScreenUtils.getStatusBarHeight(context));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        LayerDrawable layerDrawable = (LayerDrawable) mRbEvaluatingStars.getProgressDrawable();
        tintDrawable(layerDrawable.getDrawable(2), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        tintDrawable(layerDrawable.getDrawable(1), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        tintDrawable(layerDrawable.getDrawable(0), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.divide_line));

        LayerDrawable layerDrawable1 = (LayerDrawable) mRbEvaluatingPreStars.getProgressDrawable();
        tintDrawable(layerDrawable1.getDrawable(2), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        tintDrawable(layerDrawable1.getDrawable(1), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        tintDrawable(layerDrawable1.getDrawable(0), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.divide_line));
    }

    private void tintDrawable(Drawable drawable, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void bindRatingListeners() {
        mRbEvaluatingPreStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onPreRatingChanged(ratingBar, rating, fromUser));
        mRbEvaluatingStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onStarsRatingChanged(ratingBar, rating, fromUser));
    }

    private void onPreRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Adding 0.5 before the cast rounds to the nearest whole star: 3.5 becomes 4 and 3.4
        // becomes 3.
        mRbEvaluatingStars.setRating((int) (rating + 0.5f));
        mFlEvaluatingPre.setVisibility(View.GONE);
        mRvEvaluating.setVisibility(View.VISIBLE);
    }

    private void onStarsRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (listener != null) {
            // Uses the same rounding as the first stage; nothing happens at all when no listener
            // was given.
            int selected = (int) (rating + 0.5f);
            if (selected == 0) {
                // The bar is pushed back to one star, while this call still passes 0 to
                // onStarFilter.
                mRbEvaluatingStars.setRating(1);
            }
            listener.onStarFilter(selected);
        }
    }

    private List<String> getSelectedTags() {
        // Returns the live list, so later toggles change what the caller holds.
        return selectedTags;
    }


    public interface EvaluatingListener {

        void onStarFilter(int star);

        void onEvaluate(int star, List<String> tags, String content);
    }
}
