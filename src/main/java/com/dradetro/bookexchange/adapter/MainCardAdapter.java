/*
 * Recycler adapter that shows each BookData as a card and handles taps on it. CardHolder.populate
 * fills the card and starts loading the cover with Picasso. When that load succeeds,
 * LoadBookCallback passes the bitmap to setupPalette, which stores three theme colours in the
 * holder. A tap on the card sends those colours, and the book through Hawk, to BookDetailActivity.
 * Taps on the owner avatar or name open UserActivity, and the adapter's type changes how both
 * kinds of tap behave.
 */
package com.dradetro.bookexchange.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.parse.ParseUser;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.bookexchange.ui.BookDetailActivity;
import com.dradetro.bookexchange.ui.UserActivity;
import com.dradetro.reusable.ui.BaseActivity;
import com.dradetro.reusable.utils.ImageUtils;
import com.dradetro.reusable.utils.Tip;
import com.dradetro.reusable.widget.BaseRecyclerAdapter;

public class MainCardAdapter extends BaseRecyclerAdapter<BookData> {
    /**
     * Type values. ALREADY_THERE stops owner taps from opening a profile, HAS_EXCHANGED replaces
     * the detail screen with a short notice, and DEFAULT, which the one-argument constructor
     * picks, enables both.
     */
    public final static int ALREADY_THERE = 11;
    public final static int HAS_EXCHANGED = 12;
    public final static int DEFAULT = 10;
    /**
     * Used for Picasso, avatar loading, colour resources and starting activities. onClick casts it
     * to BaseActivity, so card taps need the adapter to be built with a BaseActivity.
     */
    private Context context;
    private int type;

    public MainCardAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public MainCardAdapter(Context context) {
        this.context = context;
        type = DEFAULT;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_card_main;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new CardHolder(view);
    }


    public class CardHolder extends ViewHolder {

        @Bind(R.id.book_image)
        ImageView bookImageView;
        @Bind(R.id.owner_avatar)
        ImageView avatarIV;
        @Bind(R.id.book_owner)
        TextView bookOwnerTV;
        @Bind(R.id.date)
        TextView dateTV;
        @Bind(R.id.book_name)
        TextView bookNameTV;
        @Bind(R.id.book_author)
        TextView bookAuthorTV;
        @Bind(R.id.book_summary)
        TextView bookSummaryTV;
        @Bind(R.id.item)
        View item;
        private BookData currentBook;
        private int accent;
        private int primaryDark;
        private int primary;

        public CardHolder(View itemView) {
            super(itemView);
        }


        /**
         * Builds the author line by appending each name plus two spaces, e.g. ["A", "B"] gives "A
         * B  ". An empty author list leaves an empty string, which selects the unknown-author
         * text. An empty summary likewise shows a fixed no-summary message.
         */
        @Override
        public void populate(BookData data) {
            this.currentBook = data;
            String authors = "";
            for (String author : data.getAuthor()) {
                authors = authors + author + "  ";
            }

            String imgurl = data.getImages().getLarge().replace("https","http");
            Picasso.with(context)
                    .load(imgurl)
                    .into(bookImageView, new LoadBookCallback());
            ImageUtils.loadImageWithPlaceHolder(context,
                    data.getBookOwnerAvatar(),
                    R.drawable.avatar_empty,
                    avatarIV);

            // The owner line wraps the owner's name in a fixed "published by" phrase.
            bookOwnerTV.setText("由 " + data.getBookOwnerName() + " 发布");

            dateTV.setText(data.getDate());
            bookNameTV.setText(data.getTitle());
            if (!TextUtils.isEmpty(authors)) {
                bookAuthorTV.setText(authors);
            } else {
                bookAuthorTV.setText("作者未知");
            }
            if (!TextUtils.isEmpty(data.getSummary())) {
                bookSummaryTV.setText(data.getSummary());
            } else {
                bookSummaryTV.setText("啊哦，并没有发现这本书的简介～");
            }

        }

        /**
         * For HAS_EXCHANGED a tap only shows a toast. Otherwise the book is stored in Hawk under
         * "detail_book", and the three palette colours travel in the bundle for the detail screen
         * to read.
         */
        @Override
        public void onClick(View v) {
            if (type == HAS_EXCHANGED) {
                Tip.show("这本书已经交换出去啦");
            } else {
                Hawk.put("detail_book", currentBook);
                Bundle bundle = new Bundle();
                bundle.putInt("primary", primary);
                bundle.putInt("primary_dark", primaryDark);
                bundle.putInt("accent", accent);

                ((BaseActivity) context).startActivity(BookDetailActivity.class, bundle);
            }
        }


        /**
         * Opens the owner's profile with the owner's id, name and avatar in the extras. It does
         * nothing when the type is ALREADY_THERE or when the owner is the signed-in user, and it
         * reads the object id of ParseUser.getCurrentUser().
         */
        @OnClick({R.id.owner_avatar, R.id.book_owner})
        public void viewOwner() {

            if (type != ALREADY_THERE) {
                if (!ParseUser.getCurrentUser()
                        .getObjectId()
                        .equals(currentBook.getOwnerID())) {
                    //不是我自己
                    Bundle bundle = new Bundle();
                    bundle.putString("owner_id", currentBook.getOwnerID());
                    bundle.putString("owner_name", currentBook.getBookOwnerName());
                    bundle.putString("owner_avatar", currentBook.getBookOwnerAvatar());

                    Intent intent = new Intent(context, UserActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

        }

        /**
         * Picasso callback. onSuccess reads the bitmap back out of the image view, which holds a
         * BitmapDrawable once Picasso has set it. onError leaves the colours as they were.
         */
        class LoadBookCallback implements Callback {

            @Override
            public void onSuccess() {
                Bitmap bookImage = ((BitmapDrawable) bookImageView.getDrawable()).getBitmap();
                setupPalette(bookImage);
            }

            @Override
            public void onError() {

            }
        }

        /**
         * With no bitmap, the three colours come straight from the primary, primary_dark and
         * accent resources. Otherwise Palette works in the background and, when done, takes the
         * vibrant, dark vibrant and muted swatches, each falling back to the same resource when
         * the image lacks that swatch. Until Palette finishes, a tap sends whatever values the
         * fields already held.
         */
        private void setupPalette(Bitmap bookImage) {
            if (null == bookImage) {
                primary = context.getResources().getColor(R.color.primary);
                primaryDark = context.getResources().getColor(R.color.primary_dark);
                accent = context.getResources().getColor(R.color.accent);
            } else {
                Palette.from(bookImage).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        primary = palette.getVibrantColor(context.getResources().getColor(R.color.primary));
                        primaryDark = palette.getDarkVibrantColor(context.getResources().getColor(R.color.primary_dark));
                        accent = palette.getMutedColor(context.getResources().getColor(R.color.accent));
                    }
                });
            }
        }


    }
}
