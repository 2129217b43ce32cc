/*
 * Finds UserActivity's view pager, tab layout, avatar image, name text and location text by id and
 * assigns each to its field. findRequiredView throws if an id is absent, and castView fails if a
 * view is not of the field's type. No listeners are set here, so unbind only nulls the five
 * fields.
 */
package com.dradetro.bookexchange.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetro.bookexchange.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarIV'");
    target.avatarIV = finder.castView(view, R.id.avatar, "field 'avatarIV'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.name, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.location, "field 'locationTV'");
    target.locationTV = finder.castView(view, R.id.location, "field 'locationTV'");
  }

  /**
   * Clearing every field drops the activity's references to its views once the binding is
   * released.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.avatarIV = null;
    target.nameTV = null;
    target.locationTV = null;
  }
}
