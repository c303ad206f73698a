/*
 * Binds the dialog_regulation_menu layout, exposing its two ConstraintLayouts and its RecyclerView
 * as typed fields under a ConstraintLayout root. Inflation goes through the three-argument
 * inflate, which hands the new root to bind. bind checks the three ids in a fixed order and either
 * builds the binding or throws on the first id it cannot find. Nothing is shared beyond the final
 * references set once in the constructor.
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

public final class DialogRegulationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRegulation;

  @NonNull
  public final ConstraintLayout clTopTouch;

  @NonNull
  public final RecyclerView rvRegulation;

  private DialogRegulationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRegulation, @NonNull ConstraintLayout clTopTouch,
      @NonNull RecyclerView rvRegulation) {
    this.rootView = rootView;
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
  public static DialogRegulationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no container-derived
    // layout params and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegulationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_regulation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegulationMenuBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, so when several views are absent only the first is
    // reported: cl_regulation before cl_top_touch, and cl_top_touch before rv_regulation.
    missingId: {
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
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when nothing carries the id, which sends control past the return.
      RecyclerView rvRegulation = ViewBindings.findChildViewById(rootView, id);
      if (rvRegulation == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new DialogRegulationMenuBinding((ConstraintLayout) rootView, clRegulation, clTopTouch,
          rvRegulation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
