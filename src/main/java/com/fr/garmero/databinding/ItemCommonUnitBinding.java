/*
 * Wraps the item_common_unit layout, a LinearLayout root with a check-mark image, an inner
 * LinearLayout and a text view. inflate builds the tree and passes it to bind. bind casts the root
 * first, then resolves ivItemChecked, layout_container and tvItemName in that order, throwing with
 * the first missing id. filterListItem is the root itself, not a separate child, so it and getRoot
 * refer to the same object.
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

public final class ItemCommonUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout filterListItem;

  @NonNull
  public final ImageView ivItemChecked;

  /**
   * A separate LinearLayout found by id inside the root, distinct from filterListItem.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvItemName;

  private ItemCommonUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterListItem, @NonNull ImageView ivItemChecked,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.filterListItem = filterListItem;
    this.ivItemChecked = ivItemChecked;
    this.layoutContainer = layoutContainer;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView attaches the
    // root and needs parent non-null.
    View root = inflater.inflate(R.layout.item_common_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // before missing children are reported.
      LinearLayout filterListItem = (LinearLayout) rootView;

      id = R.id.ivItemChecked;
      ImageView ivItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChecked == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemCommonUnitBinding((LinearLayout) rootView, filterListItem, ivItemChecked,
          layoutContainer, tvItemName);
    }
    // Reports the id recorded last, which is the first lookup in the order above that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
