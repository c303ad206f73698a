/*
 * Wraps the law_menu layout so callers get typed references to its nine named children instead of
 * repeated id lookups. Both inflate overloads load the layout without attaching it, add it to the
 * parent by hand if asked, and pass the new root to bind. bind finds each child below the root and
 * builds an immutable holder. If any id is absent, creation fails at once with a
 * NullPointerException naming that resource, not later when the view is used.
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

public final class LawMenuBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to ConstraintLayout
   * for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLawMenu;

  @NonNull
  public final View divideLine1;

  @NonNull
  public final View divideLine2;

  @NonNull
  public final View divideLine3;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private, so bind is the only way in, and every field is already checked non-null when the
   * object exists.
   */
  private LawMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLawMenu, @NonNull View divideLine1,
      @NonNull View divideLine2, @NonNull View divideLine3, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.clLawMenu = clLawMenu;
    this.divideLine1 = divideLine1;
    this.divideLine2 = divideLine2;
    this.divideLine3 = divideLine3;
    this.ivArrow = ivArrow;
    this.tvFeedback = tvFeedback;
    this.tvMode = tvMode;
    this.tvService = tvService;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, so the XML root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.law_menu, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawMenuBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can report which view was
    // absent.
    int id;
    // Any failed lookup breaks out of this block; the only other exit is the return, so the code
    // after the block runs only for a missing view.
    missingId: {
      id = R.id.cl_law_menu;
      ConstraintLayout clLawMenu = ViewBindings.findChildViewById(rootView, id);
      if (clLawMenu == null) {
        break missingId;
      }

      id = R.id.divide_line_1;
      View divideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine1 == null) {
        break missingId;
      }

      id = R.id.divide_line_2;
      View divideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine2 == null) {
        break missingId;
      }

      id = R.id.divide_line_3;
      View divideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      return new LawMenuBinding((ConstraintLayout) rootView, clLawMenu, divideLine1, divideLine2,
          divideLine3, ivArrow, tvFeedback, tvMode, tvService, tvShare);
    }
    // If, say, tv_mode is absent, id was last set to R.id.tv_mode, so the message names that
    // resource even though the five views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
