/*
 * Gives typed access to the activity_about layout: a LinearLayout root with the update button, the
 * logo, the toolbar and two version texts. A caller either inflates the layout or binds an
 * existing view, then takes the root from getRoot and the widgets from the public fields. All
 * references are final, so one instance always points at one view tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTip;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnUpdate,
      @NonNull ImageView ivLogo, @NonNull Toolbar toolbar, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTip) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
    this.tvVersionTip = tvVersionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The five lookups run in the order btnUpdate, ivLogo, toolbar, tvVersion, tvVersionTip and
    // stop at the first null; id keeps that view's id for the message.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById searches the views inside rootView but not rootView itself, so each of
      // these ids must sit below the root.
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionTip;
      TextView tvVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTip == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, btnUpdate, ivLogo, toolbar,
          tvVersion, tvVersionTip);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/toolbar, so the NullPointerException names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
