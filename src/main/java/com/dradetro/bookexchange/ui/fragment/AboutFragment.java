package com.dradetro.bookexchange.ui.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dradetro.bookexchange.R;
import com.dradetro.reusable.ui.BaseFragment;

/**
 * 关于页面：应用名、版本号和一句介绍
 */
public class AboutFragment extends BaseFragment {

    @Bind(R.id.version)
    TextView versionTV;

    @Override
    public int getFragmentLayoutID() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("关于");
        versionTV.setText("版本 " + getVersionName());
    }

    private String getVersionName() {
        try {
            return getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
