/*
 * Binding for the patti bet activity layout, with the same nine views as the bet activity. Each
 * view is a public final field set once in the constructor from the references the subclass looks
 * up by id.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BetPattiActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlBet;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The subclass must pass the views in this parameter order. The five TextViews have one type, so
   * a swapped pair would still compile and bind the wrong views.
   */
  protected BetPattiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rc, RelativeLayout rlBet, RelativeLayout rlLoader, TextView tvHeading, TextView tvName, TextView tvStatus, TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rc = rc;
    this.rlBet = rlBet;
    this.rlLoader = rlLoader;
    this.tvHeading = tvHeading;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }
}
