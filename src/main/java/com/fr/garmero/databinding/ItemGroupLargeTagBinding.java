/*
 * Binds the item_group_large_tag layout, whose ConstraintLayout root holds a single required text
 * view. bind is the one place where views are resolved; both inflate overloads end in it.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemGroupLargeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TextView tvTagName;

  private ItemGroupLargeTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupLargeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupLargeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView after inflation so the returned view is this layout's root;
    // parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_group_large_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupLargeTagBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root of another type throws ClassCastException before
    // any child lookup.
    ConstraintLayout clRootView = (ConstraintLayout) rootView;

    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // Only one id is checked, so any failure message can name only tvTagName.
      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemGroupLargeTagBinding((ConstraintLayout) rootView, clRootView, tvTagName);
    }
    // getResourceName renders the int id as package:type/name; the thrown NullPointerException
    // carries it as text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
