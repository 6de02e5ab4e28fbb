/*
 * Shows a swipeable series of guide pages and then moves on to MainActivity. onCreate builds one
 * view per index of two parallel resource arrays, keeping only indexes where both a layout id and
 * a background id are non-zero. It hands that list to an inline PagerAdapter that serves the
 * prebuilt views. Only the page at the final index gets a click handler; tapping it records the
 * first-open flag as false in AppSettings, starts MainActivity and finishes this screen.
 */
package anda.travel.passenger.module.guide;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.utils.AppSettings;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends PassengerBaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    /**
     * Built in onCreate before the adapter is attached, so getCount never reads it while it is
     * still null.
     */
    private List<View> pageViews;

    @Inject
    AppSettings appSettings;

    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    /**
     * Pages are prebuilt and reused: instantiateItem adds the view and returns that same view as
     * its key, isViewFromObject compares by identity, and destroyItem only detaches the view, so
     * each page object survives while it is off screen.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(pageViews.get(position));

            return pageViews.get(position);
        }

        public int getCount() {
            return pageViews.size();
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tools_bg_guide);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Injection fills appSettings, which onCancelClick needs later.
        Application.getAppComponent().inject(this);
        // 使用代码添加View
        pageViews = new ArrayList<>();

        //通过类型的定义数组把引导页的布局和背景图资源加载起来（要保证资源个数的对等）
        TypedArray layouts = getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray backgrounds = getResources().obtainTypedArray(R.array.guide_backgrounds);

        // With three layouts and three backgrounds, maxSize is 3 and only i = 2 passes enableClick
        // = true. An id of 0, the default given to getResourceId here, makes createPage return
        // null, and that index is skipped.
        int maxSize = Math.max(layouts.length(), backgrounds.length());

        for (int i = 0; i < maxSize; i++) {

            View pageView = createPage(
                    layouts.getResourceId(i, 0),
                    backgrounds.getResourceId(i, 0),
                    i + 1 == maxSize);

            if (pageView != null) {
                pageViews.add(pageView);
            }
        }

        mVpGuide.setAdapter(pagerAdapter);
    }

    /**
     * Returns null when either id is 0. The page is inflated with the pager as parent but not
     * attached, so it gets the pager's layout params while the adapter decides when to add it.
     */
    private View createPage(@LayoutRes int layoutRes, @DrawableRes int backgroundRes, boolean enableClick) {
        if (layoutRes == 0
                || backgroundRes == 0) {
            return null;
        }

        View pageView = getLayoutInflater().inflate(layoutRes, mVpGuide, false);

        ImageView imageView = (ImageView) pageView.findViewById(R.id.img_guide);

        // On the last page, tv_guide_btn receives the click if the layout has one; otherwise the
        // whole page becomes clickable.
        if (enableClick) {
            View btn = pageView.findViewById(R.id.tv_guide_btn);
            (btn != null ? btn : pageView).setOnClickListener(this::onCancelClick);
        }

        // Each guide layout must contain img_guide, because Glide loads the background drawable
        // into that ImageView.
        Glide.with(this).load(backgroundRes)
                .into(imageView);

        return pageView;
    }

    /**
     * The flag is written before MainActivity starts, and finish removes the guide from the back
     * stack, so Back does not return to it.
     */
    private void onCancelClick(View view) {
        // 记录非第一次运行
        appSettings.put("LaunchActivity#FIRST_OPEN_APP", false);
        MainActivity.start(this);
        finish();
    }
}
