/*
 * Binds the dialog_case_class layout, exposing its RecyclerView and title TextView as final
 * fields. The inflate overloads produce the root and delegate to bind. bind resolves both children
 * before constructing the instance, so a returned binding never holds a missing view.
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

public final class DialogCaseClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCaseClass;

  @NonNull
  public final TextView tvCaseClassTitle;

  private DialogCaseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCaseClass, @NonNull TextView tvCaseClassTitle) {
    this.rootView = rootView;
    this.rvCaseClass = rvCaseClass;
    this.tvCaseClassTitle = tvCaseClassTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation and is not attached here. The root is added afterwards
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_case_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaseClassBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvCaseClass;
      RecyclerView rvCaseClass = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseClass == null) {
        break missingId;
      }

      id = R.id.tvCaseClassTitle;
      TextView tvCaseClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseClassTitle == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast to ConstraintLayout throws
      // ClassCastException for a root of any other type.
      return new DialogCaseClassBinding((ConstraintLayout) rootView, rvCaseClass, tvCaseClassTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
