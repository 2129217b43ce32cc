/*
 * Shows another user's profile: their name and avatar from the launching Intent, plus two tabs
 * listing that owner's books. onCreate reads the extras first, then gives the pager an adapter
 * that builds one UserFragment per page. It then links the tab layout to the pager, so the tab
 * labels come from the adapter's getPageTitle.
 */
package com.dradetro.bookexchange.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.ui.fragment.UserFragment;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.ImageUtils;

public class UserActivity extends ToolbarActivity {

    public static final String OWNER_ID = "owner_id";
    public static final String OWNER_NAME = "owner_name";
    public static final String OWNER_AVATAR = "owner_avatar";

    @Bind(R.id.view_pager) ViewPager viewPager;
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.avatar) ImageView avatarIV;
    @Bind(R.id.name) TextView nameTV;
    @Bind(R.id.location) TextView locationTV;

    private String ownerId;
    private String ownerName;
    private String ownerAvatar;

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
        toolbar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter is set, so ownerId is filled in before any page fragment is
        // created from it.
        getBundleFirst();
        viewPager.setAdapter(new UserBookAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void getBundleFirst() {
        Bundle bundle = getIntent().getExtras();
        // Starting without any extras throws instead of showing an empty profile. Individual keys
        // are not checked, and a missing one yields null.
        if (bundle == null) throw new IllegalArgumentException(
                "Oh man, bundle should not be null, something must be wrong");
        this.ownerId = bundle.getString(OWNER_ID);
        this.ownerName = bundle.getString(OWNER_NAME);
        this.ownerAvatar = bundle.getString(OWNER_AVATAR);

        nameTV.setText(ownerName);
        ImageUtils.loadImageWithPlaceHolder(this, ownerAvatar, R.drawable.avatar_empty, avatarIV);
    }

    private class UserBookAdapter extends FragmentPagerAdapter {

        /**
         * The order must match getItem: index 0 is the published books and index 1 the exchanged
         * ones.
         */
        private String[] titles = {"TA发布的书", "TA交换出的书"};

        public UserBookAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 holds the owner's published books, page 1 their exchanged ones.
            return (position == 0) ? UserFragment.newInstance(ownerId, Book.Status.DEFAULT) :
                    UserFragment.newInstance(ownerId, Book.Status.EXCHANGED);
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the titles array; a larger count would make getPageTitle index
            // past its end.
            return 2;
        }
    }
}
