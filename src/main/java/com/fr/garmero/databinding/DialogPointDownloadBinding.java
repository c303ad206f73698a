/*
 * Binds the dialog_point_download layout, which has a ConstraintLayout root, one Guideline, an
 * image view and five text views. Either inflate overload produces the view tree and calls bind.
 * bind checks the seven ids one after another and builds the binding only when every one of them
 * resolves. Callers read the public fields to fill in or react to these views, and getRoot returns
 * the top view to hand to whatever displays it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogPointDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownLoad3;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDownloadStatus3;

  @NonNull
  public final TextView tvFile3Name;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTypexlsx;

  /**
   * A Guideline positions sibling views and draws nothing, but bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline vGuide;

  private DialogPointDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownLoad3, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDownloadStatus3, @NonNull TextView tvFile3Name,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTypexlsx, @NonNull Guideline vGuide) {
    this.rootView = rootView;
    this.ivDownLoad3 = ivDownLoad3;
    this.tvCancel = tvCancel;
    this.tvDownloadStatus3 = tvDownloadStatus3;
    this.tvFile3Name = tvFile3Name;
    this.tvTitle = tvTitle;
    this.tvTypexlsx = tvTypexlsx;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which bind relies on when it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_point_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findChildViewById; a null result leaves the block with
    // id still naming the missing view.
    missingId: {
      id = R.id.ivDownLoad3;
      AppCompatImageView ivDownLoad3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus3;
      AppCompatTextView tvDownloadStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus3 == null) {
        break missingId;
      }

      id = R.id.tvFile3Name;
      TextView tvFile3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvFile3Name == null) {
        break missingId;
      }

      // tvTitle is typed AppCompatTextView, while tvFile3Name and tvTypexlsx are plain TextViews;
      // each assignment checks its own type.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root cast happens only after all seven lookups pass, so a wrong root type surfaces as
      // a ClassCastException, not as a missing-view error.
      return new DialogPointDownloadBinding((ConstraintLayout) rootView, ivDownLoad3, tvCancel,
          tvDownloadStatus3, tvFile3Name, tvTitle, tvTypexlsx, vGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved resource name to the fixed prefix to build the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
