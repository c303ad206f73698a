/*
 * Binds the dialog_issuing_unit layout, one of the larger dialogs here, to fifteen typed child
 * fields plus a ConstraintLayout root. The fields are four nested ConstraintLayout containers, an
 * edit field, a clear icon, three list views, a divider view and five AppCompatTextView labels.
 * The inflate overloads create the tree and then call bind. bind resolves all fifteen children
 * before calling the constructor, so missing one id means no binding at all. Field names are
 * camelCase, but the layout ids are snake_case, and error messages use the ids.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.MaxRecyclerView;

public final class DialogIssuingUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cl* containers are each looked up from rootView, not from one another. A view nested
   * deep inside one of them is still found by the same root-wide search.
   */
  @NonNull
  public final ConstraintLayout clDefaultUnit;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSelectedUnit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * Typed as the project's MaxRecyclerView, like rvSelectedUnit, while rvDefaultUnit is a plain
   * RecyclerView. bind's assignment casts each result to the declared type. Changing a widget's
   * class in the XML therefore also requires changing its type here, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDefaultUnit;

  @NonNull
  public final MaxRecyclerView rvSelectedUnit;

  /**
   * Held as a plain View because bind only needs it to exist; no subtype methods are exposed.
   */
  @NonNull
  public final View shadowLine;

  @NonNull
  public final AppCompatTextView tvDefaultUnit;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvIssuingUnit;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSelectedUnit;

  /**
   * Stores the sixteen arguments unchanged. It is private, and bind is its only caller here, so
   * each field added must also gain a lookup in bind in the matching position.
   */
  private DialogIssuingUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDefaultUnit, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSelectedUnit, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivClear,
      @NonNull MaxRecyclerView recyclerView, @NonNull RecyclerView rvDefaultUnit,
      @NonNull MaxRecyclerView rvSelectedUnit, @NonNull View shadowLine,
      @NonNull AppCompatTextView tvDefaultUnit, @NonNull AppCompatTextView tvDone,
      @NonNull AppCompatTextView tvIssuingUnit, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvSelectedUnit) {
    this.rootView = rootView;
    this.clDefaultUnit = clDefaultUnit;
    this.clSearch = clSearch;
    this.clSelectedUnit = clSelectedUnit;
    this.clTitle = clTitle;
    this.etName = etName;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.rvDefaultUnit = rvDefaultUnit;
    this.rvSelectedUnit = rvSelectedUnit;
    this.shadowLine = shadowLine;
    this.tvDefaultUnit = tvDefaultUnit;
    this.tvDone = tvDone;
    this.tvIssuingUnit = tvIssuingUnit;
    this.tvReset = tvReset;
    this.tvSelectedUnit = tvSelectedUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static DialogIssuingUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssuingUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is this layout's own top view. Passing a parent still
    // yields layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_issuing_unit, parent, false);
    if (attachToParent) {
      // Manual attach happens only when asked and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssuingUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Fifteen lookups run in declaration order. For example, if the first eleven succeed, from
      // cl_default_unit through tv_default_unit, but tv_done is missing, id is left at
      // R.id.tv_done and tv_issuing_unit, tv_reset and tv_selected_unit are skipped.
      id = R.id.cl_default_unit;
      ConstraintLayout clDefaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultUnit == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_selected_unit;
      ConstraintLayout clSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedUnit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The same id name is used in dialog_label, where DialogLabelBinding reads it as a plain
      // RecyclerView. Each binding searches only its own tree, so the two types do not collide.
      id = R.id.recycler_view;
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_default_unit;
      RecyclerView rvDefaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultUnit == null) {
        break missingId;
      }

      id = R.id.rv_selected_unit;
      MaxRecyclerView rvSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedUnit == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.tv_default_unit;
      AppCompatTextView tvDefaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultUnit == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_issuing_unit;
      AppCompatTextView tvIssuingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuingUnit == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_selected_unit;
      AppCompatTextView tvSelectedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUnit == null) {
        break missingId;
      }

      // Reached only with all fifteen children found. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new DialogIssuingUnitBinding((ConstraintLayout) rootView, clDefaultUnit, clSearch,
          clSelectedUnit, clTitle, etName, ivClear, recyclerView, rvDefaultUnit, rvSelectedUnit,
          shadowLine, tvDefaultUnit, tvDone, tvIssuingUnit, tvReset, tvSelectedUnit);
    }
    // The message carries the snake_case id name, such as tv_done, rather than the camelCase field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
