/*
 * Binds the item_filter layout, whose LinearLayout root holds a LinearLayout named container, an
 * ImageView iv_tag and a TextView tv_tag. All inflation goes through bind, which looks these up in
 * the order container, iv_tag, tv_tag and throws a NullPointerException naming the first one not
 * found. The root is exposed twice, through getRoot and as llRootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivTag;

  /**
   * Refers to the same LinearLayout as rootView and is never looked up by id.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvTag;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivTag, @NonNull LinearLayout llRootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.container = container;
    this.ivTag = ivTag;
    this.llRootView = llRootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a LinearLayout, a ClassCastException
      // occurs after container and iv_tag were found but before tv_tag is checked.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and llRootView.
      return new ItemFilterBinding(llRootView, container, ivTag, llRootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
