/*
 * Binds dialog_search_setting under a LinearLayout root. It exposes four RadioButtons (rbAccurate,
 * rbVague, rbLevel and rbNotGrouped), an ImageView field with each one's matching suffix, and a
 * close ImageView. inflate builds the tree and passes it to bind, which resolves all nine ids in a
 * fixed order and throws on the first absent one. The binding stores only final references;
 * nothing here links a button's checked state to its image, so any such coupling is up to the
 * caller.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogSearchSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccurate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivNotGrouped;

  @NonNull
  public final ImageView ivVague;

  /**
   * Each RadioButton is a separate field; whether checking one unchecks the others depends on
   * whether the layout places them in a RadioGroup, and this binding exposes no RadioGroup.
   */
  @NonNull
  public final RadioButton rbAccurate;

  @NonNull
  public final RadioButton rbLevel;

  @NonNull
  public final RadioButton rbNotGrouped;

  @NonNull
  public final RadioButton rbVague;

  private DialogSearchSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccurate,
      @NonNull ImageView ivClose, @NonNull ImageView ivLevel, @NonNull ImageView ivNotGrouped,
      @NonNull ImageView ivVague, @NonNull RadioButton rbAccurate, @NonNull RadioButton rbLevel,
      @NonNull RadioButton rbNotGrouped, @NonNull RadioButton rbVague) {
    this.rootView = rootView;
    this.ivAccurate = ivAccurate;
    this.ivClose = ivClose;
    this.ivLevel = ivLevel;
    this.ivNotGrouped = ivNotGrouped;
    this.ivVague = ivVague;
    this.rbAccurate = rbAccurate;
    this.rbLevel = rbLevel;
    this.rbNotGrouped = rbNotGrouped;
    this.rbVague = rbVague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachment, when requested, is done by the addView
    // call that follows.
    View root = inflater.inflate(R.layout.dialog_search_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSettingBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the listed order, all ImageViews before the RadioButtons. With iv_vague
    // and rb_accurate both missing, iv_vague is reported, because it is checked fifth and
    // rb_accurate sixth.
    missingId: {
      id = R.id.iv_accurate;
      ImageView ivAccurate = ViewBindings.findChildViewById(rootView, id);
      if (ivAccurate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_not_grouped;
      ImageView ivNotGrouped = ViewBindings.findChildViewById(rootView, id);
      if (ivNotGrouped == null) {
        break missingId;
      }

      id = R.id.iv_vague;
      ImageView ivVague = ViewBindings.findChildViewById(rootView, id);
      if (ivVague == null) {
        break missingId;
      }

      id = R.id.rb_accurate;
      RadioButton rbAccurate = ViewBindings.findChildViewById(rootView, id);
      if (rbAccurate == null) {
        break missingId;
      }

      id = R.id.rb_level;
      RadioButton rbLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbLevel == null) {
        break missingId;
      }

      id = R.id.rb_not_grouped;
      RadioButton rbNotGrouped = ViewBindings.findChildViewById(rootView, id);
      if (rbNotGrouped == null) {
        break missingId;
      }

      id = R.id.rb_vague;
      RadioButton rbVague = ViewBindings.findChildViewById(rootView, id);
      if (rbVague == null) {
        break missingId;
      }

      // Nine lookups succeeded; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogSearchSettingBinding((LinearLayout) rootView, ivAccurate, ivClose, ivLevel,
          ivNotGrouped, ivVague, rbAccurate, rbLevel, rbNotGrouped, rbVague);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, so fixing it and rebinding may reveal a later
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
