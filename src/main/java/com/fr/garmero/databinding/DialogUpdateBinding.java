/*
 * Gives typed access to the five child views of the dialog_update layout. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up every required child in a fixed order
 * and calls the private constructor only when all are found, so a built instance never holds a
 * null view.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionNumber;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVersionNumber) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionNumber = tvNewVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added with addView, so the method returns this
    // layout's own root while the parent still supplies layout params; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The block is left at the first null, so if several views are missing only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersionNumber;
      TextView tvNewVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionNumber == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds and throws ClassCastException when the root
      // is not a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, btnUpdate, ivClose, tvDesc,
          tvNewVersion, tvNewVersionNumber);
    }
    // Example: with tv_desc absent, id still holds R.id.tv_desc and the message reads "Missing
    // required view with ID: com.fr.garmero:id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
