/*
 * Binds the fragment_penalty_analysis layout, whose root is a FrameLayout, to typed references to
 * two children and to the root itself. Both inflate overloads end in bind, which requires
 * ivContactAssistant and llNoPermissionYet and throws naming the first one missing.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class FragmentPenaltyAnalysisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContactAssistant;

  @NonNull
  public final LinearLayout llNoPermissionYet;

  /**
   * Not looked up by id, since bind assigns the root itself here; this field and getRoot()
   * therefore return the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout wbPenaltyAnalysis;

  private FragmentPenaltyAnalysisBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContactAssistant, @NonNull LinearLayout llNoPermissionYet,
      @NonNull FrameLayout wbPenaltyAnalysis) {
    this.rootView = rootView;
    this.ivContactAssistant = ivContactAssistant;
    this.llNoPermissionYet = llNoPermissionYet;
    this.wbPenaltyAnalysis = wbPenaltyAnalysis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenaltyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so parent serves only for layout params unless attachToParent
   * is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentPenaltyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_penalty_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenaltyAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivContactAssistant;
      ImageView ivContactAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAssistant == null) {
        break missingId;
      }

      id = R.id.llNoPermissionYet;
      LinearLayout llNoPermissionYet = ViewBindings.findChildViewById(rootView, id);
      if (llNoPermissionYet == null) {
        break missingId;
      }

      // Because the root view doubles as this field, no id search is made for it. A root that is
      // not a FrameLayout fails here with ClassCastException before the constructor runs.
      FrameLayout wbPenaltyAnalysis = (FrameLayout) rootView;

      return new FragmentPenaltyAnalysisBinding((FrameLayout) rootView, ivContactAssistant,
          llNoPermissionYet, wbPenaltyAnalysis);
    }
    // Example: a layout lacking llNoPermissionYet yields a message ending with a name of the form
    // package:id/llNoPermissionYet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
