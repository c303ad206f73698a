/*
 * Binds the dialog_punished_object layout, a ConstraintLayout root holding two TextViews. inflate
 * produces the view tree, and bind locates tvPerson and then tvUnit. It returns a binding only if
 * both exist and otherwise throws with the name of the missing id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogPunishedObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way in, which guarantees both views were found before they are
   * stored.
   */
  private DialogPunishedObjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPerson,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvPerson = tvPerson;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPunishedObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPunishedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_punished_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, and its lookups search below the returned root, so attaching
    // does not change what they find.
    return bind(root);
  }

  @NonNull
  public static DialogPunishedObjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new DialogPunishedObjectBinding((ConstraintLayout) rootView, tvPerson, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
