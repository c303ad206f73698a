/*
 * Binds the item_filter_list_item layout, a RelativeLayout with four required children, to final
 * typed fields. The inflate overloads create the view tree and delegate to bind, which can also
 * wrap an existing view of that layout.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemFilterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilterRight;

  @NonNull
  public final TextView tvItemTag;

  /**
   * vLine and vTopLine are typed only as View, so any view class carrying those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopLine;

  private ItemFilterListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilterRight, @NonNull TextView tvItemTag, @NonNull View vLine,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivFilterRight = ivFilterRight;
    this.tvItemTag = tvItemTag;
    this.vLine = vLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result has no LayoutParams from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually means bind always receives the item root, never the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null stops the search, so if both
      // iv_filter_right and v_line are missing only iv_filter_right is reported.
      id = R.id.iv_filter_right;
      ImageView ivFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ItemFilterListItemBinding((RelativeLayout) rootView, ivFilterRight, tvItemTag,
          vLine, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
