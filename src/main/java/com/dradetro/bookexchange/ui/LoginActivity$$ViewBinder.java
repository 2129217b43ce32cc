/*
 * Binds LoginActivity's two text fields and their two input layouts, then attaches click handlers.
 * A tap on either text field clears that field's error, and the login, sign_up and weibo_login
 * views call login, goToSignUpPage and weChatLogin. Each handler is a debouncing listener that
 * calls the named method on target. findRequiredView fails when an id is missing, and the quoted
 * text names the affected field or method. unbind nulls the four fields but leaves the listeners
 * on the views.
 */
package com.dradetro.bookexchange.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetro.bookexchange.R;

public class LoginActivity$$ViewBinder<T extends com.dradetro.bookexchange.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both as the passwordET field and as the click source for
    // clearPasswordError.
    view = finder.findRequiredView(source, R.id.password, "field 'passwordET' and method 'clearPasswordError'");
    target.passwordET = finder.castView(view, R.id.password, "field 'passwordET'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearPasswordError();
      }
    });
    // The nickname view is likewise both the bound field and the trigger for clearNickNameError.
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickNameET' and method 'clearNickNameError'");
    target.nickNameET = finder.castView(view, R.id.nick_name, "field 'nickNameET'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearNickNameError();
      }
    });
    view = finder.findRequiredView(source, R.id.password_layer, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.password_layer, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.nick_name_layer, "field 'nickNameInput'");
    target.nickNameInput = finder.castView(view, R.id.nick_name_layer, "field 'nickNameInput'");
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up, "method 'goToSignUpPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSignUpPage();
      }
    });
    view = finder.findRequiredView(source, R.id.weibo_login, "method 'weChatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weChatLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.passwordET = null;
    target.nickNameET = null;
    target.passwordInput = null;
    target.nickNameInput = null;
  }
}
