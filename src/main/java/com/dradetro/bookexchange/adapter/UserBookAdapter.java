/*
 * Feeds a parallax RecyclerView with BookData cards. onCreateViewHolderImpl inflates
 * item_card_main into a BookHolder, onBindViewHolderImpl takes the book at the position from the
 * adapter's data list and hands both to render, and getItemCountImpl reports that list's size. The
 * data list is the shared state: update swaps it and redraws every row. render fills the card's
 * text and images and tints the card from a fixed color cycle chosen by position.
 */
package com.dradetro.bookexchange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.model.BookData;
import com.dradetro.reusable.utils.ImageUtils;

import java.util.List;

public class UserBookAdapter extends ParallaxRecyclerAdapter<BookData> {
    /**
     * Eight color resource ids cycled by render; the card at position p uses colors[p % 8].
     */
    private int[] colors = {R.color.brown_500, R.color.cyan_500,
            R.color.deep_orange_500, R.color.indigo_500, R.color.teal_500,
            R.color.red_500, R.color.blue_500, R.color.purple_500};


    private Context context;
    private LayoutInflater inflater;

    public UserBookAdapter(List<BookData> data, Context context) {
        super(data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and refreshes all rows, as no finer-grained change notification is
     * sent.
     */
    public void update(List<BookData> books) {
        setData(books);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolderImpl(RecyclerView.ViewHolder viewHolder, ParallaxRecyclerAdapter<BookData> parallaxRecyclerAdapter, int position) {

        // The position is used as given to index the same list whose size getItemCountImpl
        // reports.
        BookData bookData = getData().get(position);
        BookHolder holder = (BookHolder) viewHolder;
        holder.render(bookData, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup viewGroup, ParallaxRecyclerAdapter<BookData> parallaxRecyclerAdapter, int viewType) {
        View item = inflater.inflate(R.layout.item_card_main, viewGroup, false);
        return new BookHolder(item);
    }


    @Override
    public int getItemCountImpl(ParallaxRecyclerAdapter<BookData> parallaxRecyclerAdapter) {
        return getData().size();
    }


    class BookHolder extends RecyclerView.ViewHolder {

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

        public BookHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @Bind fields once per holder, before render
            // reads them.
            ButterKnife.bind(this, itemView);
        }

        public void render(BookData book, int position) {
            // Example: position 10 gives 10 % 8 = 2, so the card gets deep_orange_500; colors
            // repeat every eight rows.
            int colorPosition = position % colors.length;
            item.setBackgroundColor(context.getResources().getColor(colors[colorPosition]));

            // Each author is followed by two spaces, e.g. [A, B] gives "A  B  "; an empty author
            // list leaves the string empty and selects the fallback text below.
            String authors = "";
            for (String author : book.getAuthor()) {
                authors += author + "  ";
            }

            String imageURL = book.getImages().getLarge().replace("https", "http");
            ImageUtils.loadImage(context, imageURL, bookImageView);
            ImageUtils.loadImageWithPlaceHolder(context,
                    book.getBookOwnerAvatar(), R.drawable.avatar_empty, avatarIV);
            bookOwnerTV.setText("由 " + book.getBookOwnerName() + " 发布");

            dateTV.setText(book.getDate());

            bookNameTV.setText(book.getTitle());

            // TextUtils.isEmpty treats null and "" alike, so a missing author list result or
            // summary shows fixed placeholder text instead.
            if (!TextUtils.isEmpty(authors)) {
                bookAuthorTV.setText(authors);
            } else {
                bookAuthorTV.setText("作者未知");
            }

            if (!TextUtils.isEmpty(book.getSummary())) {
                bookSummaryTV.setText(book.getSummary());
            } else {
                bookSummaryTV.setText("啊哦，并没有发现这本书的简介～");
            }
        }
    }

}
