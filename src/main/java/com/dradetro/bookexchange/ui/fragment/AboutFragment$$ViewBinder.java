package com.dradetro.bookexchange.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

/**
 * Binds the version text of fragment_about.
 */
public class AboutFragment$$ViewBinder<T extends com.dradetro.bookexchange.ui.fragment.AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version, "field 'versionTV'");
    target.versionTV = finder.castView(view, R.id.version, "field 'versionTV'");
  }

  @Override
  public void unbind(T target) {
    target.versionTV = null;
  }
}
