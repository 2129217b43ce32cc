/*
 * Finds the single TextView with id text for TextActivity and assigns it to textView, throwing if
 * the view is absent; unbind sets the field back to null.
 */
package com.dradetro.bookexchange.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

public class TextActivity$$ViewBinder<T extends TextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
