/*
 * Binds R.layout.item_case_relevant_type. The only child looked up is a MaterialButton, and the
 * root ConstraintLayout itself serves as the container field. bind checks for the button and
 * throws a NullPointerException naming its id if it is absent. The root needs no lookup, so
 * getRoot() and container return the same object.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCaseRelevantTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSelectedSubtag;

  /**
   * Holds the same instance as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemCaseRelevantTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSelectedSubtag, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btnSelectedSubtag = btnSelectedSubtag;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseRelevantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseRelevantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_case_relevant_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseRelevantTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The single lookup in bind. findChildViewById searches only below the root, so the button
      // must be a descendant of the root, not the root itself.
      id = R.id.btnSelectedSubtag;
      MaterialButton btnSelectedSubtag = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedSubtag == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, so this step cannot produce the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemCaseRelevantTypeBinding((ConstraintLayout) rootView, btnSelectedSubtag,
          container);
    }
    // btnSelectedSubtag is the only view that can be missing, so this message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
