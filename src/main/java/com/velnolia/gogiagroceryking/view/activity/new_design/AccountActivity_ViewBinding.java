/*
 * Looks up the account screen's views by resource id, stores them into the matching
 * AccountActivity fields, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one searches any root view it
 * is given. Each lookup goes through Utils.findRequiredViewAsType, which throws an error naming
 * the field when an id is absent or the view is of another type. The binding holds the activity
 * until unbind, which can succeed only once.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. Clearing it to null in unbind is how a repeated
   * unbind is detected.
   */
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view covers the whole window, so this must run after setContentView; before that,
    // none of the ids are in the hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // Fields are filled top to bottom. If an id is missing, the constructor stops at that lookup
    // and the fields after it stay unassigned.
    target.backAccount = Utils.findRequiredViewAsType(source, R.id.backAccount, "field 'backAccount'", ImageView.class);
    target.userImageProfile_iV = Utils.findRequiredViewAsType(source, R.id.userImageProfile_iV, "field 'userImageProfile_iV'", CircleImageView.class);
    target.userNameProfile_tV = Utils.findRequiredViewAsType(source, R.id.userNameProfile_tV, "field 'userNameProfile_tV'", TextView.class);
    target.userEmailProfile_tV = Utils.findRequiredViewAsType(source, R.id.userEmailProfile_tV, "field 'userEmailProfile_tV'", TextView.class);
    target.walletAmountProfile = Utils.findRequiredViewAsType(source, R.id.walletAmountProfile, "field 'walletAmountProfile'", TextView.class);
    target.referCodeProfile = Utils.findRequiredViewAsType(source, R.id.referCodeProfile, "field 'referCodeProfile'", TextView.class);
    target.editProfile_rL = Utils.findRequiredViewAsType(source, R.id.editProfile_rL, "field 'editProfile_rL'", RelativeLayout.class);
    target.wallet_rL = Utils.findRequiredViewAsType(source, R.id.wallet_rL, "field 'wallet_rL'", RelativeLayout.class);
    target.changePassword_rL = Utils.findRequiredViewAsType(source, R.id.changePassword_rL, "field 'changePassword_rL'", RelativeLayout.class);
    target.myOrder_rL = Utils.findRequiredViewAsType(source, R.id.myOrder_rL, "field 'myOrder_rL'", RelativeLayout.class);
    target.myReferral_rL = Utils.findRequiredViewAsType(source, R.id.myReferral_rL, "field 'myReferral_rL'", RelativeLayout.class);
    target.logout_rL = Utils.findRequiredViewAsType(source, R.id.logout_rL, "field 'logout_rL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the views, so after unbind the
    // activity no longer holds the view tree through these fields.
    target.backAccount = null;
    target.userImageProfile_iV = null;
    target.userNameProfile_tV = null;
    target.userEmailProfile_tV = null;
    target.walletAmountProfile = null;
    target.referCodeProfile = null;
    target.editProfile_rL = null;
    target.wallet_rL = null;
    target.changePassword_rL = null;
    target.myOrder_rL = null;
    target.myReferral_rL = null;
    target.logout_rL = null;
  }
}
