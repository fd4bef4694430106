/*
 * Binding for the chart fragment layout, holding the list, the loader panel and the two chart
 * labels as public final fields set once by the subclass.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvJodiChart;

  @NonNull
  public final TextView tvPanelChart;

  /**
   * The two TextViews share a type, so the subclass must pass the jodi chart label before the
   * panel chart label.
   */
  protected ChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rc, RelativeLayout rlLoader, TextView tvJodiChart, TextView tvPanelChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rc = rc;
    this.rlLoader = rlLoader;
    this.tvJodiChart = tvJodiChart;
    this.tvPanelChart = tvPanelChart;
  }
}
