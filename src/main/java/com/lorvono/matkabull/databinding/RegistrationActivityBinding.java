/*
 * Exposes the registration form's views as public final fields: four EditText inputs for name,
 * password, phone and referral, a LinearLayout for login, and RelativeLayouts for the loader and
 * register action. A subclass supplies them once through the protected constructor, which passes
 * the local field count on to ViewDataBinding.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtReferral;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlRegister;

  /**
   * The parameters are in the same order as the fields, so subclasses must pass the views in
   * exactly this order.
   */
  protected RegistrationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, EditText edtPassword, EditText edtPhone, EditText edtReferral, LinearLayout llLogin, RelativeLayout rlLoader, RelativeLayout rlRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtReferral = edtReferral;
    this.llLogin = llLogin;
    this.rlLoader = rlLoader;
    this.rlRegister = rlRegister;
  }
}
