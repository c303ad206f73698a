/*
 * Binds the dialog_case_classification layout, which carries three RecyclerViews and two plain
 * Views under a ConstraintLayout root. inflate produces the root and passes it to bind. bind
 * resolves all five children in a fixed order and constructs the instance only when every one is
 * present; otherwise it throws, naming the first absent ID. The fields are final and assigned
 * once, so each binding describes the single view tree it was created from.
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

public final class DialogCaseClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCaseClassification1;

  @NonNull
  public final RecyclerView rvCaseClassification2;

  @NonNull
  public final RecyclerView rvCaseClassification3;

  /**
   * vLine1 and vLine2 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private DialogCaseClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCaseClassification1, @NonNull RecyclerView rvCaseClassification2,
      @NonNull RecyclerView rvCaseClassification3, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.rvCaseClassification1 = rvCaseClassification1;
    this.rvCaseClassification2 = rvCaseClassification2;
    this.rvCaseClassification3 = rvCaseClassification3;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaseClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaseClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException. With false, the root is returned unattached.
    View root = inflater.inflate(R.layout.dialog_case_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaseClassificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Order decides the error. If rvCaseClassification2 and vLine1 are both missing, the break
    // happens at rvCaseClassification2, vLine1 is never looked up, and the message names
    // rvCaseClassification2.
    missingId: {
      id = R.id.rvCaseClassification1;
      RecyclerView rvCaseClassification1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseClassification1 == null) {
        break missingId;
      }

      id = R.id.rvCaseClassification2;
      RecyclerView rvCaseClassification2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseClassification2 == null) {
        break missingId;
      }

      id = R.id.rvCaseClassification3;
      RecyclerView rvCaseClassification3 = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseClassification3 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new DialogCaseClassificationBinding((ConstraintLayout) rootView, rvCaseClassification1,
          rvCaseClassification2, rvCaseClassification3, vLine1, vLine2);
    }
    // id is definitely assigned here because every break follows an assignment. The name comes
    // from the view's resources, so the message reads like package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
