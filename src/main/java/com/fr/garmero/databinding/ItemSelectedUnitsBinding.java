/*
 * Wraps the item_selected_units layout, whose ConstraintLayout root is also exposed as clTag, and
 * hands out its delete icon and selected-text views as fields so callers skip repeated lookups.
 * Both inflate overloads end in bind. bind casts the root, looks up each child by id, and either
 * builds the holder or throws naming the first id it could not find.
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

public final class ItemSelectedUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final AppCompatImageView tvDeleteUnit;

  @NonNull
  public final AppCompatTextView tvSelected;

  /**
   * Private, so instances come only from bind, which supplies views already checked to be present.
   */
  private ItemSelectedUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull AppCompatImageView tvDeleteUnit,
      @NonNull AppCompatTextView tvSelected) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.tvDeleteUnit = tvDeleteUnit;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build the root's layout params.
    // Adding to parent happens on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedUnitsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id message.
    ConstraintLayout clTag = (ConstraintLayout) rootView;

    int id;
    // id always holds the last id tried, so breaking out of this block leaves the id of the
    // missing view. For example, a layout without tv_selected passes the first check, breaks at
    // the second, and the message names tv_selected.
    missingId: {
      id = R.id.tv_delete_unit;
      AppCompatImageView tvDeleteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUnit == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      AppCompatTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ItemSelectedUnitsBinding((ConstraintLayout) rootView, clTag, tvDeleteUnit,
          tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
