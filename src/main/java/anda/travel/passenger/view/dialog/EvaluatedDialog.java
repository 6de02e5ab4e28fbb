/*
 * Shows a read-only summary of an earlier rating: a star bar the user cannot change, up to four
 * highlighted tag labels and the written comment. The constructor binds the views, then sizes and
 * tints the window. setEvaluation then fills in the data, and the cancel label closes the dialog.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class EvaluatedDialog extends BaseDialog {


    @BindView(R.id.rb_evaluated_stars)
    RatingBar mRbEvaluatedStars;
    @BindView(R.id.tv_evaluated_content)
    TextView mTvEvaluatedContent;
    /**
     * Four fixed labels, which setEvaluation fills in order.
     */
    @BindViews({R.id.tv_evaluated_item1, R.id.tv_evaluated_item2, R.id.tv_evaluated_item3, R.id.tv_evaluated_item4})
    List<TextView> mTvEvaluatedItems;

    public EvaluatedDialog(Context context) {
        super(context, R.layout.dialog_evaluated);

        ButterKnife.bind(this, rootView);
        setupWindow(context);
    }

    /**
     * tags must hold at most four entries, because each index is used directly into the four
     * labels. Example: two tags fill labels one and two and hide labels three and four.
     */
    public void setEvaluation(int rate, List<TagVO> tags, String content) {
        mRbEvaluatedStars.setRating(rate);
        // Indicator mode stops the user from changing the shown rating.
        mRbEvaluatedStars.setIsIndicator(true);

        for (int i = 0; i < tags.size(); i++) {
            mTvEvaluatedItems.get(i).setText(tags.get(i).getTagName());
            mTvEvaluatedItems.get(i).setSelected(true);
        }
        for (int j = 0; j < 4 - tags.size(); j++) {
            mTvEvaluatedItems.get(tags.size() + j).setVisibility(View.GONE);
        }

        // Null or empty content leaves the label's layout text in place.
        if (!TextUtils.isEmpty(content)) {
            mTvEvaluatedContent.setText(content);
        }
    }

    private void setupWindow(Context context) {
        int screenW = ScreenUtils.getScreenWidth(context);
        setWidth(screenW);
        int screenH = ScreenUtils.getScreenHeight(context);
        setHeight(screenH - ScreenUtils.getStatusBarHeight(context));
        setEnterAnimation(R.anim.dialog_selecter_in);
        setExitAnimation(R.anim.dialog_selecter_out);
        // Layers 0, 1 and 2 of a RatingBar's progress drawable are the background, the secondary
        // progress and the progress. Filled stars get the accent color and empty ones get the
        // divider color.
        LayerDrawable layerDrawable = (LayerDrawable) mRbEvaluatedStars.getProgressDrawable();
        tintDrawable(layerDrawable.getDrawable(2), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        tintDrawable(layerDrawable.getDrawable(1), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        tintDrawable(layerDrawable.getDrawable(0), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.divide_line));
    }

    private void tintDrawable(Drawable drawable, @ColorInt int color) {
        // setTint is used from Lollipop on; older versions fall back to a color filter with the
        // same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    @OnClick({R.id.tv_evaluated_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_evaluated_cancel) {
            dismissDialog();
        }
    }

}
