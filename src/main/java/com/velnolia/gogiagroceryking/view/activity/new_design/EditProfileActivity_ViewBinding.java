/*
 * Finds EditProfileActivity's back icon, round profile image, first and last name inputs and save
 * text by id, stores them into its fields, and nulls them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws with the field named if an id is missing or has
 * another type. unbind succeeds only once.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; nulled on unbind to mark the binding as cleared.
   */
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The image is checked against CircleImageView from the circleimageview library, so the layout
    // must use that view and the field must accept it.
    target.userImageEdit_iV = Utils.findRequiredViewAsType(source, R.id.userImageEdit_iV, "field 'userImageEdit_iV'", CircleImageView.class);
    target.fNameEdit_et = Utils.findRequiredViewAsType(source, R.id.fNameEdit_et, "field 'fNameEdit_et'", EditText.class);
    target.lNameEdit_et = Utils.findRequiredViewAsType(source, R.id.lNameEdit_et, "field 'lNameEdit_et'", EditText.class);
    target.saveEdit_tV = Utils.findRequiredViewAsType(source, R.id.saveEdit_tV, "field 'saveEdit_tV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.userImageEdit_iV = null;
    target.fNameEdit_et = null;
    target.lNameEdit_et = null;
    target.saveEdit_tV = null;
  }
}
