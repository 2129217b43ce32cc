/*
 * Lets subclasses supply only a layout id. The view is inflated and its annotated fields are bound
 * here, so those fields are set before onViewCreated runs. setToolbarTitle works only inside a
 * ToolbarActivity host.
 */
package com.dradetro.reusable.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container here only supplies the layout params.
        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets the title of the host ToolbarActivity.
     */
    public void setToolbarTitle(String title) {
        ((ToolbarActivity) getActivity()).setToolbarTitle(title);
    }
}
