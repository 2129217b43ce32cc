package com.dradetro.bookexchange.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.Intro;
import com.dradetro.bookexchange.ui.fragment.IntroFragment;
import com.dradetro.bookexchange.ui.fragment.LogoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The intro's pages: the logo first, then one page per Intro. IntroActivity counts on 4 pages.
 */
public class IntroPagerAdapter extends FragmentPagerAdapter {

    private List<Intro> intros = new ArrayList<>();

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
        intros.add(intro(R.drawable.intro_1, "扫一扫书背后的条形码，就能发布你的书"));
        intros.add(intro(R.drawable.intro_2, "看看大家都发布了哪些书，找到你想读的那一本"));
        intros.add(intro(R.drawable.intro_3, "向书主发送换书请求，对方同意后就能拿到TA的联系方式"));
    }

    private Intro intro(int image, String text) {
        Intro intro = new Intro();
        intro.setIntroImage(image);
        intro.setIntro(text);
        return intro;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LogoFragment();
        }
        return IntroFragment.newInstance(intros.get(position - 1));
    }

    @Override
    public int getCount() {
        return intros.size() + 1;
    }
}
