/*
 * Lists the signed-in user's books from the Parse "Book" class, newest first, showing either the
 * still-published books or the already-exchanged ones. The kind is an int type argument set in
 * newInstance and read back in onCreate. init wires a linear RecyclerView to a MainCardAdapter,
 * installs the tap handler, starts the first fetch and turns swipe-to-refresh off. A tap opens
 * BookDetailActivity for a result, and the list is fetched again only when that screen returns
 * should_refresh set to true.
 */
package com.dradetro.bookexchange.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dradetro.bookexchange.adapter.MainCardAdapter;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.ui.BookDetailActivity;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.BaseActivity;
import com.dradetro.reusable.ui.RecyclerFragment;
import com.dradetro.reusable.widget.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends RecyclerFragment {
    public static final int PUBLISHED = 1;
    public static final int EXCHANGED = 2;

    private MainCardAdapter adapter;
    private List<BookData> bookList = new ArrayList<>();
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments from newInstance; getArguments returns null for an instance
        // built without them, and this line would then throw.
        type = getArguments().getInt("type");
    }

    /**
     * @param type PUBLISHED or EXCHANGED
     */
    public static BookListFragment newInstance(int type) {
        // Only these two values pass, and fetchBooks treats every non-PUBLISHED type as EXCHANGED.
        if (type != PUBLISHED && type != EXCHANGED) {
            throw new IllegalArgumentException("Type must be PUBLISHED or EXCHANGED");
        }
        Bundle args = new Bundle();
        args.putInt("type", type);
        BookListFragment fragment = new BookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(RecyclerView recyclerView) {
        adapter = new MainCardAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the empty list; fetchBooks later swaps in a new list object and
        // passes it to updateList again.
        adapter.updateList(bookList);
        recyclerView.setAdapter(adapter);
        setupClickListener();
        fetchBooks();
        // With swipe refresh off, the only reload after the first fetch is the one triggered by
        // the detail screen's result.
        disableSwipeRefresh();
    }

    private void setupClickListener() {

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BookData>() {
            @Override
            public void onItemClick(View view, BookData item, boolean isLongClick) {
                // Long clicks are ignored.
                if (!isLongClick) {
                    // The tapped book travels through Hawk storage under "detail_book"; the bundle
                    // only carries the exchanged flag, and only for the EXCHANGED type.
                    Hawk.put("detail_book", item);
                    Bundle bundle = new Bundle();
                    if (type == EXCHANGED) {
                        bundle.putBoolean("book_exchanged", true);
                    }
                    //启动一个Activity并等待返回
                    ((BaseActivity) getActivity()).startActivityForResult(BookDetailActivity.class, bundle,
                            new BaseActivity.StartActivityCallback() {
                                @Override
                                public void withResult(Intent data) {
                                    // A null result intent or a missing flag leaves the list as it
                                    // is.
                                    if (data != null && data.getBooleanExtra("should_refresh", false)) {
                                        startRefreshing();
                                        fetchBooks();
                                    }
                                }

                                @Override
                                public void withoutResult() {
                                }
                            });
                }
            }
        });
    }

    private void fetchBooks() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Book");
        query.orderByDescending("createdAt");
        if (type == PUBLISHED) {
            query.whereEqualTo("book_status", Book.Status.DEFAULT);
        } else {
            query.whereEqualTo("book_status", Book.Status.EXCHANGED);
        }
        // Restricts results to books whose owner id equals the current Parse user's object id, so
        // a signed-in user is required.
        query.whereEqualTo("book_owner_id", ParseUser.getCurrentUser().getObjectId());
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> bookObjects, ParseException e) {
                // The refresh indicator stops on every outcome: results, no results or error.
                stopRefreshing();
                if (e == null) {
                    // A null or empty result keeps the previous bookList in the adapter and shows
                    // the empty message for this type.
                    if (bookObjects != null && bookObjects.size() > 0) {
                        dismissProgress();
                        // Replaces the list rather than appending, since this screen has no
                        // paging.
                        bookList = ParseUtils.parseBooks(bookObjects);
                        adapter.updateList(bookList);
                    } else {
                        if (type == PUBLISHED){
                            showRecyclerViewIsEmpty("你一本书都还没发布哟");
                        } else {
                            showRecyclerViewIsEmpty("你还没有交换出去的书哟");
                        }
                    }
                } else {
                    dismissProgress();
                    ParseUtils.handlerError(e);
                }
            }
        });
    }
}
