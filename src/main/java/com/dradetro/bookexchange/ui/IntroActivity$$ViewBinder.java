/*
 * Wires IntroActivity to its layout: bind looks up the view pager and the page indicator, casts
 * them and assigns the two fields, then routes clicks on the fab to next() through a debouncing
 * listener. unbind clears only the two fields and does not remove the fab listener.
 */
package com.dradetro.bookexchange.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

public class IntroActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.IntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fab, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
