/*
 * Binds the item_default_units layout, whose ConstraintLayout root holds one AppCompatTextView.
 * The inflate overloads create the tree and pass it to bind. bind uses the root itself as
 * clDefault and looks up tv_item_default, throwing a NullPointerException with the resource name
 * if that view is absent.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ItemDefaultUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final AppCompatTextView tvItemDefault;

  private ItemDefaultUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDefault, @NonNull AppCompatTextView tvItemDefault) {
    this.rootView = rootView;
    this.clDefault = clDefault;
    this.tvItemDefault = tvItemDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.item_default_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultUnitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast rather than looked up. A root of another type therefore fails here with
      // ClassCastException, before any id has been recorded.
      ConstraintLayout clDefault = (ConstraintLayout) rootView;

      id = R.id.tv_item_default;
      AppCompatTextView tvItemDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDefault == null) {
        break missingId;
      }

      return new ItemDefaultUnitsBinding(clDefault, clDefault, tvItemDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
