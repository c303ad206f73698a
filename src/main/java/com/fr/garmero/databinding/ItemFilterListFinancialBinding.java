/*
 * Binds the item_filter_list_financial layout. Its LinearLayout root holds a menu LinearLayout,
 * one MaxRecyclerView, confirm and reset TextViews, and two plain Views, v_filter_line and
 * v_top_line. The inflate overloads pass the inflated tree to bind, which looks up the six
 * children in declaration order. bind either builds the binding or throws a NullPointerException
 * naming the first absent view.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.MaxRecyclerView;

/**
 * Several of its ids also appear in ItemFilterListBinding. bind checks only that the ids are
 * present under the root, not which layout resource the tree came from.
 */
public final class ItemFilterListFinancialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final MaxRecyclerView rvFilter;

  @NonNull
  public final TextView tvFilterConfirm;

  @NonNull
  public final TextView tvFilterReset;

  @NonNull
  public final View vFilterLine;

  /**
   * Looked up last, so it is named in the error only when the other five views were all found.
   */
  @NonNull
  public final View vTopLine;

  private ItemFilterListFinancialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterMenu, @NonNull MaxRecyclerView rvFilter,
      @NonNull TextView tvFilterConfirm, @NonNull TextView tvFilterReset,
      @NonNull View vFilterLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.llFilterMenu = llFilterMenu;
    this.rvFilter = rvFilter;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.vFilterLine = vFilterLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_filter_list_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListFinancialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block for the throw below, skipping the constructor call entirely.
    missingId: {
      id = R.id.ll_filter_menu;
      LinearLayout llFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenu == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      // The assignment casts the lookup result to MaxRecyclerView. A different view class at
      // rv_filter causes a ClassCastException here rather than the missing-view exception.
      MaxRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_confirm;
      TextView tvFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_filter_reset;
      TextView tvFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = R.id.v_filter_line;
      View vFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (vFilterLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six children have been found.
      return new ItemFilterListFinancialBinding((LinearLayout) rootView, llFilterMenu, rvFilter,
          tvFilterConfirm, tvFilterReset, vFilterLine, vTopLine);
    }
    // id holds the last value assigned before the break, which is exactly the view that was not
    // found. For example, a layout lacking only v_top_line yields a message ending in
    // id/v_top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
