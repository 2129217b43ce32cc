/*
 * ButterKnife view binder for FeedbackFragment. bind finds the required list_view and feedback
 * views in source and assigns them to listView and feedbackET, failing if either is absent. unbind
 * nulls both fields so the fragment no longer holds the views.
 */
package com.dradetro.bookexchange.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

public class FeedbackFragment$$ViewBinder<T extends com.dradetro.bookexchange.ui.fragment.FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // castView checks that the found view is the field's type.
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.feedback, "field 'feedbackET'");
    target.feedbackET = (EditText) finder.castView(view, R.id.feedback, "field 'feedbackET'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.feedbackET = null;
  }
}
