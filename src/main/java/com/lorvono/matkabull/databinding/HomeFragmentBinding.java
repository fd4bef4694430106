/*
 * Collects typed references to the views of a home screen layout, so code can fill them without
 * view lookups. The views are two images, a LinearLayout, four RecyclerViews, a loader panel, five
 * TextViews and a WebView. HomeFragmentBindingImpl finds each view once and passes all fourteen
 * through the protected constructor. The fields are final and non-null, so they stay fixed for the
 * binding's lifetime.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgExpert;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final RecyclerView rcActiveBazar;

  @NonNull
  public final RecyclerView rcRates;

  @NonNull
  public final RecyclerView rcResult;

  @NonNull
  public final RecyclerView rcRunningOffer;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvMarque;

  @NonNull
  public final TextView tvPhn1;

  @NonNull
  public final TextView tvPhn2;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWinningAmount;

  @NonNull
  public final WebView webvw;

  /**
   * Views arrive by position in the declared order. Four RecyclerViews and five TextViews share
   * types, so swapping two of them here still compiles but points fields at the wrong views.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgExpert, ImageView imgRefresh, LinearLayout ll4, RecyclerView rcActiveBazar, RecyclerView rcRates, RecyclerView rcResult, RecyclerView rcRunningOffer, RelativeLayout rlLoader, TextView tvMarque, TextView tvPhn1, TextView tvPhn2, TextView tvWinner, TextView tvWinningAmount, WebView webvw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpert = imgExpert;
    this.imgRefresh = imgRefresh;
    this.ll4 = ll4;
    this.rcActiveBazar = rcActiveBazar;
    this.rcRates = rcRates;
    this.rcResult = rcResult;
    this.rcRunningOffer = rcRunningOffer;
    this.rlLoader = rlLoader;
    this.tvMarque = tvMarque;
    this.tvPhn1 = tvPhn1;
    this.tvPhn2 = tvPhn2;
    this.tvWinner = tvWinner;
    this.tvWinningAmount = tvWinningAmount;
    this.webvw = webvw;
  }
}
