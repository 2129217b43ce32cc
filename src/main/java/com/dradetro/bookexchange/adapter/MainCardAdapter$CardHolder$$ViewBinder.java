/*
 * Connects a MainCardAdapter.CardHolder to the views of one card row. bind looks up each required
 * view by id, casts it into the matching holder field, and sends clicks on both the owner avatar
 * and the owner name to the holder's viewOwner. unbind clears the same fields again.
 */
package com.dradetro.bookexchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

public class MainCardAdapter$CardHolder$$ViewBinder<T extends MainCardAdapter.CardHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The label string passed with each id is used only in the error raised when a view is missing
   * or cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_image, "field 'bookImageView'");
    target.bookImageView = finder.castView(view, R.id.book_image, "field 'bookImageView'");
    view = finder.findRequiredView(source, R.id.owner_avatar, "field 'avatarIV' and method 'viewOwner'");
    target.avatarIV = finder.castView(view, R.id.owner_avatar, "field 'avatarIV'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not call viewOwner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewOwner();
      }
    });
    view = finder.findRequiredView(source, R.id.book_owner, "field 'bookOwnerTV' and method 'viewOwner'");
    target.bookOwnerTV = finder.castView(view, R.id.book_owner, "field 'bookOwnerTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewOwner();
      }
    });
    view = finder.findRequiredView(source, R.id.date, "field 'dateTV'");
    target.dateTV = finder.castView(view, R.id.date, "field 'dateTV'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookNameTV'");
    target.bookNameTV = finder.castView(view, R.id.book_name, "field 'bookNameTV'");
    view = finder.findRequiredView(source, R.id.book_author, "field 'bookAuthorTV'");
    target.bookAuthorTV = finder.castView(view, R.id.book_author, "field 'bookAuthorTV'");
    view = finder.findRequiredView(source, R.id.book_summary, "field 'bookSummaryTV'");
    target.bookSummaryTV = finder.castView(view, R.id.book_summary, "field 'bookSummaryTV'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    // item is stored as a plain View, so it needs no cast.
    target.item = view;
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.bookImageView = null;
    target.avatarIV = null;
    target.bookOwnerTV = null;
    target.dateTV = null;
    target.bookNameTV = null;
    target.bookAuthorTV = null;
    target.bookSummaryTV = null;
    target.item = null;
  }
}
