/*
 * Fragment that only inflates the fragment_logo layout, adding nothing to BaseFragment's
 * behaviour.
 */
package com.dradetro.bookexchange.ui.fragment;

import com.dradetro.bookexchange.R;
import com.dradetro.reusable.ui.BaseFragment;

public class LogoFragment extends BaseFragment {

    @Override
    public int getFragmentLayoutID() {
        return R.layout.fragment_logo;
    }
}
