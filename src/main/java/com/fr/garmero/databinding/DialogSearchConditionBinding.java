/*
 * Binds dialog_search_condition under a LinearLayout root, exposing a close ImageView, a
 * RecyclerView, the LinearLayout llData and the TextView ivNoData. bind locates the four children
 * in order and throws a NullPointerException naming the first one that is missing. inflate is a
 * thin wrapper that builds the tree from the layout and then binds it. The binding only exposes
 * the views; it sets no listeners or contents.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

/**
 * 搜索条件的dialog
 */
public final class DialogSearchConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a TextView, so the view at iv_no_data must be a TextView, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivNoData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSearchConditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView ivNoData, @NonNull LinearLayout llData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNoData = ivNoData;
    this.llData = llData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-derived layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchConditionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_close, iv_no_data, ll_data, recycler_view, and the first miss decides the
    // reported id; for example, with both ll_data and recycler_view absent, ll_data is named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      TextView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires a LinearLayout root.
      return new DialogSearchConditionBinding((LinearLayout) rootView, ivClose, ivNoData, llData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
