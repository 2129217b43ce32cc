/*
 * Binds SignUpActivity's three text fields and their three TextInputLayout wrappers from the view
 * hierarchy. Clicks on each text field go to a method that clears that field's error, and clicks
 * on the sign-up button go to signUp. bind must run before the activity reads any of these fields;
 * unbind nulls the six fields but leaves the click listeners on the views.
 */
package com.dradetro.bookexchange.ui;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists, and the description string names
    // the field and method in that error message.
    view = finder.findRequiredView(source, R.id.name, "field 'nameET' and method 'clearNickNameError'");
    target.nameET = finder.castView(view, R.id.name, "field 'nameET'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the target
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearNickNameError();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'passwordET' and method 'clearPasswordError'");
    target.passwordET = finder.castView(view, R.id.password, "field 'passwordET'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearPasswordError();
      }
    });
    view = finder.findRequiredView(source, R.id.mail, "field 'mailET' and method 'clearMailError'");
    target.mailET = finder.castView(view, R.id.mail, "field 'mailET'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearMailError();
      }
    });
    view = finder.findRequiredView(source, R.id.name_layer, "field 'nameInput'");
    target.nameInput = finder.castView(view, R.id.name_layer, "field 'nameInput'");
    view = finder.findRequiredView(source, R.id.password_layer, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.password_layer, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.mail_layer, "field 'mailInput'");
    target.mailInput = finder.castView(view, R.id.mail_layer, "field 'mailInput'");
    // The sign-up button is looked up only to attach its listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sign_up, "method 'signUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.nameET = null;
    target.passwordET = null;
    target.mailET = null;
    target.nameInput = null;
    target.passwordInput = null;
    target.mailInput = null;
  }
}
