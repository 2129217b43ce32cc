/*
 * Connects the eight views of a book card to a BookHolder: bind finds each required view by
 * resource id in the source, casts seven of them to their ImageView or TextView field types, and
 * stores the R.id.item view uncast; unbind nulls all eight fields.
 */
package com.dradetro.bookexchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

public class UserBookAdapter$BookHolder$$ViewBinder<T extends UserBookAdapter.BookHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_image, "field 'bookImageView'");
    target.bookImageView = finder.castView(view, R.id.book_image, "field 'bookImageView'");
    view = finder.findRequiredView(source, R.id.owner_avatar, "field 'avatarIV'");
    target.avatarIV = finder.castView(view, R.id.owner_avatar, "field 'avatarIV'");
    view = finder.findRequiredView(source, R.id.book_owner, "field 'bookOwnerTV'");
    target.bookOwnerTV = finder.castView(view, R.id.book_owner, "field 'bookOwnerTV'");
    view = finder.findRequiredView(source, R.id.date, "field 'dateTV'");
    target.dateTV = finder.castView(view, R.id.date, "field 'dateTV'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookNameTV'");
    target.bookNameTV = finder.castView(view, R.id.book_name, "field 'bookNameTV'");
    view = finder.findRequiredView(source, R.id.book_author, "field 'bookAuthorTV'");
    target.bookAuthorTV = finder.castView(view, R.id.book_author, "field 'bookAuthorTV'");
    view = finder.findRequiredView(source, R.id.book_summary, "field 'bookSummaryTV'");
    target.bookSummaryTV = finder.castView(view, R.id.book_summary, "field 'bookSummaryTV'");
    // The item field is a plain View, so no cast is needed; the holder paints the card background
    // color on it.
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = view;
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same eight fields that bind set, so the holder keeps no view references
    // after release.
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
