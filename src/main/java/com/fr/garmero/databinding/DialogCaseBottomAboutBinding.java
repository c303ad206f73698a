/*
 * Binds the dialog_case_bottom_about layout, a ConstraintLayout root holding a RecyclerView and a
 * title TextView. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up both children and only then builds the immutable instance, and it also serves views inflated
 * elsewhere.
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

public final class DialogCaseBottomAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCaseBottomAbout;

  @NonNull
  public final TextView tvTitle;

  private DialogCaseBottomAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCaseBottomAbout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCaseBottomAbout = rvCaseBottomAbout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaseBottomAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaseBottomAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView runs only when attachToParent is true, and that case
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_case_bottom_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaseBottomAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The RecyclerView is checked first, so if both children are missing the error names
    // rvCaseBottomAbout rather than tvTitle.
    missingId: {
      id = R.id.rvCaseBottomAbout;
      RecyclerView rvCaseBottomAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseBottomAbout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here after both lookups succeed.
      return new DialogCaseBottomAboutBinding((ConstraintLayout) rootView, rvCaseBottomAbout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
