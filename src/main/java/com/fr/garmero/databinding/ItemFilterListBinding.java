/*
 * Binds the item_filter_list layout: a LinearLayout root holding a menu LinearLayout, two
 * MaxRecyclerView lists, confirm and reset TextViews, and a View named v_filter_line. Either
 * inflate overload creates the tree and calls bind, which resolves the six children by id in
 * declaration order. It builds the binding only when all six are found. The first absent view
 * stops bind with a NullPointerException carrying its resource name, so every public field of a
 * returned binding is non-null.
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

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final MaxRecyclerView rvFilter;

  /**
   * Looked up under rv_filter_two, an id separate from rv_filter. Both lists must be present for
   * bind to succeed.
   */
  @NonNull
  public final MaxRecyclerView rvFilterTwo;

  @NonNull
  public final TextView tvFilterConfirm;

  @NonNull
  public final TextView tvFilterReset;

  @NonNull
  public final View vFilterLine;

  private ItemFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterMenu, @NonNull MaxRecyclerView rvFilter,
      @NonNull MaxRecyclerView rvFilterTwo, @NonNull TextView tvFilterConfirm,
      @NonNull TextView tvFilterReset, @NonNull View vFilterLine) {
    this.rootView = rootView;
    this.llFilterMenu = llFilterMenu;
    this.rvFilter = rvFilter;
    this.rvFilterTwo = rvFilterTwo;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.vFilterLine = vFilterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, because parent.addView is called
    // directly.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past this block to the throw, so the return inside is reached only when no
    // lookup came back null.
    missingId: {
      id = R.id.ll_filter_menu;
      LinearLayout llFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenu == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      // The generic lookup result is cast to MaxRecyclerView at this assignment. If the layout
      // puts another view class at this id, this throws ClassCastException instead of the
      // missing-view exception.
      MaxRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter_two;
      MaxRecyclerView rvFilterTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTwo == null) {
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

      // The root cast happens last, after all six lookups have passed.
      return new ItemFilterListBinding((LinearLayout) rootView, llFilterMenu, rvFilter,
          rvFilterTwo, tvFilterConfirm, tvFilterReset, vFilterLine);
    }
    // Example: if only tv_filter_reset is absent, the first four lookups pass and id is left at
    // R.id.tv_filter_reset. The message then ends in id/tv_filter_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
