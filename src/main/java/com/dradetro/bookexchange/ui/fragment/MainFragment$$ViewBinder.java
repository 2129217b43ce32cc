/*
 * ButterKnife view binder for MainFragment. bind assigns the required load_more_view to
 * loadMoreView and makes taps on add_book call addBook. unbind clears only loadMoreView; the
 * add_book listener stays attached to its view.
 */
package com.dradetro.bookexchange.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

public class MainFragment$$ViewBinder<T extends com.dradetro.bookexchange.ui.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'");
    target.loadMoreView = view;
    view = (View) finder.findRequiredView(source, R.id.add_book, "method 'addBook'");
    // The debouncing listener drops rapid repeat taps, so a double tap starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addBook();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loadMoreView = null;
  }
}
