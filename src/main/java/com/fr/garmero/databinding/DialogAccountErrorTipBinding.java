/*
 * Binds R.layout.dialog_account_error_tip, a ConstraintLayout root holding one ComposeView, which
 * is a View that hosts Jetpack Compose content. Both inflate overloads end in bind. bind finds the
 * ComposeView by id and throws naming it if it is absent.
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

public final class DialogAccountErrorTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; the binding just locates it, and whatever Compose content it shows is
   * set elsewhere.
   */
  @NonNull
  public final ComposeView accountErrorTipCompose;

  private DialogAccountErrorTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView accountErrorTipCompose) {
    this.rootView = rootView;
    this.accountErrorTipCompose = accountErrorTipCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountErrorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.dialog_account_error_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountErrorTipBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means id is always R.id.accountErrorTipCompose when the throw below runs.
    missingId: {
      id = R.id.accountErrorTipCompose;
      ComposeView accountErrorTipCompose = ViewBindings.findChildViewById(rootView, id);
      if (accountErrorTipCompose == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-ConstraintLayout root with the
      // ComposeView present throws ClassCastException here.
      return new DialogAccountErrorTipBinding((ConstraintLayout) rootView, accountErrorTipCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
