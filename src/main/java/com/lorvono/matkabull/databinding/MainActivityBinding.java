/*
 * Exposes its layout's single tvVersion TextView as a final, non-null field, set once through the
 * protected constructor, which otherwise only forwards its arguments to ViewDataBinding.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersion;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }
}
