package com.dradetro.reusable.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the last row of a non-empty list is visible; it calls it again only after
 * enableLoading().
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private boolean loading = false;

    public OnLoadMoreListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        if (!loading && itemCount > 0
                && layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
            loading = true;
            onLoadMore();
        }
    }

    public void enableLoading() {
        loading = false;
    }
}
