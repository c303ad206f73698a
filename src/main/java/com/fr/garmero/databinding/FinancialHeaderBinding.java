/*
 * Gives typed access to seven child views of the financial_header layout: two LinearLayout
 * containers, three TextViews and two plain Views. Callers either inflate the layout through one
 * of the inflate overloads or bind a root that is already inflated. Both paths end in bind, and
 * all seven of its lookups have to succeed before the private constructor stores the views. The
 * binding holds no state beyond these final references.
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

public final class FinancialHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutCheck and layoutPaixu share the root's LinearLayout type but are separate views that
   * bind finds beneath the root.
   */
  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutPaixu;

  @NonNull
  public final TextView paixuTxt;

  @NonNull
  public final TextView tvAssociateAbout;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final View viewCheck;

  @NonNull
  public final View viewPaixu;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FinancialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutPaixu,
      @NonNull TextView paixuTxt, @NonNull TextView tvAssociateAbout,
      @NonNull TextView tvResultCount, @NonNull View viewCheck, @NonNull View viewPaixu) {
    this.rootView = rootView;
    this.layoutCheck = layoutCheck;
    this.layoutPaixu = layoutPaixu;
    this.paixuTxt = paixuTxt;
    this.tvAssociateAbout = tvAssociateAbout;
    this.tvResultCount = tvResultCount;
    this.viewCheck = viewCheck;
    this.viewPaixu = viewPaixu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built detached first, so a null parent is allowed as long as attachToParent is
    // false.
    View root = inflater.inflate(R.layout.financial_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in field order; the first one that returns null jumps past the return to the
    // throw below and skips the rest.
    missingId: {
      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_paixu;
      LinearLayout layoutPaixu = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaixu == null) {
        break missingId;
      }

      id = R.id.paixu_txt;
      TextView paixuTxt = ViewBindings.findChildViewById(rootView, id);
      if (paixuTxt == null) {
        break missingId;
      }

      id = R.id.tvAssociateAbout;
      TextView tvAssociateAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateAbout == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.view_check;
      // view_check and view_paixu accept any View subclass. The typed lookups above are different:
      // a widget of the wrong class there throws ClassCastException at the assignment.
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.view_paixu;
      View viewPaixu = ViewBindings.findChildViewById(rootView, id);
      if (viewPaixu == null) {
        break missingId;
      }

      // Because rootView is cast only here, calling bind on a root that is not a LinearLayout
      // fails only after all seven children have been found.
      return new FinancialHeaderBinding((LinearLayout) rootView, layoutCheck, layoutPaixu,
          paixuTxt, tvAssociateAbout, tvResultCount, viewCheck, viewPaixu);
    }
    // With layout_check absent, the message names that entry, e.g. "Missing required view with ID:
    // com.fr.garmero:id/layout_check".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
