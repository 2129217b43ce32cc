/*
 * Runs the intro pager: swipes and taps on the fab both move through the pages. Stepping past the
 * last index stores that the intro was shown and opens MainActivity.
 */
package com.dradetro.bookexchange.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.adapter.IntroPagerAdapter;
import com.dradetro.reusable.ui.BaseActivity;

import me.relex.circleindicator.CircleIndicator;

/**
 * APP介绍页面
 */
public class IntroActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    CircleIndicator indicator;

    /**
     * The number of page indexes next() steps through: indexes 0 to 3 are shown, and reaching 4
     * ends the intro.
     */
    private final int SIZE = 4;

    /**
     * onPageSelected keeps this in step with swipes, so next() advances from the page currently on
     * screen.
     */
    private int currentPosition = 0;

    @Override
    public int getContentViewID() {
        return R.layout.activity_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.fab)
    void next() {
        // Example: on page 2, a tap makes it 3 and scrolls there; on page 3, a tap makes it 4,
        // which fails the check and leaves the intro.
        currentPosition++;
        if (currentPosition < SIZE) {
            viewPager.setCurrentItem(currentPosition, true);
        } else {
            //直接进入主页面
            Hawk.put("has_show_intro", true);
            // The flag is written before finish(), and finish() only schedules the close, so
            // startActivity below still runs.
            finish();
            startActivity(MainActivity.class);
        }
    }
}
