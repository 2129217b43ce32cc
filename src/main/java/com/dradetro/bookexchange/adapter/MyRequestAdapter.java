/*
 * Recycler adapter for exchange requests, one Message per row. populate shows the sender and time.
 * Then it shows either the agreed view with the sender's contact text, or, for an unanswered
 * request, the offer and note with reject and agree actions. Agreeing asks for confirmation,
 * writes an agreed status and the user's own contact text into the message, saves it, and on
 * success marks both books exchanged. Rejecting needs a non-empty reply, saves a rejected status
 * and, once saved, removes the row.
 */
package com.dradetro.bookexchange.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.dradetro.bookexchange.App;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.data.MySaveCallback;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.Message;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.utils.DateUtils;
import com.dradetro.reusable.utils.ImageUtils;
import com.dradetro.reusable.utils.InputUtils;
import com.dradetro.reusable.utils.Tip;
import com.dradetro.reusable.widget.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class MyRequestAdapter extends BaseRecyclerAdapter<Message> {

    /**
     * Used to build dialogs and load avatars; AlertDialog and ProgressDialog need it to be an
     * activity context to show.
     */
    private Context context;

    public MyRequestAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_my_request;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new MyRequestHolder(view);
    }

    class MyRequestHolder extends ViewHolder {

        @Bind(R.id.message_description)
        TextView descriptionTV;
        @Bind(R.id.message_note)
        TextView noteTV;
        @Bind(R.id.rejected)
        TextView rejectedTV;
        @Bind(R.id.agree)
        TextView agreeTV;
        @Bind(R.id.sender_name)
        TextView senderNameTV;
        @Bind(R.id.time)
        TextView timeTV;
        @Bind(R.id.sender_avatar)
        CircleImageView avatar;
        @Bind(R.id.bottom_view)
        View bottomView;
        @Bind(R.id.bottom_menu)
        View bottomMenu;
        @Bind(R.id.top_view)
        TextView topTextView;

        public MyRequestHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rows whose status is neither agreed nor default only get the name, time and avatar set.
         */
        @Override
        public void populate(final Message message) {
            senderNameTV.setText(message.getSenderName());
            timeTV.setText(DateUtils.dateToString(message.getCreatedAt()));
            ImageUtils.loadImageWithPlaceHolder(context,message.getSenderAvatar(),
                    R.drawable.avatar_empty,avatar);

            if (message.getStatus()==Message.STATUS_AGREED){
                //已同意，显示对方的联系方式
                showSenderInfoAfterAgreed(message);
            }else if (message.getStatus()==Message.STATUS_DEFAULT){
                String desc = message.getSenderName() + "想用TA的" +
                        "《" + message.getSenderBookName() + "》" +
                        "跟你的" + "《" + message.getReceiverBookName() + "》" +
                        "交换，这是TA给你的留言：";

                // A recycled row may have shown an agreed request: show the request and its
                // actions again.
                bottomView.setVisibility(View.VISIBLE);
                bottomMenu.setVisibility(View.VISIBLE);
                topTextView.setVisibility(View.GONE);

                // The note is wrapped in curly quotation marks before display.
                String note = "“" + message.getNote() + "”";

                descriptionTV.setText(desc);
                noteTV.setText(note);

                // The listeners are set again on every bind, so they act on this row's current
                // message and not on one a recycled row showed before.
                rejectedTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogWhenRejected(message);
                    }
                });
                agreeTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogWhenAgree(message);
                    }
                });
            }
        }

        /**
         * Confirmation step. Only the positive button goes on to doAgree, and cancel just closes
         * the dialog.
         */
        private void showDialogWhenAgree(final Message message) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("是否确认跟对方换书");
            builder.setMessage("确认后对方会得到你的联系方式，是否继续？");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    doAgree(message);
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        /**
         * Changes the message only in memory: status agreed, marked read, and a response that
         * embeds the current user's contact text from ParseUtils.buildUserInfo. Nothing is sent
         * until saveMessageWhenAgree saves it.
         */
        private void doAgree(Message message) {
            message.setStatus(Message.STATUS_AGREED);
            message.setRequestHasRead(true);
            String response = message.getReceiverName()
                    + "同意跟你换书啦，这是TA的联系方式：\n"
                    + ParseUtils.buildUserInfo()
                    + "赶快去联系TA吧";
            message.setResponse(response);

            // Both books are marked exchanged once the message is saved.
            saveMessageWhenAgree(message);//save message.
        }

        /**
         * The reject dialog holds an EditText inflated from view_edit_text with the application
         * context. Confirming hands its text to checkResponse, and cancel closes the dialog
         * without changes.
         */
        private void showDialogWhenRejected(final Message message) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("真的要拒绝对方吗？");

            final View popupView =
                    LayoutInflater.from(App.getContext())
                            .inflate(R.layout.view_edit_text,null);
            final EditText editText = (EditText) popupView.findViewById(R.id.edit_text);
            builder.setView(popupView);

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    checkResponse(editText,message);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        /**
         * Builds the response from the receiver's name and the typed note, sets the status to
         * rejected and marks the request read, then saves.
         */
        private void doRejected(Message message,String note) {
            String response = "非常抱歉" + message.getReceiverName()
                    + "拒绝了你的请求,这是TA给你的回复：\n"
                    + note;
            message.setResponse(response);
            message.setStatus(Message.STATUS_REJECTED);
            message.setRequestHasRead(true);

            saveMessageWhenRejected(message);//save message.
        }

        /**
         * On success both books are marked exchanged and the row switches to the agreed view in
         * place, with no reload. On failure only the progress dialog closes.
         */
        private void saveMessageWhenAgree(final Message message) {
            final ProgressDialog dialog = ProgressDialog.show(context,"","正在发送你的回复...");
            message.saveInBackground(new MySaveCallback() {
                @Override
                public void saveSucceed() {
                    dialog.dismiss();
                    Tip.show("已发送你的回复");
                    // The books are updated only after the message save succeeds, and the row is
                    // then redrawn in its agreed form from the same message.
                    setBothBookExchanged(message);
                    showSenderInfoAfterAgreed(message);
                }
                @Override
                public void saveFailed() {
                    dialog.dismiss();
                }

            });
        }
        /**
         * On success the row is removed through deleteItem. On failure only the progress dialog
         * closes and the row stays.
         */
        private void saveMessageWhenRejected(final Message message) {
            final ProgressDialog dialog = ProgressDialog.show(context,"","正在发送你的回复...");
            message.saveInBackground(new MySaveCallback() {
                @Override
                public void saveSucceed() {
                    dialog.dismiss();
                    Tip.show("已发送你的回复");
                    deleteItem(message);
                }
                @Override
                public void saveFailed() {
                    dialog.dismiss();
                }

            });
        }

        /**
         * Hides the request text and action menu and shows the agreed text with the sender's
         * contact info. populate also calls this for messages that are already agreed.
         */
        private void showSenderInfoAfterAgreed(Message message) {
            bottomView.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);
            topTextView.setVisibility(View.VISIBLE);

            topTextView.setText("你同意了" + message.getSenderName() + "的换书请求，这是TA的联系方式：\n"
                    + message.getSenderInfo()
                    + "赶快联系对方换书吧");
        }

        /**
         * Queries Book objects whose objectId matches either the receiver's or the sender's book
         * id, and sets book_status to Book.Status.EXCHANGED on each one found. Query errors go to
         * ParseUtils.handlerError. Each book is saved on its own with no callback, so one save can
         * fail while the other succeeds.
         */
        private void setBothBookExchanged(Message message) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Book");
            String[] bookID = {message.getReceiverBookID(),message.getSenderBookID()};
            query.whereContainedIn("objectId", Arrays.asList(bookID));

            query.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> list, ParseException e) {
                    if (e == null) {
                        if (list.size() > 0) {
                            for (ParseObject object : list){
                                object.put("book_status", Book.Status.EXCHANGED);
                                object.saveInBackground();
                            }
                        }
                    } else {
                        ParseUtils.handlerError(e);
                    }
                }
            });
        }

        /**
         * An empty reply shows a prompt toast instead of rejecting and leaves the message
         * unchanged. Any other text is passed to doRejected as the note.
         */
        private void checkResponse(EditText editText, Message message) {
            if(InputUtils.isEmpty(editText)){
                Tip.show("随便说点什么吧");
            }else {
                doRejected(message,editText.getText().toString());
            }
        }

    }
}
