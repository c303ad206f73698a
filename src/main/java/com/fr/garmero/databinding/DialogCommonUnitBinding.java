/*
 * Binds dialog_common_unit, a ConstraintLayout holding a single RecyclerView, into typed fields.
 * inflate produces the tree and passes it to bind. bind requires rvCommonUnit to be present under
 * the root and otherwise throws with its resource name.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogCommonUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only required child; bind fails if it is absent, so any returned binding has it set.
   */
  @NonNull
  public final RecyclerView rvCommonUnit;

  private DialogCommonUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommonUnit) {
    this.rootView = rootView;
    this.rvCommonUnit = rvCommonUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_common_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.rvCommonUnit when the break is taken, so the error
    // always names that view.
    missingId: {
      id = R.id.rvCommonUnit;
      RecyclerView rvCommonUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogCommonUnitBinding((ConstraintLayout) rootView, rvCommonUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
