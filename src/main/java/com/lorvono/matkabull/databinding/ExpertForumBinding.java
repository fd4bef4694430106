/*
 * Holds typed references to one layout's views: a comment text box, a back image, a list, a loader
 * panel and a submit label. Callers use these fields instead of searching the view tree, and
 * ExpertForumBindingImpl supplies each view once at construction.
 */
package com.lorvono.matkabull.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpertForumBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views arrive by position and are stored in final fields, so the set of views is fixed for the
   * binding's lifetime; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ExpertForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtComment, ImageView imgBack, RecyclerView rc, RelativeLayout rlLoader, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComment = edtComment;
    this.imgBack = imgBack;
    this.rc = rc;
    this.rlLoader = rlLoader;
    this.tvSubmit = tvSubmit;
  }
}
