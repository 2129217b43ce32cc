/*
 * Feedback screen with a text box, sent through the toolbar's send action, and a three-row contact
 * list. sendFeedback saves a Parse "Feedback" object with the text, user info, phone info and
 * current user id, holding a progress dialog open until the save callback runs. Tapping a contact
 * row opens a QQ chat, copies a WeChat id and launches WeChat, or opens an email chooser. Each of
 * these shows a tip when no app can take the request.
 */
package com.dradetro.bookexchange.ui.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.dradetro.bookexchange.App;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.data.MySaveCallback;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.BaseFragment;
import com.dradetro.reusable.utils.AppUtils;
import com.dradetro.reusable.utils.DialogHelper;
import com.dradetro.reusable.utils.InputUtils;
import com.dradetro.reusable.utils.Tip;

public class FeedbackFragment extends BaseFragment {

    @Bind(R.id.feedback)
    EditText feedbackET;
    @Bind(R.id.list_view)
    ListView listView;

    /**
     * Row positions 0, 1 and 2 map to the switch cases in initListView, so reordering this array
     * changes which action each row runs.
     */
    private String[] info = {"QQ   : 123456789", "微信 : sample_wechat", "邮箱 : feedback@mail.example"};

    @Override
    public int getFragmentLayoutID() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the send action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("反馈");
        initListView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other menu item goes to the superclass.
        if (item.getItemId() == R.id.action_send) {
            sendFeedback();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void sendFeedback() {
        // Empty input only shows a tip; nothing is saved and no dialog opens.
        if (InputUtils.isEmpty(feedbackET)) {
            Tip.show("你还没有填写反馈");
        } else {
            // The dialog is final so both save callbacks can close it.
            final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "正在提交你的反馈");
            ParseObject feedback = new ParseObject("Feedback");
            feedback.put("feedback", feedbackET.getText().toString());
            feedback.put("user_info", ParseUtils.buildUserInfo());
            feedback.put("phone_info", AppUtils.getPhoneInfo());
            // Assumes a signed-in Parse user.
            feedback.put("user_id", ParseUser.getCurrentUser().getObjectId());
            feedback.saveInBackground(new MySaveCallback() {
                @Override
                public void saveSucceed() {
                    dialog.dismiss();
                    DialogHelper.showDialog(getActivity(), "已成功提交你的反馈", "我们已经收到了你的反馈，非常感谢。");
                }

                @Override
                public void saveFailed() {
                    // On failure this callback only closes the dialog.
                    dialog.dismiss();

                }
            });
        }
    }

    private void initListView() {
        listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, info));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside 0 to 2 do nothing.
                switch (position) {
                    case 0:
                        openQQ();
                        break;
                    case 1:
                        copyWeChat();
                        break;
                    case 2:
                        sendMail();
                        break;
                }
            }
        });
    }

    private void openQQ() {
        Tip.showShort("正在打开QQ...");
        try {
            // The uin matches the QQ number shown in the first row; if no installed app handles
            // this scheme, startActivity throws and the catch shows a tip.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ae) {
            Tip.show("你手机上没有安装QQ");
        }

    }

    private void copyWeChat() {
        // Uses the application context, so the clipboard service is obtained independently of the
        // activity.
        ClipboardManager manager = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is copied before the install check, so it is on the clipboard even when WeChat
        // cannot be launched.
        ClipData clipData = ClipData.newPlainText("微信", "sample_wechat");
        manager.setPrimaryClip(clipData);
        Tip.show("微信号已复制到剪贴板");
        // No launch intent means WeChat is not installed
        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launchIntent == null) {
            Tip.showShort("你还没有安装微信吧");
            return;
        }
        // Also covers a launch intent that no longer resolves when started.
        try {
            startActivity(launchIntent);
        } catch (ActivityNotFoundException ae) {
            Tip.showShort("你还没有安装微信吧");
        }

    }

    private void sendMail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that send email.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "换书坊反馈");
        // The body is prefilled with the phone info.
        i.putExtra(Intent.EXTRA_TEXT, AppUtils.getPhoneInfo());

        try {
            // createChooser always shows a picker, even when one mail app is the default.
            startActivity(Intent.createChooser(i, "发送邮件..."));
        } catch (ActivityNotFoundException ex) {
            Tip.show("你没有安装任何邮箱客户端");
        }
    }
}
