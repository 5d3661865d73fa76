/*
 * Binds the login screen's six views into LoginActivity fields and releases them. The constructor
 * finds each view by id under the window's decor view or under a given root, and throws if an id
 * is missing or the view has another type. unbind() runs once: it clears the target first, so a
 * second call throws, then nulls each field.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.etUserPass = Utils.findRequiredViewAsType(source, R.id.et_user_pass, "field 'etUserPass'", EditText.class);
    // The field tv_btn_LoginButton is filled from id rl_signIn as a RelativeLayout. The lookup
    // uses the id, not the field name.
    target.tv_btn_LoginButton = Utils.findRequiredViewAsType(source, R.id.rl_signIn, "field 'tv_btn_LoginButton'", RelativeLayout.class);
    target.create_Account = Utils.findRequiredViewAsType(source, R.id.create_Account, "field 'create_Account'", TextView.class);
    target.forgot_doc = Utils.findRequiredViewAsType(source, R.id.forgot_doc, "field 'forgot_doc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserId = null;
    target.etUserPass = null;
    target.tv_btn_LoginButton = null;
    target.create_Account = null;
    target.forgot_doc = null;
    target.progressBar = null;
  }
}
