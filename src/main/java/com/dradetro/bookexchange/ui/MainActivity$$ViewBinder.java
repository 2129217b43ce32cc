package com.dradetro.bookexchange.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

/**
 * Binds the drawer and its navigation view. Both ids must exist in activity_main.
 */
public class MainActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
  }

  @Override public void unbind(T target) {
    target.drawerLayout = null;
    target.navigationView = null;
  }
}
