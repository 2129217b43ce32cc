package com.dradetro.bookexchange.ui;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v7.app.ActionBar;

import butterknife.Bind;

import com.google.zxing.Result;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.data.BookApi;
import com.dradetro.bookexchange.data.MySaveCallback;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.UserWrapper;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.DialogHelper;
import com.dradetro.reusable.utils.Tip;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫描书的条形码(ISBN)，查到这本书后发布它。
 * 发布成功后返回RESULT_OK。
 */
public class ScanBarCodeActivity extends ToolbarActivity implements ZXingScannerView.ResultHandler {

    /**
     * 清单中可以配置图书API的地址，没有配置时使用BookApi.SEARCH_BY_ISBN
     */
    private static final String BOOK_API = "com.dradetro.bookexchange.BOOK_API";

    @Bind(R.id.scanner_view)
    ZXingScannerView scannerView;

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
        toolbar.setTitle("扫描条形码");
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        String isbn = result.getText();
        new FetchBookTask(isbn).execute(getBookApi() + isbn);
    }

    private String getBookApi() {
        try {
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(BOOK_API, BookApi.SEARCH_BY_ISBN);
        } catch (PackageManager.NameNotFoundException e) {
            return BookApi.SEARCH_BY_ISBN;
        }
    }

    /**
     * 没找到这本书，继续扫描
     */
    private void bookNotFound() {
        Tip.show("没有找到这本书");
        scannerView.resumeCameraPreview(this);
    }

    private void publishBook(String isbn, String json) {
        String title;
        try {
            title = new JSONObject(json).getString("title");
        } catch (JSONException e) {
            bookNotFound();
            return;
        }
        UserWrapper user = new UserWrapper();
        Book book = new Book();
        book.setOwnerId(user.getId());
        book.setOwnerName(user.getName());
        // Parse不接受null值：没有头像时存空串(显示默认头像)，没有城市时不写这一列
        book.setOwnerAvatar(user.getAvatar() == null ? "" : user.getAvatar());
        if (user.getCity() != null) {
            book.setLocation(user.getCity());
        }
        book.setBookJson(json);
        book.setISBN(isbn);
        book.setStatus(Book.Status.DEFAULT);
        book.setPublishDate(System.currentTimeMillis());
        book.setTitle(title);

        DialogHelper.showProgress(this, "正在发布这本书...");
        book.saveInBackground(new MySaveCallback() {
            @Override
            public void saveSucceed() {
                DialogHelper.hideProgress();
                Tip.show("已发布这本书");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void saveFailed() {
                DialogHelper.hideProgress();
                scannerView.resumeCameraPreview(ScanBarCodeActivity.this);
            }
        });
    }

    /**
     * GET 图书API + ISBN，返回200时得到书的JSON，否则为null
     */
    private class FetchBookTask extends AsyncTask<String, Void, String> {

        private String isbn;

        FetchBookTask(String isbn) {
            this.isbn = isbn;
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder body = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line).append('\n');
                    }
                    reader.close();
                    return body.toString();
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            if (json == null) {
                bookNotFound();
            } else {
                publishBook(isbn, json);
            }
        }
    }
}
