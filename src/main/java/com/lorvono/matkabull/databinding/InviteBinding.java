/*
 * Keeps typed, non-null references to the views of an invite layout: a back image, a share
 * LinearLayout, and five TextViews for balance, copy, link, mobile and share code.
 * InviteBindingImpl passes each view once through the protected constructor, and the final fields
 * never change afterward.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llShareWhtapp;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvShareCode;

  protected InviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llShareWhtapp, TextView tvBalance, TextView tvCopy, TextView tvLink, TextView tvMobile, TextView tvShareCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llShareWhtapp = llShareWhtapp;
    this.tvBalance = tvBalance;
    this.tvCopy = tvCopy;
    this.tvLink = tvLink;
    this.tvMobile = tvMobile;
    this.tvShareCode = tvShareCode;
  }
}
