/*
 * Binds R.layout.bottom_detail_menu: a ConstraintLayout root, two nested ConstraintLayouts and a
 * RecyclerView. Both inflate overloads end in bind. bind casts the root first, then looks up
 * cl_regulation, cl_top_touch and rv_regulation in that order, throwing on the first one missing.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class BottomDetailMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root itself plays this role rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout clDetailMenu;

  @NonNull
  public final ConstraintLayout clRegulation;

  @NonNull
  public final ConstraintLayout clTopTouch;

  @NonNull
  public final RecyclerView rvRegulation;

  private BottomDetailMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetailMenu, @NonNull ConstraintLayout clRegulation,
      @NonNull ConstraintLayout clTopTouch, @NonNull RecyclerView rvRegulation) {
    this.rootView = rootView;
    this.clDetailMenu = clDetailMenu;
    this.clRegulation = clRegulation;
    this.clTopTouch = clTopTouch;
    this.rvRegulation = rvRegulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachment, if requested,
    // follows via addView.
    View root = inflater.inflate(R.layout.bottom_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDetailMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out with id naming the missing view. For example, if both
    // ConstraintLayouts are found but the RecyclerView is not, the message names rv_regulation.
    missingId: {
      // This cast runs before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // ahead of any missing-id error.
      ConstraintLayout clDetailMenu = (ConstraintLayout) rootView;

      id = R.id.cl_regulation;
      ConstraintLayout clRegulation = ViewBindings.findChildViewById(rootView, id);
      if (clRegulation == null) {
        break missingId;
      }

      id = R.id.cl_top_touch;
      ConstraintLayout clTopTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTopTouch == null) {
        break missingId;
      }

      id = R.id.rv_regulation;
      RecyclerView rvRegulation = ViewBindings.findChildViewById(rootView, id);
      if (rvRegulation == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views.
      return new BottomDetailMenuBinding((ConstraintLayout) rootView, clDetailMenu, clRegulation,
          clTopTouch, rvRegulation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
