/*
 * Binds R.layout.item_case_sub_tag. inflate builds the tree, and bind casts its root to
 * ConstraintLayout for both rootView and container, then finds an ImageView and a TextView by id.
 * The private constructor runs only when both lookups succeed. Otherwise a NullPointerException
 * carries the resource name of the first missing id.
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

public final class ItemCaseSubTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFilterRight;

  @NonNull
  public final TextView tvItemTag;

  private ItemCaseSubTagBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Produces a detached tree that the caller must add to a hierarchy before it is shown.
   */
  @NonNull
  public static ItemCaseSubTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added to parent after
   * inflation instead of by the inflater.
   */
  @NonNull
  public static ItemCaseSubTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_case_sub_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseSubTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // Example: if iv_filter_right is missing, id holds R.id.iv_filter_right when the break fires,
    // and the TextView lookup is never attempted.
    missingId: {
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

      return new ItemCaseSubTagBinding((ConstraintLayout) rootView, container, ivFilterRight,
          tvItemTag);
    }
    // Only the two lookups above can break here, so id is either iv_filter_right or tv_item_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
