/*
 * Gives typed, direct access to the views of the dialog_empty_search_result_tip layout: its root
 * ConstraintLayout, four text views and two plain views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every child by id, and only when all six are found does
 * it call the private constructor. So every public field is non-null whenever an instance exists,
 * and a layout that lacks one of these ids fails at bind time instead of later.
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

public final class DialogEmptySearchResultTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJumpFuzzySearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHLine;

  @NonNull
  public final View vVLine;

  private DialogEmptySearchResultTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvContent, @NonNull TextView tvJumpFuzzySearch,
      @NonNull TextView tvTitle, @NonNull View vHLine, @NonNull View vVLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvJumpFuzzySearch = tvJumpFuzzySearch;
    this.tvTitle = tvTitle;
    this.vHLine = vHLine;
    this.vVLine = vVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptySearchResultTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to resolve the root's layout_* attributes
    // against. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptySearchResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent. Passing the parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_empty_search_result_tip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is attached before
      // bind runs, but bind does not depend on that.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptySearchResultTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if tvClose and
      // tvContent exist but tvJumpFuzzySearch does not, the break leaves id at
      // R.id.tvJumpFuzzySearch and tvTitle, vHLine and vVLine are never searched.
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvJumpFuzzySearch;
      TextView tvJumpFuzzySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpFuzzySearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHLine;
      View vHLine = ViewBindings.findChildViewById(rootView, id);
      if (vHLine == null) {
        break missingId;
      }

      id = R.id.vVLine;
      View vVLine = ViewBindings.findChildViewById(rootView, id);
      if (vVLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogEmptySearchResultTipBinding((ConstraintLayout) rootView, tvClose, tvContent,
          tvJumpFuzzySearch, tvTitle, vHLine, vVLine);
    }
    // getResourceName turns the failing int id into its package:type/entry name, so the message
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
