/*
 * Gives typed access to the views of the activity_regulatory_point layout, which is a FrameLayout
 * root holding one FragmentContainerView. Both inflate overloads inflate that layout and pass the
 * result to bind. bind finds the required child by ID and either builds the binding or throws, so
 * an instance never holds a null view.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ActivityRegulatoryPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fcvRegulatoryPoint;

  /**
   * Private, so instances come only from bind and only after the child has been found.
   */
  private ActivityRegulatoryPointBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fcvRegulatoryPoint) {
    this.rootView = rootView;
    this.fcvRegulatoryPoint = fcvRegulatoryPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegulatoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegulatoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regulatory_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegulatoryPointBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so after a break out of this labeled block it still names
    // the view that was missing.
    missingId: {
      id = R.id.fcvRegulatoryPoint;
      FragmentContainerView fcvRegulatoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (fcvRegulatoryPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityRegulatoryPointBinding((FrameLayout) rootView, fcvRegulatoryPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
