/*
 * Signs a user in with a nickname and password through ParseUser. login validates the inputs and
 * sets at most one error on a TextInputLayout per tap, and tapping a field clears that field's
 * error. On success the login flag is stored in Hawk, and the user goes to MainActivity or to
 * ProfileActivity in editing mode depending on UserUtils.profileSaved(). On failure an error tip
 * is shown and the screen stays open.
 */
package com.dradetro.bookexchange.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.utils.ParseUtils;
import com.dradetro.bookexchange.utils.TestUtils;
import com.dradetro.bookexchange.utils.UserUtils;
import com.dradetro.reusable.ui.ToolbarActivity;
import com.dradetro.reusable.utils.InputUtils;
import com.dradetro.reusable.utils.Tip;

/**
 * 登录页面
 * 昵称 密码
 *
 */
public class LoginActivity extends ToolbarActivity {

    @Bind(R.id.nick_name)
    EditText nickNameET;
    @Bind(R.id.password)
    EditText passwordET;
    @Bind(R.id.password_layer)
    TextInputLayout passwordInput;
    @Bind(R.id.nick_name_layer)
    TextInputLayout nickNameInput;

    /**
     * Held in a field so the login callback can dismiss it; each login attempt replaces it.
     */
    private ProgressDialog dialog;

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
        toolbar.setTitle("请登录");
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestUtils.testLogin(nickNameET,passwordET);//测试账号
    }

    /**
     * 登录按钮点击事件
     * 先校验，通过了才做登录
     */
    @OnClick(R.id.login)
    public void login() {
        // Checks stop at the first failure, in this order: empty nickname, empty password, then
        // length. Example: a five-character password such as "abc12" fails the length check, and
        // no login is sent.
        if (InputUtils.isEmpty(nickNameET)) {
            nickNameInput.setError("昵称不可以为空哦");
        } else if (InputUtils.isEmpty(passwordET)) {
            passwordInput.setError("请输入密码");
        } else if (passwordET.getText().toString().length() < 6) {
            passwordInput.setError("你输入的密码太短了");
        } else {
            doLogin();
        }
    }

    /**
     * 昵称输入框，可以清除错误显示
     */
    @OnClick(R.id.nick_name)
    public void clearNickNameError() {
        nickNameInput.setError(null);
    }

    /**
     * 密码输入框，可以清除错误显示
     */
    @OnClick(R.id.password)
    public void clearPasswordError() {
        passwordInput.setError(null);
    }

    /**
     * 做登录
     */
    private void doLogin() {
        dialog = ProgressDialog.show(this, "", "正在登录...");
        ParseUser.logInInBackground(nickNameET.getText().toString(), passwordET.getText().toString(), new LogInCallback() {
            @Override
            public void done(ParseUser parseUser, ParseException e) {
                // Dismissed before branching, so the dialog closes on success and on failure
                // alike.
                dialog.dismiss();
                if (e == null) {
                    loginSucceed();
                } else {
                    loginFailed(e);
                }
            }
        });
    }

    /**
     * 登录成功
     * 提示、状态保存
     * 根据资料是否已保存，来判断进入哪个页面
     */
    private void loginSucceed() {
        Tip.show("登录成功");
        // Stored under "has_login" before choosing the next page.
        Hawk.put("has_login", true);//保存登录状态
        if (UserUtils.profileSaved()) {
            goToMainPage();//资料已保存，进入主页面
        } else {
            goToProfilePage();//跳转到完善信息页面
        }
    }

    /**
     * 登录失败
     * 提示失败信息
     */
    private void loginFailed(ParseException e) {
        // Runs the shared error handler first, then shows a tip with the text ParseUtils maps from
        // the error code.
        ParseUtils.handlerError(e);
        Tip.show(ParseUtils.getErrorMessage(e.getCode()));
    }

    /**
     * 进入主页面
     */
    private void goToMainPage() {
        // Starting the next page and then finishing this one keeps the login screen off the back
        // stack, and goToProfilePage does the same.
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * 进入资料完善页面
     */
    private void goToProfilePage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ProfileActivity.EDITING, true);
        startActivity(ProfileActivity.class, bundle);
        finish();
    }

    /**
     * 跳到注册页面
     */
    @OnClick(R.id.sign_up)
    public void goToSignUpPage() {
        // No finish() here, so going back from sign-up returns to this screen.
        startActivity(SignUpActivity.class);
    }

    @OnClick(R.id.weibo_login)
    public void weChatLogin() {
        //微信登录暂未实现
    }

}
