/*
 * Exposes the dialog_label layout's edit field, two image views and one RecyclerView, with a
 * LinearLayout root. Callers inflate the layout, which delegates to bind. bind finds the four
 * children in order and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, unlike the ConstraintLayout roots of the other dialog bindings here,
    // to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the LinearLayout itself, the view bind searches.
    View root = inflater.inflate(R.layout.dialog_label, parent, false);
    if (attachToParent) {
      // Manual attach requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in constructor order and stop at the first null. For example, with et_name and
      // iv_clear present but iv_close absent, id stays R.id.iv_close and recycler_view is not
      // checked.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new DialogLabelBinding((LinearLayout) rootView, etName, ivClear, ivClose,
          recyclerView);
    }
    // Produces the readable name of the id that failed, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
