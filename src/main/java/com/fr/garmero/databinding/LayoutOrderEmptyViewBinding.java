/*
 * Wraps the layout_order_empty_view layout, a bare LinearLayout root that getRoot and llEmptyView
 * both return. inflate loads it detached, adds it to the parent only if asked, and passes it to
 * bind, which checks for null and casts, with no child lookups.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fr.garmero.R;

public final class LayoutOrderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  private LayoutOrderEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyView) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself, so bind receives the LinearLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_order_empty_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEmptyViewBinding bind(@NonNull View rootView) {
    // The only check: a non-null root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llEmptyView = (LinearLayout) rootView;

    return new LayoutOrderEmptyViewBinding((LinearLayout) rootView, llEmptyView);
  }
}
