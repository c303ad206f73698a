/*
 * Binds R.layout.dialog_add_improve_email, whose root is a MaterialCardView holding one required
 * ComposeView. Both inflate overloads end in bind, which finds the ComposeView by id and throws
 * naming it if it is absent.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogAddImproveEmailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The only child exposed; the binding locates this Compose host but does not set its content.
   */
  @NonNull
  public final ComposeView improveEmailCompose;

  private DialogAddImproveEmailBinding(@NonNull MaterialCardView rootView,
      @NonNull ComposeView improveEmailCompose) {
    this.rootView = rootView;
    this.improveEmailCompose = improveEmailCompose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddImproveEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddImproveEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_add_improve_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddImproveEmailBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means id is always R.id.improveEmailCompose when the throw below runs.
    missingId: {
      id = R.id.improveEmailCompose;
      ComposeView improveEmailCompose = ViewBindings.findChildViewById(rootView, id);
      if (improveEmailCompose == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after the lookup, so a root of another type throws
      // ClassCastException even when the child was found.
      return new DialogAddImproveEmailBinding((MaterialCardView) rootView, improveEmailCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
