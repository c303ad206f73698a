/*
 * Resolves the item_img layout into a ConstraintLayout root, a FrameLayout and an image view, all
 * held in final fields. inflate produces the tree and bind checks the two required children before
 * building the instance.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout found by the flClose id; its own children are not bound.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivImage;

  private ItemImgBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching later through addView keeps the returned view the item root; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // flClose is checked before ivImage, so that order decides which id the error names when
      // both are absent.
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemImgBinding((ConstraintLayout) rootView, flClose, ivImage);
    }
    // getResourceName maps the stored id to its package:type/name entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
