/*
 * Gives typed, non-null references to the views of a login layout: phone and password text boxes,
 * an eye image, a LinearLayout, a loader panel and a login panel. LoginActivityBindingImpl
 * supplies each view once through the protected constructor, and the final fields keep them for
 * the binding's lifetime.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final LinearLayout llReg1;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlLogin;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPassword, EditText edtPhone, ImageView imgEye, LinearLayout llReg1, RelativeLayout rlLoader, RelativeLayout rlLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imgEye = imgEye;
    this.llReg1 = llReg1;
    this.rlLoader = rlLoader;
    this.rlLogin = rlLogin;
  }
}
