/*
 * Fills SignupActivity's form fields with views looked up by id and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches under the given view, checking that each view has the declared type, and
 * findRequiredViewAsType throws if an id is absent, with the field name in its message.
 * signUpBtn_tV is bound as a Button, so the layout view with that id must be a Button or a
 * subclass of it. unbind sets every bound field back to null.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which also uses it to detect a repeated unbind.
   */
  private SignupActivity target;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // Because the decor view is used, this must run after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    target.alreadyAcoount_tV = Utils.findRequiredViewAsType(source, R.id.alreadyAcoount_tV, "field 'alreadyAcoount_tV'", TextView.class);
    target.enterFirstNameSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterFirstNameSignUp_et, "field 'enterFirstNameSignUp_et'", EditText.class);
    target.enterLastNameSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterLastNameSignUp_et, "field 'enterLastNameSignUp_et'", EditText.class);
    target.enterEmailSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterEmailSignUp_et, "field 'enterEmailSignUp_et'", EditText.class);
    target.enterMobileSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterMobileSignUp_et, "field 'enterMobileSignUp_et'", EditText.class);
    target.enterPassSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterPassSignUp_et, "field 'enterPassSignUp_et'", EditText.class);
    target.enterCnfrmPassSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterCnfrmPassSignUp_et, "field 'enterCnfrmPassSignUp_et'", EditText.class);
    target.enterReferSignUp_et = Utils.findRequiredViewAsType(source, R.id.enterReferSignUp_et, "field 'enterReferSignUp_et'", EditText.class);
    target.signUpBtn_tV = Utils.findRequiredViewAsType(source, R.id.signUpBtn_tV, "field 'signUpBtn_tV'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyAcoount_tV = null;
    target.enterFirstNameSignUp_et = null;
    target.enterLastNameSignUp_et = null;
    target.enterEmailSignUp_et = null;
    target.enterMobileSignUp_et = null;
    target.enterPassSignUp_et = null;
    target.enterCnfrmPassSignUp_et = null;
    target.enterReferSignUp_et = null;
    target.signUpBtn_tV = null;
  }
}
