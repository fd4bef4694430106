/*
 * Holds typed references to four views of a smaller home layout: a refresh image, two
 * RecyclerViews and a loader panel. HomeFragmentBindingNewImpl supplies each one once through the
 * protected constructor, and they are kept in final, non-null fields.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeFragmentBindingNew extends ViewDataBinding {
  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RecyclerView rcActiveBazar;

  @NonNull
  public final RecyclerView rcResult;

  @NonNull
  public final RelativeLayout rlLoader;

  protected HomeFragmentBindingNew(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRefresh, RecyclerView rcActiveBazar, RecyclerView rcResult, RelativeLayout rlLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRefresh = imgRefresh;
    this.rcActiveBazar = rcActiveBazar;
    this.rcResult = rcResult;
    this.rlLoader = rlLoader;
  }
}
