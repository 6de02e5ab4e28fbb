/*
 * Shows a full-screen pop-up of advertisements as swipeable pages. A caller passes a parcelable
 * list through start. onCreate keeps only the entries of type 2, wraps each one in an AdFragment
 * and hands the resulting list to a pager adapter. The dot indicator is shown only when more than
 * one page exists. Tapping the close button or the background ends the activity.
 */
package anda.travel.passenger.module.ad;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.HomeAdEntity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 广告弹窗Activity
 */
public class AdActivity extends FragmentActivity {

    /**
     * Intent extra key used by both start and onCreate for the advertisement list.
     */
    private static final String KEY_AD_LIST = "KEY_AD_LIST";
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Pages in display order; filled once in onCreate and read by AdPagerAdapter for both the
     * count and each page.
     */
    private List<Fragment> fragments = new ArrayList<>();


    public static void start(Activity caller, ArrayList<HomeAdEntity> adList) {
        Intent starter = new Intent(caller, AdActivity.class);
        starter.putParcelableArrayListExtra(KEY_AD_LIST, adList);
        caller.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        ButterKnife.bind(this);

        ArrayList<HomeAdEntity> adList = getIntent().getParcelableArrayListExtra(KEY_AD_LIST);
        // With no extra the pager gets zero pages and the indicator keeps whatever visibility the
        // layout gives it.
        if (adList != null) {
            for (HomeAdEntity entity : adList) {
                // Entries of any other type are skipped, so a list with types 1, 2, 2 gives two
                // pages and a visible indicator.
                if (entity.getType() == 2) {
                    fragments.add(AdFragment.newInstance(entity));
                }
            }
            //如果广告图大于1张时显示圆点
            if (fragments.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
            }
        }


        viewPager.setAdapter(new AdPagerAdapter(getSupportFragmentManager()));
        indicator.setViewPager(viewPager);
    }

    @OnClick({R.id.ad_close, R.id.rl_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_close:
            case R.id.rl_bg:
                finish();
                break;
        }
    }


    private class AdPagerAdapter extends FragmentPagerAdapter {

        AdPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
