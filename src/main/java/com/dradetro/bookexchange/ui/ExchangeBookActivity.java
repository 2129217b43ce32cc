/*
 * Lets the signed-in user pick one of their own books to offer for another user's book, and send
 * that offer with a note. onCreate reads the other book from Hawk, then getMyBooks queries the
 * user's default-status books and fills a single-choice list whose positions match bookList.
 * Tapping a row sets mySelectedBook, and the send menu item runs the checks before saving a
 * Message that links both books. With no books, a dialog leads to barcode scanning, and a scan
 * that returns a result re-runs the query.
 */
package com.dradetro.bookexchange.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.orhanobut.hawk.Hawk;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.data.MySaveCallback;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.model.Message;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.BaseActivity;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.DialogHelper;
import com.dradetro.reusable.utils.InputUtils;
import com.dradetro.reusable.utils.PermissionUtils;
import com.dradetro.reusable.utils.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自己的一本书
 * 与对方交换
 */
public class ExchangeBookActivity extends ToolbarActivity {

    /**
     * Read once in onCreate from Hawk under "detail_book"; it supplies the title, the owner name
     * shown in the UI and every receiver field of the Message.
     */
    private BookData targetBook;//对方的书
    /**
     * Stays null until a list row is tapped, and securityCheckBeforeSendRequest refuses to send
     * while it is null.
     */
    private BookData mySelectedBook;//我选的书
    /**
     * Null until the first successful query with rows; row positions in listView index into it.
     */
    private List<BookData> bookList;//我的书列表

    @Bind(R.id.message)
    EditText messageET;//给对方留言

    @Bind(R.id.list_view)
    ListView listView;//我的书列表

    @Bind(R.id.leave_message)
    TextView messageTV;//留言标题

    @Bind(R.id.progress_view)
    View progressView;//等待视图

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_select_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetBook = Hawk.get("detail_book");//获取对方书籍
        getSupportActionBar().setTitle("选一本书跟" + targetBook.getBookOwnerName() + "交换");
        messageTV.setText("给" + targetBook.getBookOwnerName() + "留言");//显示对方姓名
        getMyBooks();//获取我的书籍
    }

    /**
     * 获取我的状态为1的书籍
     */
    private void getMyBooks() {

        // This stays visible until the query returns.
        progressView.setVisibility(View.VISIBLE);

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Book");//Book表
        // Together with the status filter below, this limits the list to books owned by the
        // current user that have status Book.Status.DEFAULT.
        query.whereEqualTo("book_owner_id", ParseUser.getCurrentUser().getObjectId());//书主是当前用户
        query.whereEqualTo("book_status", Book.Status.DEFAULT);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                if (e == null) {//succeed
                    // The waiting view is hidden on both the success and the error path, so a
                    // failed query does not leave it showing.
                    progressView.setVisibility(View.GONE);
                    // An empty result leaves bookList as it was and opens the publish-first dialog
                    // instead of building a list.
                    if (list.size() > 0) {
                        bookList = ParseUtils.parseBooks(list);
                        // Titles are added in bookList order, so row n shows bookList.get(n), and
                        // the click handler in initListView depends on that.
                        List<String> nameList = new ArrayList<>();
                        for (BookData bookData : bookList) {
                            nameList.add(bookData.getTitle());//取出书名
                        }
                        initListView(nameList);//书名列表显示
                    } else {
                        haveNotPublishBookYet();//没发布自己的一本书
                    }
                } else {
                    progressView.setVisibility(View.GONE);
                    ParseUtils.handlerError(e);//failed
                }
            }
        });
    }

    /**
     * 我还没发布我的一本书，显然交换不了
     */
    private void haveNotPublishBookYet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请先发布一本书");
        builder.setMessage("你一本书都还没发布，还不能跟对方交换。现在去发布你的第一本书吧？");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leads to publishing a book by scanning; if the scan screen returns a result,
                // doScanBarCode re-runs getMyBooks.
                scanBarCode();
            }
        });
        builder.setNegativeButton("算了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * 扫描条形码发布自己的书
     */
    private void scanBarCode() {
        // When the camera permission still has to be requested, scanning starts only from the
        // granted callback, and a denial shows an explanation dialog and nothing more.
        if (PermissionUtils.shouldRequestPermission(this, "android.permission.CAMERA")) {//检查权限
            PermissionUtils.requestPermission(this, new String[]{"android.permission.CAMERA"}, new PermissionUtils.PermissionCallback() {
                @Override
                public void permissionGranted() {
                    doScanBarCode();
                }

                @Override
                public void permissionDenied() {
                    DialogHelper.showDialog(ExchangeBookActivity.this, "请允许照相", "为了正常扫描条形码，请允许照相机权限");
                }
            });
        } else {
            doScanBarCode();
        }
    }

    private void doScanBarCode() {
        // Only withResult triggers a refresh; coming back without a result leaves the screen
        // unchanged.
        startActivityForResult(ScanBarCodeActivity.class, new BaseActivity.StartActivityCallback() {

            @Override
            public void withResult(Intent intent) {
                getMyBooks();//重新获取我的Books
            }

            @Override
            public void withoutResult() {

            }
        });
    }


    /**
     * 初始化ListView
     */
    private void initListView(List<String> nameList) {
        // The single-choice layout marks one row as checked, and the adapter is replaced each time
        // a query returns rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, nameList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps the tapped position straight into bookList; for example, tapping the third
                // row selects bookList.get(2).
                mySelectedBook = bookList.get(position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            // The send action is handled here, but the method still returns the superclass result.
            securityCheckBeforeSendRequest();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 在发送交换书籍的请求之前先检查一遍
     */
    private void securityCheckBeforeSendRequest() {
        // Checks run in this order, so an empty note is reported first even when the user has no
        // books, and the request goes out only when all of them pass.
        if (InputUtils.isEmpty(messageET)) {
            Tip.show("随便给对方说点什么吧");
        } else if (bookList == null || bookList.size() <= 0) {
            haveNotPublishBookYet();//没发布自己的一本书
        } else if (mySelectedBook == null) {
            Tip.show("请先选择一本书");
        } else {
            sendExchangeBookRequest();
        }
    }


    /**
     * 发送交换书籍的请求
     */
    private void sendExchangeBookRequest() {
        // Both save callbacks dismiss this dialog, so it closes whether the save works or not.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "正在给对方发送你的请求...");
        Message message = new Message();
        // Sender fields come from the chosen book, and getMyBooks lists only books owned by the
        // current user, so that book's owner is the sender.
        message.setSenderID(mySelectedBook.getOwnerID());//设置发送者的相关信息
        message.setSenderAvatar(mySelectedBook.getBookOwnerAvatar());
        message.setSenderInfo(ParseUtils.buildUserInfo());
        message.setSenderName(mySelectedBook.getBookOwnerName());
        message.setSenderBookID(mySelectedBook.getBookID());
        message.setSenderBookName(mySelectedBook.getTitle());
        // Receiver fields all come from the other user's book, which was read in onCreate.
        message.setReceiverID(targetBook.getOwnerID());
        message.setReceiverAvatar(targetBook.getBookOwnerAvatar());
        message.setReceiverName(targetBook.getBookOwnerName());
        message.setReceiverBookID(targetBook.getBookID());
        message.setReceiverBookName(targetBook.getTitle());
        message.setNote(messageET.getText().toString());
        // A new request starts with the default status and with both read flags false.
        message.setStatus(Message.STATUS_DEFAULT);
        message.setRequestHasRead(false);
        message.setResponseHasRead(false);
        message.saveInBackground(new MySaveCallback() {
            @Override
            public void saveSucceed() {
                dialog.dismiss();
                showRequestHasSent();
            }

            @Override
            public void saveFailed() {
                // On failure this method only closes the dialog; the note and the selection stay
                // as they were, so the user can send again.
                dialog.dismiss();
            }
        });

    }

    /**
     * 告诉我们，我们的请求已经发出了
     */
    private void showRequestHasSent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("已发送你的换书请求");
        builder.setMessage("你的换书请求已经发给了对方，对方同意后你就可以得到TA的联系方式啦。");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivityAndClearStack(MainActivity.class);
            }
        });
        builder.show();
    }


}
