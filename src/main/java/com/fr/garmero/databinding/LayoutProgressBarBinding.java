/*
 * Wraps the layout_progress_bar layout, whose root is a ProgressBar returned by both getRoot and
 * progressBar. inflate loads the layout detached, adds it to the parent only if asked, and calls
 * bind, which checks for null and casts.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fr.garmero.R;

public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the ProgressBar root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // This is the only check; a non-null view that is not a ProgressBar fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressBar and rootView are the same object, so changes through either field affect the
    // single view.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new LayoutProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
