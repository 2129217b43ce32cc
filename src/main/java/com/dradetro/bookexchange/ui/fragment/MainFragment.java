/*
 * Home screen listing every book in default status from Parse, oldest publish date first, in pages
 * of SKIP_COUNT. fetchBooks(false) runs on view creation, on swipe refresh and after the scan
 * screen returns a result; it replaces the list and resets the offset. Scrolling triggers
 * LoadMoreBookListener, which calls fetchBooks(true) to append the page at the current offset
 * while loadMoreView is visible. The add_book button requests the camera permission when needed,
 * then opens ScanBarCodeActivity.
 */
package com.dradetro.bookexchange.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.adapter.MainCardAdapter;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.ui.MainActivity;
import com.dradetro.bookexchange.ui.ScanBarCodeActivity;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.BaseActivity;
import com.dradetro.reusable.ui.RecyclerFragment;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.DialogHelper;
import com.dradetro.reusable.utils.PermissionUtils;
import com.dradetro.reusable.utils.Tip;
import com.dradetro.reusable.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends RecyclerFragment {

    /**
     * Serves both as the page size and as the step the offset moves by.
     */
    private static final int SKIP_COUNT = 10;
    @Bind(R.id.load_more_view)
    View loadMoreView;
    private MainCardAdapter adapter;
    private List<BookData> bookList = new ArrayList<>();
    /**
     * Starts at one page because the first fetch already loads books 0 to 9.
     */
    private int skip = SKIP_COUNT;
    private LoadMoreBookListener loadMoreBookListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchBooks();
    }

    @Override
    public int getFragmentLayoutID() {
        return R.layout.fragment_main;
    }

    /**
     * A refresh reloads only the first page and drops any appended pages.
     */
    @Override
    public void onRefresh() {
        fetchBooks();
    }

    @Override
    public void init(RecyclerView recyclerView) {
        adapter = new MainCardAdapter(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        setupLoadMoreListener(linearLayoutManager);

        // The adapter holds this empty list until the first fetch swaps in a new one.
        adapter.updateList(bookList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, restoring the title, the app bar shadow and the
        // drawer's home selection; the host must be a MainActivity.
        setToolbarTitle("换书坊");
        ((ToolbarActivity) getActivity()).showAppBarShadow();
        ((MainActivity) getActivity()).setDrawerItemChecked(R.id.nav_home);
    }

    private void setupLoadMoreListener(LinearLayoutManager layoutManager) {
        loadMoreBookListener = new LoadMoreBookListener(layoutManager);
        recyclerView.addOnScrollListener(loadMoreBookListener);
    }

    private class LoadMoreBookListener extends OnLoadMoreListener {
        public LoadMoreBookListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore() {
            // Each load-more request goes through fetchBooks(true); enableLoading is called again
            // from its callback.
            fetchBooks(true);
        }
    }

    private void fetchBooks(boolean loadMore) {
        if (loadMore) {
            loadMoreView.setVisibility(View.VISIBLE);
        } else {
            // A first-page load shows the refresh indicator; a load-more shows the footer view
            // instead.
            startRefreshing();
        }

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Book");
        query.whereEqualTo("book_status", Book.Status.DEFAULT);
        // A refresh sets no skip, so it always starts at offset 0.
        query.setLimit(SKIP_COUNT);
        if (loadMore) {
            // The offset advances as soon as the page is requested, and goes back if the request
            // fails. With skip at 10 this page covers books 10 to 19, and skip becomes 20.
            query.setSkip(skip);
            skip += SKIP_COUNT;
        }
        // The ascending publish-date order must stay the same between requests so that consecutive
        // offsets return consecutive pages.
        query.orderByAscending("book_publish_date");
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> bookObjects, ParseException e) {
                // Called in load-more mode too, where it stops an indicator that this method did
                // not start.
                stopRefreshing();
                if (e == null) {
                    if (bookObjects != null && bookObjects.size() > 0) {
                        //成功取到书
                        if (loadMore) {
                            //加载更多的书
                            // Load-more appends to the existing list instead of replacing it.
                            bookList.addAll(ParseUtils.parseBooks(bookObjects));
                            adapter.updateList(bookList);
                            loadMoreView.setVisibility(View.GONE);
                        } else {
                            //第一次
                            dismissProgress();
                            // The list is replaced and skip returns to 10, so after several
                            // appended pages a refresh makes the next load-more ask for books 10
                            // to 19 again.
                            bookList = ParseUtils.parseBooks(bookObjects);
                            adapter.updateList(bookList);
                            skip = SKIP_COUNT;
                        }
                        // enableLoading runs after a non-empty page or a failed load-more. Empty
                        // loads never call it.
                        if (loadMoreBookListener != null) {
                            //允许继续加载
                            loadMoreBookListener.enableLoading();
                        }
                    } else {
                        // No results: a first load shows the empty message, and a load-more shows
                        // a tip and hides the footer. skip keeps its advanced value, so with skip
                        // at 20 an empty page leaves it at 30.
                        if (!loadMore) {
                            //服务器中未查询到书
                            showRecyclerViewIsEmpty("啊哦，这里什么鬼都没有");
                        } else {
                            Tip.showShort("没有更多了");
                            loadMoreView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //出错
                    if (loadMore) {
                        // Undoes the early advance so a retry asks for the same page: with skip at
                        // 20 the request covered 20 to 29 and moved skip to 30, and this brings it
                        // back to 20.
                        skip -= SKIP_COUNT;
                        loadMoreView.setVisibility(View.GONE);
                        loadMoreBookListener.enableLoading();
                    } else {
                        dismissProgress();
                    }
                    // Errors are reported the same way in both modes.
                    ParseUtils.handlerError(e);
                }
            }
        });
    }

    private void fetchBooks() {
        fetchBooks(false);
    }

    @OnClick(R.id.add_book)
    public void addBook() {
        scanBarCode();
    }

    private void scanBarCode() {

        // When no request is needed the scan opens directly; a denial shows an explanation dialog
        // and no scan.
        if (PermissionUtils.shouldRequestPermission(getActivity(), Manifest.permission.CAMERA)) {
            PermissionUtils.requestPermission(getActivity(), new String[]{Manifest.permission.CAMERA},
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            doScanBarCode();
                        }

                        @Override
                        public void permissionDenied() {
                            DialogHelper.showDialog(getActivity(), "请允许照相", "为了正常扫描条形码，请允许照相机权限");
                        }
                    });
        } else {
            doScanBarCode();
        }
    }

    private void doScanBarCode() {
        ((BaseActivity) getActivity()).startActivityForResult(ScanBarCodeActivity.class,
                new BaseActivity.StartActivityCallback() {
                    @Override
                    public void withResult(Intent data) {
                        // Any returned result reloads the first page; a cancelled scan changes
                        // nothing.
                        fetchBooks();
                    }

                    @Override
                    public void withoutResult() {

                    }
                });
    }
}
