/*
 * Binds the dialog_case_unit layout, giving typed access to the RecyclerView rvUnitTip inside a
 * ConstraintLayout root. inflate produces the root, and bind checks that the list is present
 * before building the instance.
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

public final class DialogCaseUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnitTip;

  private DialogCaseUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnitTip) {
    this.rootView = rootView;
    this.rvUnitTip = rvUnitTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaseUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation; a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_case_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaseUnitBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvUnitTip;
      RecyclerView rvUnitTip = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitTip == null) {
        break missingId;
      }

      // Reached only when rvUnitTip was found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogCaseUnitBinding((ConstraintLayout) rootView, rvUnitTip);
    }
    // Only R.id.rvUnitTip can reach this lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
