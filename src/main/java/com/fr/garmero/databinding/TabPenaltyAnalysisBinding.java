/*
 * Gives typed access to the views of the tab_penalty_analysis layout, whose root must be a
 * LinearLayout holding an ImageView with id ivPenaltyAnalysis and a TextView with id
 * tvPenaltyAnalysis. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child, fails on the first id it cannot find, and otherwise wraps the root and both children
 * in one immutable instance.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class TabPenaltyAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPenaltyAnalysis;

  @NonNull
  public final TextView tvPenaltyAnalysis;

  private TabPenaltyAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPenaltyAnalysis, @NonNull TextView tvPenaltyAnalysis) {
    this.rootView = rootView;
    this.ivPenaltyAnalysis = ivPenaltyAnalysis;
    this.tvPenaltyAnalysis = tvPenaltyAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPenaltyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPenaltyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params; the view is
    // attached by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_penalty_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPenaltyAnalysisBinding bind(@NonNull View rootView) {
    // id tracks the first required child that is missing
    int id;
    // Each failed lookup breaks out of this block with id still holding the view just searched
    // for, so if the image is found but the text is not, the error names tvPenaltyAnalysis.
    missingId: {
      id = R.id.ivPenaltyAnalysis;
      ImageView ivPenaltyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivPenaltyAnalysis == null) {
        break missingId;
      }

      id = R.id.tvPenaltyAnalysis;
      TextView tvPenaltyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyAnalysis == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new TabPenaltyAnalysisBinding((LinearLayout) rootView, ivPenaltyAnalysis,
          tvPenaltyAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
