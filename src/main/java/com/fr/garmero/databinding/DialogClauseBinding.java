/*
 * Binds the dialog_clause layout, a LinearLayout root holding a text field, an image view, two
 * TextViews, a RecyclerView and a nested layout bound as ItemClauseStringBinding. inflate produces
 * the root, and bind resolves six children in order. The stickyTop child is passed to
 * ItemClauseStringBinding.bind, so this binding exposes a binding object rather than a raw view
 * for it. The instance is built only after every lookup succeeds and keeps its references fixed.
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

public final class DialogClauseBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root is a LinearLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding wrapping the stickyTop view, so that view's children are reached
   * through this object.
   */
  @NonNull
  public final ItemClauseStringBinding stickyTop;

  @NonNull
  public final TextView tvConfirm;

  private DialogClauseBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClear, @NonNull TextView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ItemClauseStringBinding stickyTop, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.stickyTop = stickyTop;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by addView and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClauseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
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
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyTop;
      View stickyTop = ViewBindings.findChildViewById(rootView, id);
      if (stickyTop == null) {
        break missingId;
      }
      // This runs before the tvConfirm lookup. If stickyTop is present but tvConfirm is missing,
      // the nested binding is built first and then dropped when the missing-view exception is
      // thrown.
      ItemClauseStringBinding binding_stickyTop = ItemClauseStringBinding.bind(stickyTop);

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogClauseBinding((LinearLayout) rootView, etName, ivClear, ivClose, recyclerView,
          binding_stickyTop, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
