/*
 * Gives typed access to the views of the activity_my_notes layout, whose root is a
 * ConstraintLayout holding a toolbar with a title, a network-error panel with a refresh button, a
 * FrameLayout for content and two plain views. inflate builds the layout and hands its root to
 * bind, which looks up ten ids in order. bind either returns an instance holding every view or
 * throws, naming the first id it could not resolve. After construction the instance just holds
 * these final references.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMyNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flNetworkError;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llErrorNetwork;

  /**
   * Declared as plain View, so the lookup for shadow_view accepts a view of any class; vEmpty
   * works the same way.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final FrameLayout webContent;

  /**
   * Private and positional; bind is the only caller, and its argument list must follow this
   * parameter order. Several neighbouring parameters share a type, such as flBack and
   * flNetworkError, so a swap would compile unnoticed.
   */
  private ActivityMyNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flNetworkError,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llErrorNetwork,
      @NonNull View shadowView, @NonNull AppCompatTextView tvTitle, @NonNull View vEmpty,
      @NonNull FrameLayout webContent) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.clToolbar = clToolbar;
    this.flBack = flBack;
    this.flNetworkError = flNetworkError;
    this.ivBack = ivBack;
    this.llErrorNetwork = llErrorNetwork;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; false here lets the next lines decide on attaching.
    View root = inflater.inflate(R.layout.activity_my_notes, parent, false);
    // A null parent combined with attachToParent true makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    // Order decides the report: with btnRefresh and webContent both missing, the message names
    // btnRefresh because it is checked first.
    missingId: {
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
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

      // The id fl_network_error maps to the field flNetworkError; shadow_view and web_content
      // follow the same underscore pattern.
      id = R.id.fl_network_error;
      FrameLayout flNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llErrorNetwork;
      LinearLayout llErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llErrorNetwork == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.web_content;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityMyNotesBinding((ConstraintLayout) rootView, btnRefresh, clToolbar, flBack,
          flNetworkError, ivBack, llErrorNetwork, shadowView, tvTitle, vEmpty, webContent);
    }
    // Only reached through a break; the stored id becomes a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
