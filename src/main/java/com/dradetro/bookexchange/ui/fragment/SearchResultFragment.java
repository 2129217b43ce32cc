package com.dradetro.bookexchange.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
 * 书名中含有搜索词的已发布的书
 */
public class SearchResultFragment extends RecyclerFragment {
    public static final String QUERY = "query";

    private String query;
    private MainCardAdapter adapter;

    public static SearchResultFragment newInstance(Bundle bundle) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query = getArguments().getString(QUERY);
    }

    @Override
    public void init(RecyclerView recyclerView) {
        adapter = new MainCardAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        disableSwipeRefresh();
        search();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("搜索：" + query);
    }

    private void search() {
        ParseQuery<ParseObject> bookQuery = ParseQuery.getQuery("Book");
        bookQuery.whereEqualTo(Book.BOOK_STATUS, Book.Status.DEFAULT);
        bookQuery.whereContains(Book.TITLE, query);
        bookQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> bookObjects, ParseException e) {
                if (e == null) {
                    if (bookObjects != null && bookObjects.size() > 0) {
                        dismissProgress();
                        adapter.updateList(ParseUtils.parseBooks(bookObjects));
                    } else {
                        showRecyclerViewIsEmpty("没有找到相关的书");
                    }
                } else {
                    dismissProgress();
                    ParseUtils.handlerError(e);
                }
            }
        });
    }
}
