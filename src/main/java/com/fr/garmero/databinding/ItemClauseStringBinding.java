/*
 * Exposes the item_clause_string layout's root and three required text views as typed fields. The
 * two inflate methods inflate the layout and hand the root to bind. bind checks tvEffective,
 * tv_name and tvStatuteReferenceNo in that order and throws on the first missing one, naming it.
 * clClauseRootView is not a separate child but the root itself, so it and getRoot return the same
 * object.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ItemClauseStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so changing its properties changes the whole item.
   */
  @NonNull
  public final ConstraintLayout clClauseRootView;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatuteReferenceNo;

  private ItemClauseStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClauseRootView, @NonNull TextView tvEffective,
      @NonNull TextView tvName, @NonNull TextView tvStatuteReferenceNo) {
    this.rootView = rootView;
    this.clClauseRootView = clClauseRootView;
    this.tvEffective = tvEffective;
    this.tvName = tvName;
    this.tvStatuteReferenceNo = tvStatuteReferenceNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClauseStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClauseStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_clause_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClauseStringBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before missing children are checked.
      ConstraintLayout clClauseRootView = (ConstraintLayout) rootView;

      // id is updated before each lookup. If several children are absent, only the first in this
      // order is reported: tvEffective ahead of the others.
      id = R.id.tvEffective;
      TextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatuteReferenceNo;
      TextView tvStatuteReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatuteReferenceNo == null) {
        break missingId;
      }

      return new ItemClauseStringBinding((ConstraintLayout) rootView, clClauseRootView, tvEffective,
          tvName, tvStatuteReferenceNo);
    }
    // Converts the last recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
