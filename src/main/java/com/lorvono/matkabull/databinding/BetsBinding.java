/*
 * Binding for the bets list layout: a back image, the list and a loader panel, each kept as a
 * public final field.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BetsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlLoader;

  /**
   * The subclass passes the views in this order: image, list, loader.
   */
  protected BetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rc, RelativeLayout rlLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rc = rc;
    this.rlLoader = rlLoader;
  }
}
