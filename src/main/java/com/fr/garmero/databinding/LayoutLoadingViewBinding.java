/*
 * Wraps the layout_loading_view layout: a LinearLayout root, exposed as both getRoot and
 * llEmptyView, and a ProgressBar child. inflate loads it detached, adds it to the parent only if
 * asked, and calls bind. bind reuses the root and looks up progressBar below it, throwing
 * NullPointerException with the resource name if it is missing.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns this layout's root, not the parent, so bind looks for
    // progressBar inside the loading view itself.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here: the root doubles as llEmptyView, so both names refer to one
      // object.
      LinearLayout llEmptyView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding((LinearLayout) rootView, llEmptyView, progressBar);
    }
    // id can only be R.id.progressBar here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
