package com.dradetro.reusable.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates getFragmentLayoutID() and binds it with ButterKnife.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getFragmentLayoutID();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets the host activity's title, on its support action bar when it has one.
     */
    public void setToolbarTitle(String title) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }
}
