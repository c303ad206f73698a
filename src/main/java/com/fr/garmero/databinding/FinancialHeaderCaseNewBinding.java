/*
 * Gives typed access to the four TextViews of the financial_header_case_new layout under a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind, which finds all
 * four children in order and throws on the first missing one. Every public field is therefore
 * non-null once an instance exists.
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

public final class FinancialHeaderCaseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvResultCount2;

  @NonNull
  public final TextView tvStr1;

  @NonNull
  public final TextView tvStr2;

  /**
   * Private; instances come only from bind.
   */
  private FinancialHeaderCaseNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResultCount, @NonNull TextView tvResultCount2, @NonNull TextView tvStr1,
      @NonNull TextView tvStr2) {
    this.rootView = rootView;
    this.tvResultCount = tvResultCount;
    this.tvResultCount2 = tvResultCount2;
    this.tvStr1 = tvStr1;
    this.tvStr2 = tvStr2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancialHeaderCaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialHeaderCaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.financial_header_case_new, parent, false);
    // Reached only when attachToParent is true; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialHeaderCaseNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Order matters only for the error: if both tv_result_count2 and tvStr2 are absent, the block
    // stops at tv_result_count2 and reports that one.
    missingId: {
      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_result_count2;
      TextView tvResultCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount2 == null) {
        break missingId;
      }

      id = R.id.tvStr1;
      TextView tvStr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStr1 == null) {
        break missingId;
      }

      id = R.id.tvStr2;
      TextView tvStr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStr2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException after the
      // lookups.
      return new FinancialHeaderCaseNewBinding((LinearLayout) rootView, tvResultCount,
          tvResultCount2, tvStr1, tvStr2);
    }
    // Runs only through a break, with id naming the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
