package com.dradetro.reusable.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradetro.reusable.R;

/**
 * Fragment with a pull-to-refresh RecyclerView, an empty text and a progress view
 * (R.layout.fragment_recycler unless a subclass gives a layout with the same ids).
 */
public abstract class RecyclerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView emptyView;
    private View progressView;

    /**
     * Sets up the list (layout manager, adapter); called once the view exists.
     */
    public abstract void init(RecyclerView recyclerView);

    @Override
    public int getFragmentLayoutID() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        progressView = view.findViewById(R.id.progress_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        init(recyclerView);
    }

    @Override
    public void onRefresh() {
        stopRefreshing();
    }

    public void startRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Hides the progress view. Rows have arrived, so the list is shown again in place of an
     * earlier empty text.
     */
    public void dismissProgress() {
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the text in the empty view in place of the list and hides the progress view.
     */
    public void showRecyclerViewIsEmpty(String text) {
        progressView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setText(text);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void disableSwipeRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }
}
