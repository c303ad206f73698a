/*
 * Binds R.layout.item_case_sub_institution_type. It exposes an ImageView and a TextView found
 * under the root, plus the root ConstraintLayout again as container. bind casts the root before
 * any lookup, then finds the image and the text in that order, and builds the binding only when
 * both exist. A missing child ends bind with a NullPointerException naming its id.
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

public final class ItemCaseSubInstitutionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, filled from the cast at the top of bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFilterRight;

  @NonNull
  public final TextView tvItemTag;

  private ItemCaseSubInstitutionTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCaseSubInstitutionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseSubInstitutionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view is returned. The parent is used only for
    // LayoutParams, unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.item_case_sub_institution_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseSubInstitutionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // The root cast runs before this block, so a root of the wrong type fails with
    // ClassCastException before any child is looked up. Inside the block, id always holds the view
    // last tried.
    missingId: {
      id = R.id.iv_filter_right;
      ImageView ivFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight == null) {
        break missingId;
      }

      // Reached only when the image view exists, so if tv_item_tag is absent the exception names
      // tv_item_tag and never iv_filter_right.
      id = R.id.tv_item_tag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as container, so both fields refer
      // to one object.
      return new ItemCaseSubInstitutionTypeBinding((ConstraintLayout) rootView, container,
          ivFilterRight, tvItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
