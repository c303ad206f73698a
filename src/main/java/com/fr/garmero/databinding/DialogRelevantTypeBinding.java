/*
 * Binds dialog_relevant_type, giving callers two RecyclerViews, three TextViews and a plain View
 * under a ConstraintLayout root. The usual path is inflate, which creates the tree from the layout
 * resource and passes its root to bind. bind resolves the six ids one after another, so the
 * private constructor only ever receives views that were all found. Because every field is final
 * and non-null, callers can work with rvInstitutionName and rvInstitutionSubName directly, for
 * example to set adapters, without null checks.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogRelevantTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInstitutionName;

  @NonNull
  public final RecyclerView rvInstitutionSubName;

  @NonNull
  public final TextView tvRelevantTypeCancel;

  @NonNull
  public final TextView tvRelevantTypeConfirm;

  @NonNull
  public final TextView tvRelevantTypeTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast, and whatever view
   * class sits at vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private DialogRelevantTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInstitutionName, @NonNull RecyclerView rvInstitutionSubName,
      @NonNull TextView tvRelevantTypeCancel, @NonNull TextView tvRelevantTypeConfirm,
      @NonNull TextView tvRelevantTypeTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvInstitutionName = rvInstitutionName;
    this.rvInstitutionSubName = rvInstitutionSubName;
    this.tvRelevantTypeCancel = tvRelevantTypeCancel;
    this.tvRelevantTypeConfirm = tvRelevantTypeConfirm;
    this.tvRelevantTypeTitle = tvRelevantTypeTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelevantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelevantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the addView below does the attaching, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.dialog_relevant_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelevantTypeBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: with both tvRelevantTypeCancel and vLine
    // missing, the block breaks at tvRelevantTypeCancel and vLine is never looked up.
    missingId: {
      id = R.id.rvInstitutionName;
      // The lookup's result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException on this line instead of breaking out.
      RecyclerView rvInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (rvInstitutionName == null) {
        break missingId;
      }

      id = R.id.rvInstitutionSubName;
      RecyclerView rvInstitutionSubName = ViewBindings.findChildViewById(rootView, id);
      if (rvInstitutionSubName == null) {
        break missingId;
      }

      id = R.id.tvRelevantTypeCancel;
      TextView tvRelevantTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantTypeCancel == null) {
        break missingId;
      }

      id = R.id.tvRelevantTypeConfirm;
      TextView tvRelevantTypeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantTypeConfirm == null) {
        break missingId;
      }

      id = R.id.tvRelevantTypeTitle;
      TextView tvRelevantTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantTypeTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All six views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new DialogRelevantTypeBinding((ConstraintLayout) rootView, rvInstitutionName,
          rvInstitutionSubName, tvRelevantTypeCancel, tvRelevantTypeConfirm, tvRelevantTypeTitle,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
