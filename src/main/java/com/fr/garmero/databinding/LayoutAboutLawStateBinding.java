/*
 * Wraps the layout_about_law_state layout, a ConstraintLayout root holding an arrow image and a
 * state label. inflate loads it detached, optionally adds it to a parent, and hands the root to
 * bind. bind reuses the root as clState and looks up the other two views, throwing
 * NullPointerException with the resource name if either is missing.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class LayoutAboutLawStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvState;

  private LayoutAboutLawStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clState, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.clState = clState;
    this.ivArrow = ivArrow;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutLawStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutLawStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_about_law_state, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutLawStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is clState, so clState and getRoot return the same object; no lookup is
      // needed for it.
      ConstraintLayout clState = (ConstraintLayout) rootView;

      // This iv_arrow lookup searches only below this root, so another layout's view with the same
      // id does not interfere.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new LayoutAboutLawStateBinding((ConstraintLayout) rootView, clState, ivArrow, tvState);
    }
    // Only reached by a break, so id is the first missing view: if iv_arrow is absent, tv_state is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
