/*
 * Shows one book's details, colored with palette ints passed as intent extras. onCreate takes the
 * book from Hawk storage and reads the extras, then initPage fills the views and decides whether
 * the current Parse user owns the book. That ownership flag switches the floating button between
 * deleting the book and opening ExchangeBookActivity, and stops the owner from opening their own
 * profile. A book flagged as exchanged gets a menu action that, after confirmation, resets its
 * Parse status to DEFAULT and restarts MainActivity with a cleared stack. Deleting fetches the
 * Parse object by id, deletes it and finishes with a result asking the caller to refresh.
 */
package com.dradetro.bookexchange.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.parse.DeleteCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.Book;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.DialogHelper;
import com.dradetro.reusable.utils.ImageUtils;
import com.dradetro.reusable.utils.InputUtils;
import com.dradetro.reusable.utils.Tip;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class BookDetailActivity extends ToolbarActivity {

    /**
     * BOOK is a Hawk storage key, while ACCENT, PRIMARY and PRIMARY_DARK are intent extra keys for
     * color ints.
     */
    public static final String BOOK = "detail_book";
    public static final String ACCENT = "accent";
    public static final String PRIMARY = "primary";
    public static final String PRIMARY_DARK = "primary_dark";

    /**
     * BOOK_EXCHANGE is read from the incoming extras; SHOULD_REFRESH is written into the result
     * set after a delete.
     */
    public static final String BOOK_EXCHANGE = "book_exchanged";
    public static final String SHOULD_REFRESH = "should_refresh";

    /**
     * Must be stored in Hawk under BOOK before this activity starts, since initPage reads it
     * without a check.
     */
    private BookData book;

    private boolean currentBookIsMine;

    private boolean bookHasExchanged;

    /**
     * These stay 0 when no extras bundle arrives, and Bundle.getInt also gives 0 for a missing
     * key.
     */
    private int primary, primaryDark, accent;


    @Bind(R.id.book_image) ImageView bookImageView;

    @Bind(R.id.owner_avatar) ImageView avatarImageView;

    @Bind(R.id.owner_name) TextView ownerNameTV;

    @Bind(R.id.author_name) TextView authorNameTV;

    @Bind(R.id.book_title) TextView bookTitleTV;

    @Bind(R.id.publish_date) TextView publishDateTV;

    @Bind(R.id.book_summary) TextView summaryTV;

    @Bind(R.id.author_info) TextView authorInfoTV;

    @Bind(R.id.book_catalog) TextView catalogTV;

    @Bind(R.id.book_background) View bookBgView;

    @Bind(R.id.check_book) FloatingActionButton floatingActionButton;

    /**
     * The full texts are kept so the "more" handlers can test them for emptiness and hand them to
     * TextActivity.
     */
    private String summary, authorInfo, catalog;


    @Override
    public int getContentViewID() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book = Hawk.get(BOOK);

        Bundle bundle = getIntent().getExtras();
        // Without extras, bookHasExchanged stays false, so no republish menu is shown.
        if (bundle != null) {
            bookHasExchanged = bundle.getBoolean(BOOK_EXCHANGE, false);
            primary = bundle.getInt(PRIMARY);
            primaryDark = bundle.getInt(PRIMARY_DARK);
            accent = bundle.getInt(ACCENT);
        }

        // Runs after the extras are read because setupPagePalette uses the color fields.
        initPage(book);
    }

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
    }


    private void initPage(BookData book) {

        setupPagePalette();

        // Needs a logged-in Parse user, since getCurrentUser() is dereferenced directly.
        currentBookIsMine = book.getOwnerID().equals(ParseUser.getCurrentUser().getObjectId());
        bookTitleTV.setText(book.getTitle());
        // Every author gets a trailing ';', e.g. ["A", "B"] gives "A;B;"; an empty list leaves the
        // label empty.
        String authors = "";
        for (String author : book.getAuthor())
            authors += author + ";";
        authorNameTV.setText(authors);

        ImageUtils.loadImage(this,
                book.getImages().getLarge().replace("https", "http"),
                bookImageView);

        ImageUtils.loadImageWithPlaceHolder(this,
                book.getBookOwnerAvatar(),
                R.drawable.avatar_empty,
                avatarImageView);

        ownerNameTV.setText(book.getBookOwnerName());

        publishDateTV.setText(book.getDate());
        summary = book.getSummary();
        authorInfo = book.getAuthor_intro();
        catalog = book.getCatalog();
        InputUtils.setText(summary, summaryTV);
        InputUtils.setText(authorInfo, authorInfoTV);
        InputUtils.setText(catalog, catalogTV);

        // The icon matches what checkThisBook will do for this user.
        if (currentBookIsMine)
            floatingActionButton.setImageResource(R.drawable.ic_delete_white);
        else
            floatingActionButton.setImageResource(R.drawable.ic_check_white);

    }

    private void setupPagePalette() {
        reveal();
        setToolbarTitle(book.getTitle());
        setToolbarBackground(primary);
        setStatusBarColor(primaryDark);
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(accent));
    }

    private void reveal() {
        bookBgView.setBackgroundColor(primary);
        // Posting defers the measurement until the view has been laid out, so its bounds are no
        // longer zero.
        bookBgView.post(new Runnable() {
            @Override
            public void run() {
                // For a view at left 0, top 0 sized 1080x600: cx=540, cy=300, dx=540, dy=300, and
                // finalRadius=hypot(540,300)≈617.7, the distance to the farthest corner.
                int cx = (bookBgView.getLeft() + bookBgView.getRight()) / 2;
                int cy = (bookBgView.getTop() + bookBgView.getBottom()) / 2;
                int dx = Math.max(cx, bookBgView.getWidth() - cx);
                int dy = Math.max(cy, bookBgView.getHeight() - cy);
                float finalRadius = (float) Math.hypot(dx, dy);
                // Circular reveal from the centre of the background view
                SupportAnimator animator =
                        ViewAnimationUtils.createCircularReveal(bookBgView, cx, cy, 0, finalRadius);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(500);
                animator.start();
            }
        });
    }


    @OnClick(R.id.check_book)
    public void checkThisBook() {
        // Owners get the delete flow; everyone else is sent to the exchange screen.
        if (currentBookIsMine) {
            deleteThisBook();
        } else {
            startActivity(ExchangeBookActivity.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The republish menu exists only for books marked as exchanged; otherwise the toolbar's
        // default menu handling applies.
        if (!bookHasExchanged)
            return super.onCreateOptionsMenu(menu);
        else {
            getMenuInflater().inflate(R.menu.menu_book, menu);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_republish) {
            DialogHelper.showDialog(this,
                    "是否重新发布",
                    "这本书已经交换过了，是否重新发布？",
                    "是的",
                    new DialogHelper.ClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            republishThisBook();
                        }
                    });
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void republishThisBook() {

        DialogHelper.showProgress(this, "正在重新发布该书...");

        // The Book is fetched fresh by id so the status change is saved on the server object
        // rather than on the cached BookData.
        final ParseQuery<Book> query = ParseQuery.getQuery(Book.class);
        query.whereEqualTo("objectId", book.getBookID());
        query.getFirstInBackground(new GetCallback<Book>() {
            @Override
            public void done(Book book, ParseException e) {
                // Only a successful fetch goes on to save; on failure the progress dialog is
                // closed here because republishBook never runs.
                if (e == null) {
                    republishBook(book);
                } else {
                    DialogHelper.hideProgress();
                    ParseUtils.handlerError(e);
                    Tip.show("重新发布失败，请稍后再试");
                }
            }
        });
    }

    private void republishBook(Book book) {
        book.setStatus(Book.Status.DEFAULT);
        book.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                // The progress dialog is hidden before branching so it closes on both success and
                // failure.
                DialogHelper.hideProgress();
                if (e == null) {
                    Tip.show("已重新发布该书");
                    // The stack is cleared so screens showing the old status are not returned to.
                    startActivityAndClearStack(MainActivity.class);
                } else {
                    ParseUtils.handlerError(e);
                    Tip.show("重新发布失败，请稍后再试");
                }
            }
        });
    }

    private void deleteThisBook() {
        DialogHelper.showDialog(this,
                "是否删除该书",
                "这本书是你自己发布的，是否删除？",
                "删除",
                new DialogHelper.ClickListener() {
                    @Override
                    public void onPositiveClicked() {
                        doDeleteThisBook();
                    }
                });
    }

    private void doDeleteThisBook() {
        DialogHelper.showProgress(this, "正在删除该书...");

        // An untyped query on the "Book" class is enough here because deleting needs no
        // Book-specific fields.
        final ParseQuery<ParseObject> query = ParseQuery.getQuery("Book");
        query.whereEqualTo("objectId", book.getBookID());
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject book, ParseException e) {
                // Deletion goes ahead only when the query both succeeded and returned an object.
                if (e == null && book != null) {
                    deleteBook(book);
                } else {
                    DialogHelper.hideProgress();
                    ParseUtils.handlerError(e);
                }
            }
        });
    }

    private void deleteBook(ParseObject book) {
        book.deleteInBackground(new DeleteCallback() {
            @Override
            public void done(ParseException e) {
                DialogHelper.hideProgress();
                if (e == null) {
                    Tip.show("成功删除该书");
                    Intent result = new Intent();
                    // RESULT_OK with SHOULD_REFRESH set to true tells the calling screen to reload
                    // its list now that this book is gone.
                    result.putExtra(SHOULD_REFRESH, true);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    ParseUtils.handlerError(e);
                }
            }
        });
    }


    @OnClick(R.id.summary_more)
    public void moreSummary() {
        // TextUtils.isEmpty treats null and "" alike, so a missing section shows a tip instead of
        // opening an empty page.
        if (TextUtils.isEmpty(summary)) {
            Tip.show("没有更多了");
        } else {
            // The palette colors are passed on so the text page matches this screen's colors.
            TextActivity.start(this, "内容简介", summary, primary, primaryDark);
        }
    }

    @OnClick(R.id.author_more)
    public void moreAuthor() {
        if (TextUtils.isEmpty(authorInfo)) {
            Tip.show("没有更多了");
        } else {
            TextActivity.start(this, "作者简介", authorInfo, primary, primaryDark);
        }
    }

    @OnClick(R.id.catalog_more)
    public void moreCatalog() {
        if (TextUtils.isEmpty(catalog)) {
            Tip.show("没有更多了");
        } else {
            TextActivity.start(this, "图书目录", catalog, primary, primaryDark);
        }
    }

    @OnClick(R.id.publisher)
    public void goToUser() {
        // Owners tapping their own name stay on this screen.
        if (currentBookIsMine)
            return;

        // UserActivity is given the owner's id, name and avatar from the book, so no extra fetch
        // is needed just to open it.
        Bundle bundle = new Bundle();
        bundle.putString("owner_id", book.getOwnerID());
        bundle.putString("owner_name", book.getBookOwnerName());
        bundle.putString("owner_avatar", book.getBookOwnerAvatar());
        Intent intent = new Intent(this, UserActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
