/*
 * Gives typed, non-null access to the views of a profile layout: four RelativeLayout panels
 * (loader, logout, transaction, bet history) and four TextViews for the name, phone, main balance
 * and bonus point values. FragmentProfileBindingImpl resolves each view once and passes it to the
 * protected constructor, and the references never change after that.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlTransaction;

  @NonNull
  public final RelativeLayout rlViewBetHistory;

  @NonNull
  public final TextView tvBonusPointVal;

  @NonNull
  public final TextView tvMainBalanceVal;

  @NonNull
  public final TextView tvNameVal;

  @NonNull
  public final TextView tvPhoneVal;

  /**
   * The subclass passes views by position, so swapping two RelativeLayouts or two TextViews here
   * would still compile but would point fields at the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLoader, RelativeLayout rlLogout, RelativeLayout rlTransaction, RelativeLayout rlViewBetHistory, TextView tvBonusPointVal, TextView tvMainBalanceVal, TextView tvNameVal, TextView tvPhoneVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLoader = rlLoader;
    this.rlLogout = rlLogout;
    this.rlTransaction = rlTransaction;
    this.rlViewBetHistory = rlViewBetHistory;
    this.tvBonusPointVal = tvBonusPointVal;
    this.tvMainBalanceVal = tvMainBalanceVal;
    this.tvNameVal = tvNameVal;
    this.tvPhoneVal = tvPhoneVal;
  }
}
