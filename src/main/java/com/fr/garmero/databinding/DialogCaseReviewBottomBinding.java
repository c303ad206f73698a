/*
 * Binds the dialog_case_review_bottom layout, whose single required child is the TextView
 * tvReviewContent under a ConstraintLayout root. Inflation and binding are split so that bind can
 * also wrap a root inflated elsewhere.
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

public final class DialogCaseReviewBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReviewContent;

  private DialogCaseReviewBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReviewContent) {
    this.rootView = rootView;
    this.tvReviewContent = tvReviewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaseReviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaseReviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView follows only when attachToParent is true, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_case_review_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaseReviewBottomBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvReviewContent;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      // With one lookup, the labeled block exits either here or by its single break. The
      // ConstraintLayout cast throws ClassCastException for other root types.
      return new DialogCaseReviewBottomBinding((ConstraintLayout) rootView, tvReviewContent);
    }
    // The only ID that can reach this line is R.id.tvReviewContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
