/*
 * Lists one owner's books that have one status, newest first, from the Parse "Book" class, through
 * a MainCardAdapter. newInstance puts the owner id and type into the arguments, and onCreate reads
 * them back. RecyclerFragment's onViewCreated later calls init, which builds the adapter, turns
 * pull-to-refresh off and starts the background query. The query callback either fills the adapter
 * or shows an empty text in place of the list.
 */
package com.dradetro.bookexchange.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.dradetro.bookexchange.adapter.MainCardAdapter;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.RecyclerFragment;

import java.util.List;

/**
 * 某个用户发布的书(type 1)或交换出去的书(type 2)，放在UserActivity的ViewPager里，不设置标题。
 */
public class UserFragment extends RecyclerFragment {
    private static final String OWNER_ID = "owner_id";
    private static final String TYPE = "type";

    private String ownerId;
    private int type;
    private MainCardAdapter adapter;

    /**
     * Arguments kept in a Bundle are restored when the system recreates the fragment, which
     * constructor parameters would not be.
     */
    public static UserFragment newInstance(String ownerId, int type) {
        Bundle args = new Bundle();
        args.putString(OWNER_ID, ownerId);
        args.putInt(TYPE, type);
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment comes from newInstance, because otherwise getArguments() is
        // null here.
        ownerId = getArguments().getString(OWNER_ID);
        type = getArguments().getInt(TYPE);
    }

    @Override
    public void init(RecyclerView recyclerView) {
        // The type is used twice: Book.Status.DEFAULT selects ALREADY_THERE and any other value
        // selects HAS_EXCHANGED, and the same type is also the status that fetchBooks filters on.
        adapter = new MainCardAdapter(getActivity(),
                type == Book.Status.DEFAULT ? MainCardAdapter.ALREADY_THERE : MainCardAdapter.HAS_EXCHANGED);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // With refresh disabled, fetchBooks runs only from init, so once each time the view is
        // created.
        disableSwipeRefresh();
        fetchBooks();
    }

    private void fetchBooks() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Book");
        query.whereEqualTo(Book.BOOK_OWNER_ID, ownerId);
        query.whereEqualTo(Book.BOOK_STATUS, type);
        // parseBooks keeps the row order, so the list shows the newest first.
        query.orderByDescending("createdAt");
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> bookObjects, ParseException e) {
                if (e == null) {
                    // A null or empty result counts as no books. showRecyclerViewIsEmpty hides the
                    // progress view itself, so this branch needs no dismissProgress.
                    if (bookObjects != null && bookObjects.size() > 0) {
                        dismissProgress();
                        adapter.updateList(ParseUtils.parseBooks(bookObjects));
                    } else {
                        showRecyclerViewIsEmpty(type == Book.Status.DEFAULT ? "TA还没有发布书" : "TA还没有交换出去的书");
                    }
                } else {
                    // On failure the progress view goes away, but no empty text is set and the
                    // adapter keeps its previous rows. handlerError only logs.
                    dismissProgress();
                    ParseUtils.handlerError(e);
                }
            }
        });
    }
}
