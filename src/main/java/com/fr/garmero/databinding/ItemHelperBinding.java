/*
 * Wraps the item_helper layout, a CardView root with an image view and a text view, in final
 * fields filled once by bind.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemHelperBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvNum;

  private ItemHelperBinding(@NonNull CardView rootView, @NonNull ImageView ivCall,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams; the three-argument form
    // applies them when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this root; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // iv_call is checked first, so when both children are missing the error names iv_call.
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast to CardView runs last and throws ClassCastException for any other root type.
      return new ItemHelperBinding((CardView) rootView, ivCall, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
