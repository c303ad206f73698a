/*
 * Binds the item_label_tag layout, whose root is itself the only bound view, a TextView.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemLabelTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabelTag;

  private ItemLabelTagBinding(@NonNull TextView rootView, @NonNull TextView tvLabelTag) {
    this.rootView = rootView;
    this.tvLabelTag = tvLabelTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the TextView itself; when attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.item_label_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTagBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here as
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvLabelTag are the same object; a root of another type throws
    // ClassCastException here.
    TextView tvLabelTag = (TextView) rootView;

    return new ItemLabelTagBinding((TextView) rootView, tvLabelTag);
  }
}
