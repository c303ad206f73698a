/*
 * Gives typed access to the views of the tab_punishment_cases layout: a LinearLayout root with an
 * ImageView ivPunishmentCase and a TextView tvPunishmentCase. Inflating with or without a parent
 * ends in bind, which resolves both children. It returns a binding that keeps the root and the two
 * views in final fields, or throws if either child is absent.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class TabPunishmentCasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPunishmentCase;

  @NonNull
  public final TextView tvPunishmentCase;

  private TabPunishmentCasesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPunishmentCase, @NonNull TextView tvPunishmentCase) {
    this.rootView = rootView;
    this.ivPunishmentCase = ivPunishmentCase;
    this.tvPunishmentCase = tvPunishmentCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPunishmentCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPunishmentCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params are applied, and the view
    // is added afterwards only when asked; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.tab_punishment_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPunishmentCasesBinding bind(@NonNull View rootView) {
    // id tracks the first required child that is missing
    int id;
    // A break from this labeled block skips the constructor and reaches the error path with id set
    // to whichever lookup returned null, checking the image first and the text second.
    missingId: {
      id = R.id.ivPunishmentCase;
      ImageView ivPunishmentCase = ViewBindings.findChildViewById(rootView, id);
      if (ivPunishmentCase == null) {
        break missingId;
      }

      id = R.id.tvPunishmentCase;
      TextView tvPunishmentCase = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishmentCase == null) {
        break missingId;
      }

      return new TabPunishmentCasesBinding((LinearLayout) rootView, ivPunishmentCase,
          tvPunishmentCase);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
