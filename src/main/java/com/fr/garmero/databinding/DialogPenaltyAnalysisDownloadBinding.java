/*
 * Binds the dialog_penalty_analysis_download layout: a ConstraintLayout root with a Barrier, a
 * Guideline, one image view and four text views. inflate builds the hierarchy and passes its root
 * to bind. bind resolves the seven ids in the same order as the constructor's parameters and stops
 * at the first one it cannot find. Because the constructor is private and only bind calls it,
 * every field is non-null and points into the same root.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogPenaltyAnalysisDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other children and draw
   * nothing, yet both are required here; removing one from the layout makes bind throw even if no
   * code reads the field.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppCompatImageView ivDownLoad1;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDownloadStatus1;

  @NonNull
  public final TextView tvFile1Name;

  @NonNull
  public final TextView tvTypePDF;

  @NonNull
  public final Guideline vGuide;

  private DialogPenaltyAnalysisDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull AppCompatImageView ivDownLoad1,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDownloadStatus1,
      @NonNull TextView tvFile1Name, @NonNull TextView tvTypePDF, @NonNull Guideline vGuide) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.ivDownLoad1 = ivDownLoad1;
    this.tvCancel = tvCancel;
    this.tvDownloadStatus1 = tvDownloadStatus1;
    this.tvFile1Name = tvFile1Name;
    this.tvTypePDF = tvTypePDF;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPenaltyAnalysisDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPenaltyAnalysisDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_penalty_analysis_download, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPenaltyAnalysisDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. For example, if tvFile1Name is absent, barrier1
    // through tvDownloadStatus1 succeed, the break happens with id equal to R.id.tvFile1Name, and
    // the message names that resource.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.ivDownLoad1;
      AppCompatImageView ivDownLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad1 == null) {
        break missingId;
      }

      // The layout id is tv_cancel while the field is tvCancel; the lookup uses the layout's id
      // and the constructor stores the result under the field name.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus1;
      AppCompatTextView tvDownloadStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus1 == null) {
        break missingId;
      }

      id = R.id.tvFile1Name;
      TextView tvFile1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFile1Name == null) {
        break missingId;
      }

      id = R.id.tvTypePDF;
      TextView tvTypePDF = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePDF == null) {
        break missingId;
      }

      id = R.id.vGuide;
      Guideline vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      return new DialogPenaltyAnalysisDownloadBinding((ConstraintLayout) rootView, barrier1,
          ivDownLoad1, tvCancel, tvDownloadStatus1, tvFile1Name, tvTypePDF, vGuide);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name in
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
