package com.dradetro.bookexchange.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dradetro.bookexchange.adapter.MyRequestAdapter;
import com.dradetro.bookexchange.adapter.MyResponseAdapter;
import com.dradetro.bookexchange.model.Message;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.RecyclerFragment;
import com.dradetro.reusable.widget.BaseRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * REQUEST：别人发给我的换书请求（状态1或3）；
 * RESPONSE：我发出的请求收到的回复（状态2或3）。
 */
public class MessageFragment extends RecyclerFragment {
    public static final String TYPE = "message_type";
    public static final int REQUEST = 1;
    public static final int RESPONSE = 2;

    private int type;
    private BaseRecyclerAdapter<Message> adapter;

    public static MessageFragment newInstance(Bundle bundle) {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(TYPE);
    }

    @Override
    public void init(RecyclerView recyclerView) {
        if (type == REQUEST) {
            adapter = new MyRequestAdapter(getActivity());
        } else {
            adapter = new MyResponseAdapter(getActivity());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        disableSwipeRefresh();
        fetchMessages();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(type == REQUEST ? "收到的请求" : "我的请求");
    }

    private void fetchMessages() {
        String myId = ParseUser.getCurrentUser().getObjectId();
        ParseQuery<Message> query = ParseQuery.getQuery(Message.class);
        if (type == REQUEST) {
            query.whereEqualTo(Message.receiverID, myId);
            query.whereContainedIn(Message.status,
                    Arrays.asList(Message.STATUS_DEFAULT, Message.STATUS_AGREED));
        } else {
            query.whereEqualTo(Message.senderID, myId);
            query.whereContainedIn(Message.status,
                    Arrays.asList(Message.STATUS_REJECTED, Message.STATUS_AGREED));
        }
        query.orderByDescending("createdAt");
        query.findInBackground(new FindCallback<Message>() {
            @Override
            public void done(List<Message> list, ParseException e) {
                if (e == null) {
                    if (list != null && list.size() > 0) {
                        dismissProgress();
                        adapter.updateList(list);
                    } else {
                        showRecyclerViewIsEmpty(type == REQUEST ? "还没有人向你请求换书" : "还没有收到回复");
                    }
                } else {
                    dismissProgress();
                    ParseUtils.handlerError(e);
                }
            }
        });
    }
}
