/*
 * Binds the item_status_sort layout: a ConstraintLayout root holding a DragFlowLayout, a
 * FrameLayout, a tag text view and a plain View. Both inflate overloads end in bind. bind finds
 * the four children in a fixed order and stops at the first one that is absent. The root is not
 * exposed as a field of its own, so each public field is a child found by id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.wx.utils.android_drag_flowlayout.DragFlowLayout;

public final class ItemStatusSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id drag_flowLayout must be a DragFlowLayout or subclass. The generic result of
   * findChildViewById is cast on assignment, so any other type throws ClassCastException in bind.
   */
  @NonNull
  public final DragFlowLayout dragFlowLayout;

  @NonNull
  public final FrameLayout flRightMove;

  @NonNull
  public final TextView tvTag1;

  /**
   * Typed as plain View, so any view class with id vVLine satisfies the lookup.
   */
  @NonNull
  public final View vVLine;

  private ItemStatusSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFlowLayout dragFlowLayout, @NonNull FrameLayout flRightMove,
      @NonNull TextView tvTag1, @NonNull View vVLine) {
    this.rootView = rootView;
    this.dragFlowLayout = dragFlowLayout;
    this.flRightMove = flRightMove;
    this.tvTag1 = tvTag1;
    this.vVLine = vVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent on the next line rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_status_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusSortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order drag_flowLayout, flRightMove, tvTag1, vVLine. If both tvTag1 and
    // vVLine were absent, only tvTag1 is reported, since the block exits at the first failure.
    missingId: {
      id = R.id.drag_flowLayout;
      DragFlowLayout dragFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFlowLayout == null) {
        break missingId;
      }

      id = R.id.flRightMove;
      FrameLayout flRightMove = ViewBindings.findChildViewById(rootView, id);
      if (flRightMove == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.vVLine;
      View vVLine = ViewBindings.findChildViewById(rootView, id);
      if (vVLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type shows up as ClassCastException.
      return new ItemStatusSortBinding((ConstraintLayout) rootView, dragFlowLayout, flRightMove,
          tvTag1, vVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
