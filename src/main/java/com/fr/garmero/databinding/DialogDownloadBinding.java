/*
 * Wraps the inflated download-dialog layout in an object that holds typed references to its 15
 * required children: three numbered rows of icon, status text and file name, three file-type
 * labels, a cancel text, a barrier and a guideline. The inflate methods inflate the layout and
 * pass its root to bind, which resolves every child by ID and throws if one is missing. Only bind
 * reaches the private constructor, so a returned instance always has every field set.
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

/**
 * Only resolves views; the download progress, status text and cancel handling belong to the code
 * using it.
 */
public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper with an ID but no drawing of its own; it is held
   * here like any other child.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * The suffixes 1 to 3 pair each icon with the status and file-name fields of the same number;
   * nothing here enforces that pairing.
   */
  @NonNull
  public final AppCompatImageView ivDownLoad1;

  @NonNull
  public final AppCompatImageView ivDownLoad2;

  @NonNull
  public final AppCompatImageView ivDownLoad3;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDownloadStatus1;

  @NonNull
  public final AppCompatTextView tvDownloadStatus2;

  @NonNull
  public final AppCompatTextView tvDownloadStatus3;

  @NonNull
  public final TextView tvFile1Name;

  @NonNull
  public final TextView tvFile2Name;

  @NonNull
  public final TextView tvFile3Name;

  /**
   * The three file-type labels are plain TextViews, unlike the AppCompat text views used for
   * status and cancel.
   */
  @NonNull
  public final TextView tvTypeDOC;

  @NonNull
  public final TextView tvTypePDF;

  @NonNull
  public final TextView tvTypexlsx;

  /**
   * The Guideline is also a helper view, found by ID the same way as visible children.
   */
  @NonNull
  public final Guideline vGuide;

  private DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull AppCompatImageView ivDownLoad1, @NonNull AppCompatImageView ivDownLoad2,
      @NonNull AppCompatImageView ivDownLoad3, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDownloadStatus1, @NonNull AppCompatTextView tvDownloadStatus2,
      @NonNull AppCompatTextView tvDownloadStatus3, @NonNull TextView tvFile1Name,
      @NonNull TextView tvFile2Name, @NonNull TextView tvFile3Name, @NonNull TextView tvTypeDOC,
      @NonNull TextView tvTypePDF, @NonNull TextView tvTypexlsx, @NonNull Guideline vGuide) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.ivDownLoad1 = ivDownLoad1;
    this.ivDownLoad2 = ivDownLoad2;
    this.ivDownLoad3 = ivDownLoad3;
    this.tvCancel = tvCancel;
    this.tvDownloadStatus1 = tvDownloadStatus1;
    this.tvDownloadStatus2 = tvDownloadStatus2;
    this.tvDownloadStatus3 = tvDownloadStatus3;
    this.tvFile1Name = tvFile1Name;
    this.tvFile2Name = tvFile2Name;
    this.tvFile3Name = tvFile3Name;
    this.tvTypeDOC = tvTypeDOC;
    this.tvTypePDF = tvTypePDF;
    this.tvTypexlsx = tvTypexlsx;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here, because attaching
    // through inflate would return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all 15 IDs with matching view
   * classes.
   */
  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrier1;
      // Helper views such as this Barrier are real views in the hierarchy, so findChildViewById
      // can return them.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.ivDownLoad1;
      AppCompatImageView ivDownLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad1 == null) {
        break missingId;
      }

      id = R.id.ivDownLoad2;
      AppCompatImageView ivDownLoad2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad2 == null) {
        break missingId;
      }

      id = R.id.ivDownLoad3;
      AppCompatImageView ivDownLoad3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad3 == null) {
        break missingId;
      }

      // The layout ID here is tv_cancel while the field name is tvCancel, so renaming the XML ID
      // must be matched in this lookup.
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

      id = R.id.tvDownloadStatus2;
      AppCompatTextView tvDownloadStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus2 == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus3;
      AppCompatTextView tvDownloadStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus3 == null) {
        break missingId;
      }

      id = R.id.tvFile1Name;
      TextView tvFile1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFile1Name == null) {
        break missingId;
      }

      id = R.id.tvFile2Name;
      TextView tvFile2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFile2Name == null) {
        break missingId;
      }

      id = R.id.tvFile3Name;
      TextView tvFile3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFile3Name == null) {
        break missingId;
      }

      id = R.id.tvTypeDOC;
      TextView tvTypeDOC = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDOC == null) {
        break missingId;
      }

      id = R.id.tvTypePDF;
      TextView tvTypePDF = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePDF == null) {
        break missingId;
      }

      id = R.id.tvTypexlsx;
      TextView tvTypexlsx = ViewBindings.findChildViewById(rootView, id);
      if (tvTypexlsx == null) {
        break missingId;
      }

      id = R.id.vGuide;
      Guideline vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogDownloadBinding((ConstraintLayout) rootView, barrier1, ivDownLoad1,
          ivDownLoad2, ivDownLoad3, tvCancel, tvDownloadStatus1, tvDownloadStatus2,
          tvDownloadStatus3, tvFile1Name, tvFile2Name, tvFile3Name, tvTypeDOC, tvTypePDF,
          tvTypexlsx, vGuide);
    }
    // id still holds the first ID that was not found, and getResourceName renders it in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
