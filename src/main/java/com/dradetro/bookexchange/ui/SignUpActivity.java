/*
 * Registers a new account through Parse. signUp checks the form's name, email and password in
 * order and shows the first failure as an error on that field's TextInputLayout; only a form that
 * passes every check reaches doSignUp. doSignUp fills the ParseUser created in onCreate, shows a
 * progress dialog and signs up in the background. The callback dismisses the dialog, then either
 * stores the login flag in Hawk and opens ProfileActivity in editing mode, or reports the Parse
 * error. Tapping a field clears that field's error.
 */
package com.dradetro.bookexchange.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.bookexchange.utils.TestUtils;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.InputUtils;
import com.dradetro.reusable.utils.Tip;

public class SignUpActivity extends ToolbarActivity {

    @Bind(R.id.name)
    EditText nameET;
    @Bind(R.id.password)
    EditText passwordET;
    @Bind(R.id.mail)
    EditText mailET;
    @Bind(R.id.name_layer)
    TextInputLayout nameInput;
    @Bind(R.id.password_layer)
    TextInputLayout passwordInput;
    @Bind(R.id.mail_layer)
    TextInputLayout mailInput;

    private ParseUser user;
    private ProgressDialog dialog;

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
        toolbar.setTitle("注册");
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One user object serves the whole activity, so a retry after a failed sign-up overwrites
        // the same object's username, email and password.
        user = new ParseUser();
        TestUtils.testSignUp(nameET, mailET, passwordET);
    }

    @OnClick(R.id.sign_up)
    public void signUp() {
        // Checks stop at the first failure. An error set on an earlier field stays visible after
        // that field is corrected, until the field itself is tapped, because nothing else here
        // clears it.
        if (InputUtils.isEmpty(nameET)) {
            nameInput.setError("昵称不能为空");
            return;
        }

        if (!InputUtils.isEmailValid(mailET.getText().toString())) {
            mailInput.setError("你输入的不是正确的邮箱");
            return;
        }

        if (InputUtils.isEmpty(passwordET)) {
            passwordInput.setError("请输入密码");
            return;
        }

        // String length is the bound here: 6 through 30 characters pass, so 5 is rejected as too
        // short and 31 as too long.
        if (passwordET.getText().toString().length() < 6) {
            passwordInput.setError("你输入的密码太短了");
            return;
        }

        if (passwordET.getText().toString().length() > 30) {
            passwordInput.setError("你输入的密码太长了");
            return;
        }

        doSignUp();
    }

    private void doSignUp() {
        // The dialog is kept in a field so the asynchronous callback can dismiss it.
        dialog = ProgressDialog.show(this, "", "正在注册...");

        user.setUsername(nameET.getText().toString());
        user.setEmail(mailET.getText().toString());
        user.setPassword(passwordET.getText().toString());

        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                // Dismissing before branching closes the dialog on both success and failure.
                dialog.dismiss();
                if (e == null) {
                    signUpSucceed();
                } else {
                    signUpFailed(e);
                }
            }
        });
    }

    private void signUpSucceed() {
        Tip.show("已成功注册该账户");
        // The has_login flag is stored as true in Hawk, where it outlives this activity.
        Hawk.put("has_login", true);
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra(ProfileActivity.EDITING, true);
        startActivity(intent);
        // Finishing removes the sign-up screen, so going back from the profile does not return to
        // the filled-in form.
        finish();
    }

    private void signUpFailed(ParseException e) {
        ParseUtils.handlerError(e);
        // The message shown comes from ParseUtils' mapping of the Parse error code.
        Tip.show(ParseUtils.getErrorMessage(e.getCode()));
    }

    @OnClick(R.id.name)
    public void clearNickNameError() {
        nameInput.setError(null);
    }

    @OnClick(R.id.mail)
    public void clearMailError() {
        mailInput.setError(null);
    }

    @OnClick(R.id.password)
    public void clearPasswordError() {
        passwordInput.setError(null);
    }
}
