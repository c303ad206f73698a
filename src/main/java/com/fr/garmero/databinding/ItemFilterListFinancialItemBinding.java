/*
 * Wraps the item_filter_list_financial_item layout in an object holding typed references to its
 * LinearLayout root and three child views. Both inflate overloads hand the new root to bind, which
 * looks each child up once and throws if one is absent.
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

@SuppressWarnings("ALL")
public final class ItemFilterListFinancialItemBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores this same object in filterListItem too, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterListItem;

  @NonNull
  public final ImageView ivFilterRight;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvItemTag;

  private ItemFilterListFinancialItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterListItem, @NonNull ImageView ivFilterRight,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.filterListItem = filterListItem;
    this.ivFilterRight = ivFilterRight;
    this.layoutContainer = layoutContainer;
    this.tvItemTag = tvItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListFinancialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than the parent, while a non-null
    // parent still supplies LayoutParams. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_filter_list_financial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListFinancialItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is cast directly; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout filterListItem = (LinearLayout) rootView;

      id = R.id.iv_filter_right;
      ImageView ivFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      return new ItemFilterListFinancialItemBinding((LinearLayout) rootView, filterListItem,
          ivFilterRight, layoutContainer, tvItemTag);
    }
    // Reached only by a break: a missing tv_item_tag, for example, leaves id at that entry, and
    // getResourceName gives its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
