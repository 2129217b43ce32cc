/*
 * Shows a list of Message items as response rows: getLayoutResource names the item_my_response
 * layout, getViewHolder wraps a row view in a MyResponseHolder, and that holder's populate fills
 * the views the companion binder assigns. The adapter keeps the Context passed to it so each
 * holder can load avatars with it.
 */
package com.dradetro.bookexchange.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.Message;
import com.dradetro.reusable.utils.DateUtils;
import com.dradetro.reusable.utils.ImageUtils;
import com.dradetro.reusable.widget.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyResponseAdapter extends BaseRecyclerAdapter<Message> {

    private Context context;

    public MyResponseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_my_response;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyResponseHolder(view);
    }

    /**
     * Inner (non-static) class, so populate can read the outer adapter's context.
     */
    class MyResponseHolder extends ViewHolder {
        @Bind(R.id.response)
        TextView responseTV;

        @Bind(R.id.sender_name)
        TextView receiverNameTV;

        @Bind(R.id.time)
        TextView timeTV;

        @Bind(R.id.sender_avatar)
        CircleImageView avatar;


        public MyResponseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void populate(Message item) {
            receiverNameTV.setText(item.getReceiverName());
            timeTV.setText(DateUtils.dateToString(item.getCreatedAt()));
            ImageUtils.loadImageWithPlaceHolder(context, item.getReceiverAvatar(), R.drawable.avatar_empty, avatar);
            responseTV.setText(item.getResponse());
        }
    }
}
