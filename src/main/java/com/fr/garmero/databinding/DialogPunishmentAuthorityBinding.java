/*
 * Binds the dialog_punishment_authority layout: a ConstraintLayout root whose only required child
 * is a Material Components TabLayout. Both inflate overloads build the views and call bind, which
 * checks that one id and either returns the binding or throws with the resource name.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogPunishmentAuthorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the TabLayout view is referenced here; any tabs it shows are reached through it.
   */
  @NonNull
  public final TabLayout dialogTabLayout;

  private DialogPunishmentAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout dialogTabLayout) {
    this.rootView = rootView;
    this.dialogTabLayout = dialogTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPunishmentAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPunishmentAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_punishment_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPunishmentAuthorityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant has this id, the break skips the constructor and id is used to name the
      // missing view.
      id = R.id.dialogTabLayout;
      TabLayout dialogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTabLayout == null) {
        break missingId;
      }

      return new DialogPunishmentAuthorityBinding((ConstraintLayout) rootView, dialogTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
