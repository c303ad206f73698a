/*
 * Gives typed access to the about_law_more_item layout, a LinearLayout root holding the clMore
 * container and the tvOpenMore text. inflate builds the view tree and bind resolves both children,
 * so a binding either has every reference or is never created.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class AboutLawMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final TextView tvOpenMore;

  private AboutLawMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMore,
      @NonNull TextView tvOpenMore) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.tvOpenMore = tvOpenMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLawMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view stays detached, and layout params on its root are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLawMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_law_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLawMoreItemBinding bind(@NonNull View rootView) {
    // A lookup that returns null jumps past the return to the throw; clMore is checked before
    // tvOpenMore, so if both are absent the error names clMore.
    int id;
    missingId: {
      id = R.id.clMore;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.tvOpenMore;
      TextView tvOpenMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new AboutLawMoreItemBinding((LinearLayout) rootView, clMore, tvOpenMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
