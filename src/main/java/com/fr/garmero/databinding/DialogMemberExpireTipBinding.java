/*
 * Inflates the dialog_member_expire_tip layout, or wraps an already inflated view, and keeps typed
 * references to its ConstraintLayout root and two AppCompatTextViews. Both inflate overloads end
 * in bind, which finds each required child by id and only then calls the private constructor, so
 * every instance has all its fields set.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogMemberExpireTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIKnow;

  @NonNull
  public final AppCompatTextView tvTipsDesc;

  private DialogMemberExpireTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvIKnow, @NonNull AppCompatTextView tvTipsDesc) {
    this.rootView = rootView;
    this.tvIKnow = tvIKnow;
    this.tvTipsDesc = tvTipsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberExpireTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberExpireTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view to it; adding happens separately below.
    View root = inflater.inflate(R.layout.dialog_member_expire_tip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberExpireTipBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a view is missing and the block is left early, id
    // still holds that view's id for the error message.
    missingId: {
      id = R.id.tvIKnow;
      AppCompatTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvTipsDesc;
      AppCompatTextView tvTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      return new DialogMemberExpireTipBinding((ConstraintLayout) rootView, tvIKnow, tvTipsDesc);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the checks
    // run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
