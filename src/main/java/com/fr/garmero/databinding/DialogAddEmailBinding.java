/*
 * Binds R.layout.dialog_add_email, a ConstraintLayout root holding one required ComposeView. Both
 * inflate overloads end in bind, which finds that view by id and throws naming it if it is absent.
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

public final class DialogAddEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; the binding locates this Compose host but does not set its content.
   */
  @NonNull
  public final ComposeView addEmailCompose;

  private DialogAddEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addEmailCompose) {
    this.rootView = rootView;
    this.addEmailCompose = addEmailCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout params; attaching is done by addView only
    // when requested.
    View root = inflater.inflate(R.layout.dialog_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEmailBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id is always R.id.addEmailCompose when the throw below runs.
    missingId: {
      id = R.id.addEmailCompose;
      ComposeView addEmailCompose = ViewBindings.findChildViewById(rootView, id);
      if (addEmailCompose == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogAddEmailBinding((ConstraintLayout) rootView, addEmailCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
