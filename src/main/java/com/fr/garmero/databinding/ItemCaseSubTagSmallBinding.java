/*
 * Wraps one inflated item_case_sub_tag_small layout so callers reach its image and text children
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind, which resolves each child by id, and the private constructor only stores
 * the results. A binding is therefore either fully populated or never created. The container field
 * and the root are the same ConstraintLayout object.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ItemCaseSubTagSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFilterRight;

  @NonNull
  public final TextView tvItemTag;

  private ItemCaseSubTagSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivFilterRight,
      @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.container = container;
    this.ivFilterRight = ivFilterRight;
    this.tvItemTag = tvItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseSubTagSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseSubTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied. Attachment always happens in the
    // explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_case_sub_tag_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseSubTagSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout,
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new ItemCaseSubTagSmallBinding((ConstraintLayout) rootView, container, ivFilterRight,
          tvItemTag);
    }
    // Turns the recorded numeric id into its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
