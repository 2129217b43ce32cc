package com.dradetro.bookexchange.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

/**
 * Binds the scanner view of activity_scan.
 */
public class ScanBarCodeActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.ScanBarCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanner_view, "field 'scannerView'");
    target.scannerView = finder.castView(view, R.id.scanner_view, "field 'scannerView'");
  }

  @Override public void unbind(T target) {
    target.scannerView = null;
  }
}
