/*
 * Gives typed access to twelve child views of the activity_file_detail layout, whose root is a
 * RelativeLayout. inflate creates that layout and passes its root to bind; bind also accepts a
 * root inflated elsewhere. bind checks every id in a fixed order and builds the binding only when
 * all of them resolve, so no field of a returned binding is null. A missing id ends in a
 * NullPointerException naming the first id not found.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.MoreTextView;

/**
 * Immutable after construction: the fields are final, and the private constructor is called only
 * from bind.
 */
public final class ActivityFileDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View VLine1;

  @NonNull
  public final View VLine2;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFileDetail;

  @NonNull
  public final LinearLayout llOpenMethod;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The layout must declare this id on a MoreTextView, because the lookup result is cast to that
   * type on assignment in bind.
   */
  @NonNull
  public final MoreTextView tvFileName;

  @NonNull
  public final FrameLayout webContent;

  private ActivityFileDetailBinding(@NonNull RelativeLayout rootView, @NonNull View VLine1,
      @NonNull View VLine2, @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flBack,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llFileDetail,
      @NonNull LinearLayout llOpenMethod, @NonNull LinearLayout llShare,
      @NonNull MoreTextView tvFileName, @NonNull FrameLayout webContent) {
    this.rootView = rootView;
    this.VLine1 = VLine1;
    this.VLine2 = VLine2;
    this.clToolbar = clToolbar;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.llBottomMenu = llBottomMenu;
    this.llDelete = llDelete;
    this.llFileDetail = llFileDetail;
    this.llOpenMethod = llOpenMethod;
    this.llShare = llShare;
    this.tvFileName = tvFileName;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override of ViewBinding's getRoot, returning the RelativeLayout root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root comes back detached, with no parent from which to
    // generate its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout's own root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup to fail leaves id pointing at its resource. For example, if VLine2 and
      // llShare are both absent, the error names VLine2 because it is checked first.
      id = R.id.VLine1;
      View VLine1 = ViewBindings.findChildViewById(rootView, id);
      if (VLine1 == null) {
        break missingId;
      }

      id = R.id.VLine2;
      View VLine2 = ViewBindings.findChildViewById(rootView, id);
      if (VLine2 == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llFileDetail;
      LinearLayout llFileDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFileDetail == null) {
        break missingId;
      }

      id = R.id.llOpenMethod;
      LinearLayout llOpenMethod = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMethod == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      MoreTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.web_content;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityFileDetailBinding((RelativeLayout) rootView, VLine1, VLine2, clToolbar,
          flBack, ivBack, llBottomMenu, llDelete, llFileDetail, llOpenMethod, llShare, tvFileName,
          webContent);
    }
    // The message carries the full resource name, e.g. "com.fr.garmero:id/llShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
