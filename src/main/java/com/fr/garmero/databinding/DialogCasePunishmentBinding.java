/*
 * Binds the dialog_case_punishment layout, exposing two RecyclerViews and the View vLine1 from a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind looks
 * the three children up in order and builds the instance only when all are found; it can also be
 * used on a root inflated elsewhere.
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

public final class DialogCasePunishmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCasePunishment1;

  @NonNull
  public final RecyclerView rvCasePunishment2;

  @NonNull
  public final View vLine1;

  private DialogCasePunishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCasePunishment1, @NonNull RecyclerView rvCasePunishment2,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.rvCasePunishment1 = rvCasePunishment1;
    this.rvCasePunishment2 = rvCasePunishment2;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCasePunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCasePunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attachToParent false, so attaching is done only by the
    // addView below. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_case_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCasePunishmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // If rvCasePunishment1 is present but rvCasePunishment2 is missing, id is left at
    // R.id.rvCasePunishment2, the vLine1 lookup is skipped, and that ID is reported.
    missingId: {
      id = R.id.rvCasePunishment1;
      RecyclerView rvCasePunishment1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCasePunishment1 == null) {
        break missingId;
      }

      id = R.id.rvCasePunishment2;
      RecyclerView rvCasePunishment2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCasePunishment2 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind gets a root of another
      // type, even after all three lookups succeed.
      return new DialogCasePunishmentBinding((ConstraintLayout) rootView, rvCasePunishment1,
          rvCasePunishment2, vLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
