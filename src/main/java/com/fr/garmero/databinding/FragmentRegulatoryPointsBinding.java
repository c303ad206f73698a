/*
 * Binds the fragment_regulatory_points layout, with a FrameLayout root, to an object exposing its
 * ComposeView and ProgressBar children. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds both children by id and, before any object is built, throws with the first
 * absent id's name.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class FragmentRegulatoryPointsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeRegulatoryPoints;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; reached only from bind after both lookups succeeded.
   */
  private FragmentRegulatoryPointsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeRegulatoryPoints, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.composeRegulatoryPoints = composeRegulatoryPoints;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegulatoryPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegulatoryPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_regulatory_points, parent, false);
    // attachToParent true dereferences parent, so parent must then be non-null. The view is added
    // before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegulatoryPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // Checked before progressBar, so when both are missing the message names
      // composeRegulatoryPoints.
      id = R.id.composeRegulatoryPoints;
      ComposeView composeRegulatoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (composeRegulatoryPoints == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of another class with both children
      // present fails with ClassCastException.
      return new FragmentRegulatoryPointsBinding((FrameLayout) rootView, composeRegulatoryPoints,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
