package com.dradetro.bookexchange.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

/**
 * Binds the profile views and routes avatar taps to pickAvatar. Every id must exist in
 * activity_profile.
 */
public class ProfileActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarIV' and method 'pickAvatar'");
    target.avatarIV = finder.castView(view, R.id.avatar, "field 'avatarIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qqET'");
    target.qqET = finder.castView(view, R.id.qq, "field 'qqET'");
    view = finder.findRequiredView(source, R.id.we_chat, "field 'weChatET'");
    target.weChatET = finder.castView(view, R.id.we_chat, "field 'weChatET'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phone, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.city, "field 'cityTV'");
    target.cityTV = finder.castView(view, R.id.city, "field 'cityTV'");
  }

  @Override public void unbind(T target) {
    target.avatarIV = null;
    target.qqET = null;
    target.weChatET = null;
    target.phoneET = null;
    target.cityTV = null;
  }
}
