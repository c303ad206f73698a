/*
 * Binds dialog_select_photo under a ConstraintLayout root, exposing a divider View and two
 * AppCompatTextViews, tvPhotoAlbum and tvCancel. inflate creates the views from the layout and
 * hands the root to bind. bind finds divider_line, tv_cancel and tvPhotoAlbum in that order and
 * throws a NullPointerException naming the first one it cannot find. No listeners are set here;
 * any click handling must be attached by the caller.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

/**
 * 选择照片
 */
public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class at divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhotoAlbum;

  private DialogSelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhotoAlbum) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; adding the
    // root to it happens separately below.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The result is cast to AppCompatTextView, so a plain TextView at tv_cancel would throw
      // ClassCastException here rather than being reported as missing.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoAlbum;
      AppCompatTextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      // All three views were found; the cast requires a ConstraintLayout root.
      return new DialogSelectPhotoBinding((ConstraintLayout) rootView, dividerLine, tvCancel,
          tvPhotoAlbum);
    }
    // For example, a layout without tvPhotoAlbum reaches here with id equal to R.id.tvPhotoAlbum,
    // after divider_line and tv_cancel were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
