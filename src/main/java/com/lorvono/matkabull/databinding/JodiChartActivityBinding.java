/*
 * Holds typed references to four views of a chart screen layout: a back image, a list, a loader
 * panel and a heading text. JodiChartActivityBindingImpl passes them once through the protected
 * constructor into final, non-null fields.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class JodiChartActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvHeading;

  protected JodiChartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rc, RelativeLayout rlLoader, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rc = rc;
    this.rlLoader = rlLoader;
    this.tvHeading = tvHeading;
  }
}
