/*
 * Connects ExchangeBookActivity's four view fields to its layout: bind looks up each id in source
 * through the finder, casts the view to the field's type and assigns it, and unbind sets the same
 * four fields back to null. findRequiredView fails when an id is absent, and the quoted text names
 * the field in that error.
 */
package com.dradetro.bookexchange.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

public class ExchangeBookActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.ExchangeBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'messageET'");
    target.messageET = finder.castView(view, R.id.message, "field 'messageET'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.leave_message, "field 'messageTV'");
    target.messageTV = finder.castView(view, R.id.leave_message, "field 'messageTV'");
    // progressView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = view;
  }

  @Override public void unbind(T target) {
    target.messageET = null;
    target.listView = null;
    target.messageTV = null;
    target.progressView = null;
  }
}
