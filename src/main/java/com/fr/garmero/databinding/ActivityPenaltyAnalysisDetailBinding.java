/*
 * Wraps the activity_penalty_analysis_detail layout, whose LinearLayout root must contain a
 * FrameLayout with id wbPenaltyAnalysisDetail. bind performs that single lookup and either returns
 * the binding or throws naming the id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ActivityPenaltyAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so a view at this id that is not a FrameLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout wbPenaltyAnalysisDetail;

  private ActivityPenaltyAnalysisDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout wbPenaltyAnalysisDetail) {
    this.rootView = rootView;
    this.wbPenaltyAnalysisDetail = wbPenaltyAnalysisDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPenaltyAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenaltyAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below attaches only on request and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_penalty_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPenaltyAnalysisDetailBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean wbPenaltyAnalysisDetail was not found below the root.
    missingId: {
      id = R.id.wbPenaltyAnalysisDetail;
      FrameLayout wbPenaltyAnalysisDetail = ViewBindings.findChildViewById(rootView, id);
      if (wbPenaltyAnalysisDetail == null) {
        break missingId;
      }

      return new ActivityPenaltyAnalysisDetailBinding((LinearLayout) rootView,
          wbPenaltyAnalysisDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
