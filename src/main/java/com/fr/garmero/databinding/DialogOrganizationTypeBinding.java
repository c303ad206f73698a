/*
 * Wraps the dialog_organization_type layout, whose only required child is a ComposeView under a
 * ConstraintLayout root. An instance exists only after bind has found that ComposeView, so the
 * field is never null. Both inflate overloads build the view tree and then defer to bind.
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

public final class DialogOrganizationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView organizationTypeCompose;

  private DialogOrganizationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView organizationTypeCompose) {
    this.rootView = rootView;
    this.organizationTypeCompose = organizationTypeCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrganizationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrganizationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_organization_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrganizationTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked; if it is absent, the break leaves id holding
    // R.id.organizationTypeCompose for the message below.
    missingId: {
      id = R.id.organizationTypeCompose;
      ComposeView organizationTypeCompose = ViewBindings.findChildViewById(rootView, id);
      if (organizationTypeCompose == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogOrganizationTypeBinding((ConstraintLayout) rootView,
          organizationTypeCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
