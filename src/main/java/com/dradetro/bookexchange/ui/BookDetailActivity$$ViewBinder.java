/*
 * Connects a BookDetailActivity's view fields and click handlers to views looked up by id in a
 * source object through ButterKnife's Finder. bind finds each required view, casts it when the
 * field is narrower than View, stores it on the target, and attaches debouncing click listeners
 * that call the activity's handler methods. unbind later clears the same view fields, so bind must
 * run before any of them is read.
 */
package com.dradetro.bookexchange.ui;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

public class BookDetailActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the field or method, so a missing view id is
    // reported with the member that needed it.
    view = finder.findRequiredView(source, R.id.book_image, "field 'bookImageView'");
    // castView checks the found view against the field's type, so a layout that puts a different
    // widget under this id fails here rather than at a later use.
    target.bookImageView = (ImageView) finder.castView(view, R.id.book_image, "field 'bookImageView'");
    view = finder.findRequiredView(source, R.id.owner_avatar, "field 'avatarImageView'");
    target.avatarImageView = (ImageView) finder.castView(view, R.id.owner_avatar, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.owner_name, "field 'ownerNameTV'");
    target.ownerNameTV = (TextView) finder.castView(view, R.id.owner_name, "field 'ownerNameTV'");
    view = finder.findRequiredView(source, R.id.author_name, "field 'authorNameTV'");
    target.authorNameTV = (TextView) finder.castView(view, R.id.author_name, "field 'authorNameTV'");
    view = finder.findRequiredView(source, R.id.book_title, "field 'bookTitleTV'");
    target.bookTitleTV = (TextView) finder.castView(view, R.id.book_title, "field 'bookTitleTV'");
    view = finder.findRequiredView(source, R.id.publish_date, "field 'publishDateTV'");
    target.publishDateTV = (TextView) finder.castView(view, R.id.publish_date, "field 'publishDateTV'");
    view = finder.findRequiredView(source, R.id.book_summary, "field 'summaryTV'");
    target.summaryTV = (TextView) finder.castView(view, R.id.book_summary, "field 'summaryTV'");
    view = finder.findRequiredView(source, R.id.author_info, "field 'authorInfoTV'");
    target.authorInfoTV = (TextView) finder.castView(view, R.id.author_info, "field 'authorInfoTV'");
    view = finder.findRequiredView(source, R.id.book_catalog, "field 'catalogTV'");
    target.catalogTV = (TextView) finder.castView(view, R.id.book_catalog, "field 'catalogTV'");
    // bookBgView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.book_background, "field 'bookBgView'");
    target.bookBgView = view;
    // One lookup serves both the floatingActionButton field and the checkThisBook handler, which
    // is why the description names both.
    view = finder.findRequiredView(source, R.id.check_book, "field 'floatingActionButton' and method 'checkThisBook'");
    target.floatingActionButton = (FloatingActionButton) finder.castView(view, R.id.check_book, "field 'floatingActionButton'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two delete
    // or exchange flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkThisBook();
      }
    });
    // Views used only for click handlers are not stored on the target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.summary_more, "method 'moreSummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreSummary();
      }
    });
    view = finder.findRequiredView(source, R.id.author_more, "method 'moreAuthor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreAuthor();
      }
    });
    view = finder.findRequiredView(source, R.id.catalog_more, "method 'moreCatalog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreCatalog();
      }
    });
    view = finder.findRequiredView(source, R.id.publisher, "method 'goToUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUser();
      }
    });
  }

  /**
   * Only the eleven field references are nulled; the click listeners set in bind stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.bookImageView = null;
    target.avatarImageView = null;
    target.ownerNameTV = null;
    target.authorNameTV = null;
    target.bookTitleTV = null;
    target.publishDateTV = null;
    target.summaryTV = null;
    target.authorInfoTV = null;
    target.catalogTV = null;
    target.bookBgView = null;
    target.floatingActionButton = null;
  }
}
