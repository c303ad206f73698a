/*
 * Wraps one comment row from the dialog_item_comment_list layout: an avatar ShapeableImageView and
 * three text views inside a ConstraintLayout. The root itself is exposed both as getRoot() and as
 * clInfo, so only four children need lookups. inflate builds the tree and bind checks those four
 * in order. If one is missing, bind throws with its id name instead of returning a partly filled
 * binding.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogItemCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both. Changing clInfo's
   * properties changes the root.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvUserName;

  private DialogItemCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ShapeableImageView ivHeadImg,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivHeadImg = ivHeadImg;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as clInfo.
    return rootView;
  }

  @NonNull
  public static DialogItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the row layout itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_item_comment_list, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent and happens before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root layout itself is the clInfo view.
      ConstraintLayout clInfo = (ConstraintLayout) rootView;

      // clInfo needs no lookup, so iv_head_img is the first id that can fail. The root cast just
      // above runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-child check.
      id = R.id.iv_head_img;
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // The next lookups follow the constructor order. If tvCommentDate alone is absent, id ends
      // as R.id.tvCommentDate and tvUserName is never searched.
      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root is passed twice: once as rootView and once,
      // already cast, as clInfo.
      return new DialogItemCommentListBinding((ConstraintLayout) rootView, clInfo, ivHeadImg,
          tvCommentContent, tvCommentDate, tvUserName);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
