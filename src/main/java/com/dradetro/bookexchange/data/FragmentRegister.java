/*
 * Maps a fragment id carried in a Bundle to a new fragment instance. getFragment reads the int
 * under "fragment_id", matches it against the four id constants, and passes the whole bundle on to
 * the message and search fragments' factories, while the feedback and about fragments are built
 * with no arguments.
 */
package com.dradetro.bookexchange.data;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dradetro.bookexchange.ui.fragment.AboutFragment;
import com.dradetro.bookexchange.ui.fragment.FeedbackFragment;
import com.dradetro.bookexchange.ui.fragment.MessageFragment;
import com.dradetro.bookexchange.ui.fragment.SearchResultFragment;
import com.dradetro.reusable.ui.BaseFragment;

/**
 * 注册所有Fragment的类
 * 通过Bundle中的FragmentId获取对应的Fragment。
 */
public class FragmentRegister {

    public static final int MESSAGE_FRAGMENT = 100;
    public static final int FEEDBACK_FRAGMENT = 101;
    public static final int ABOUT_FRAGMENT = 102;
    public static final int SEARCH_FRAGMENT = 103;

    /**
     * 在此注册FragmentId
     */
    public static Fragment getFragment(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, which matches no case and reaches the
        // exception below.
        int fragmentId = bundle.getInt("fragment_id");
        BaseFragment fragment;

        // Adding a fragment means adding a new constant and a case here; any unlisted id throws
        // rather than returning null.
        switch (fragmentId) {
            case MESSAGE_FRAGMENT:
                fragment = MessageFragment.newInstance(bundle);
                break;
            case FEEDBACK_FRAGMENT:
                fragment = new FeedbackFragment();
                break;
            case ABOUT_FRAGMENT:
                fragment = new AboutFragment();
                break;
            case SEARCH_FRAGMENT:
                fragment = SearchResultFragment.newInstance(bundle);
                break;

            default:
                throw new UnsupportedOperationException("You must be missing FRAGMENT_ID");

        }

        return fragment;
    }

}
