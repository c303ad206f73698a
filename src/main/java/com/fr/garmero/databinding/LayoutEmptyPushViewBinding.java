/*
 * Wraps the layout_empty_push_view layout, whose LinearLayout root is its only bound view. inflate
 * loads the layout detached, adds it to the parent only if asked, and passes it to bind, which
 * wraps the root without any child lookups.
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

public final class LayoutEmptyPushViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  private LayoutEmptyPushViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEmptyPushViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPushViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_push_view, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPushViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check gives a null root a named
    // NullPointerException instead of a silent wrap.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmptyView is the root itself, so it and getRoot always return the same LinearLayout.
    LinearLayout llEmptyView = (LinearLayout) rootView;

    return new LayoutEmptyPushViewBinding((LinearLayout) rootView, llEmptyView);
  }
}
