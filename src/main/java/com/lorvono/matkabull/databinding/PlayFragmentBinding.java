/*
 * Exposes the play fragment's RecyclerView and loader RelativeLayout as public final fields. A
 * subclass supplies both views through the protected constructor, which forwards the local field
 * count to ViewDataBinding.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlLoader;

  protected PlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rc, RelativeLayout rlLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rc = rc;
    this.rlLoader = rlLoader;
  }
}
