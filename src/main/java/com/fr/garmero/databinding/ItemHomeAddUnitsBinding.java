/*
 * Binds the item_home_add_units layout: a ConstraintLayout root plus a text view and an image view
 * found by id. The inflate overloads create the tree and pass its root to bind, which also accepts
 * a root from elsewhere.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemHomeAddUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout clHomeUnit;

  @NonNull
  public final AppCompatTextView tvAdd;

  /**
   * Despite its name, bound as an AppCompatImageView, the type the lookup result is cast to.
   */
  @NonNull
  public final AppCompatImageView tvDeleteUnit;

  private ItemHomeAddUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeUnit, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatImageView tvDeleteUnit) {
    this.rootView = rootView;
    this.clHomeUnit = clHomeUnit;
    this.tvAdd = tvAdd;
    this.tvDeleteUnit = tvDeleteUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind working on the new root; parent, if given, still shapes the LayoutParams,
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_add_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddUnitsBinding bind(@NonNull View rootView) {
    // Cast up front because the root itself is never a child match; another root type throws
    // ClassCastException before the lookups.
    ConstraintLayout clHomeUnit = (ConstraintLayout) rootView;

    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete_unit;
      // The generic lookup result is cast on assignment, so a view of another class under
      // tv_delete_unit throws ClassCastException rather than taking the missing-view path.
      AppCompatImageView tvDeleteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUnit == null) {
        break missingId;
      }

      return new ItemHomeAddUnitsBinding((ConstraintLayout) rootView, clHomeUnit, tvAdd,
          tvDeleteUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
