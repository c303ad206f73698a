/*
 * Binds the dialog_change_userinfo layout, which holds a ComposeView inside a ConstraintLayout
 * root; a ComposeView is the view that hosts Jetpack Compose content. inflate produces the root,
 * and bind checks that the ComposeView is present before building the instance.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogChangeUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null once bind succeeds; it is the only child this binding checks.
   */
  @NonNull
  public final ComposeView changeUserInfoCompose;

  private DialogChangeUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView changeUserInfoCompose) {
    this.rootView = rootView;
    this.changeUserInfoCompose = changeUserInfoCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for inflation only. addView attaches the root afterwards when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_change_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUserinfoBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.changeUserInfoCompose;
      ComposeView changeUserInfoCompose = ViewBindings.findChildViewById(rootView, id);
      if (changeUserInfoCompose == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogChangeUserinfoBinding((ConstraintLayout) rootView, changeUserInfoCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
