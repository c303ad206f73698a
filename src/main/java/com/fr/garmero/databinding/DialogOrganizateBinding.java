/*
 * Binds the dialog_organizate layout: a LinearLayout root holding an EditText, an ImageView, two
 * TextViews and a RecyclerView. inflate creates the views and hands the root to bind. bind looks
 * up each of the five children by id in a fixed order and builds the binding only once all of them
 * are found; otherwise it throws, naming the first id that failed. Callers then use the public
 * final fields and getRoot instead of repeated findViewById calls.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogOrganizateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  /**
   * This field is declared as a TextView, so the view with id iv_close in the layout must be a
   * TextView or one of its subclasses.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  private DialogOrganizateBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClear, @NonNull TextView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrganizateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrganizateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_organizate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrganizateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor.
    missingId: {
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
      // findChildViewById is generic, and the assignment to a TextView performs the cast here; a
      // view of another type under iv_close throws ClassCastException instead of taking the
      // missing-view path.
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // fails here even when all five children exist.
      return new DialogOrganizateBinding((LinearLayout) rootView, etName, ivClear, ivClose,
          recyclerView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
