/*
 * Gives typed access to the views of the fragment_code layout: a LinearLayout root with a
 * MaterialButton, an ImageView, a PhoneCodeView from the app's widget package and three TextViews.
 * bind resolves the six children by ID in a fixed order and returns a binding only when all of
 * them exist; otherwise it throws naming the first missing one. The inflate overloads inflate the
 * layout and delegate to bind, so every path to an instance passes those checks.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.PhoneCodeView;
import com.google.android.material.button.MaterialButton;

public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivBack;

  /**
   * The found view is assigned to this custom type without a check. A layout view of another class
   * under R.id.pcv therefore fails with ClassCastException inside bind.
   */
  @NonNull
  public final PhoneCodeView pcv;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameter order matches the order of the lookups in bind and of the call that builds the
   * instance.
   */
  private FragmentCodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView ivBack, @NonNull PhoneCodeView pcv, @NonNull TextView tvCountdown,
      @NonNull TextView tvError, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.pcv = pcv;
    this.tvCountdown = tvCountdown;
    this.tvError = tvError;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout parameters; addView attaches the view
    // when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if pcv is absent, btnConfirm and ivBack are found first, the break happens with id
    // equal to R.id.pcv, and tvCountdown, tvError and tvNumber are never searched.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pcv;
      PhoneCodeView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCodeBinding((LinearLayout) rootView, btnConfirm, ivBack, pcv, tvCountdown,
          tvError, tvNumber);
    }
    // The exception message is the literal prefix followed by the package:type/entry name, for
    // example one ending in :id/pcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
