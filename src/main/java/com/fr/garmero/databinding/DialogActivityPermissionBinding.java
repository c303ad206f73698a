/*
 * Binds R.layout.dialog_activity_permission: a LinearLayoutCompat root holding two action
 * TextViews, a FrameLayout and three span TextViews. Both inflate overloads end in bind. bind
 * looks up all six children in a fixed order and either builds the binding or throws naming the
 * first id it could not find.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btAgree;

  /**
   * A container found by id under the root; the binding only exposes it, and what is placed inside
   * is decided by callers.
   */
  @NonNull
  public final FrameLayout frameWeb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSpan1;

  @NonNull
  public final TextView tvSpan2;

  @NonNull
  public final TextView tvSpan3;

  private DialogActivityPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btAgree, @NonNull FrameLayout frameWeb, @NonNull TextView tvCancel,
      @NonNull TextView tvSpan1, @NonNull TextView tvSpan2, @NonNull TextView tvSpan3) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.frameWeb = frameWeb;
    this.tvCancel = tvCancel;
    this.tvSpan1 = tvSpan1;
    this.tvSpan2 = tvSpan2;
    this.tvSpan3 = tvSpan3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view. For
    // example, if btAgree, frame_web and tvCancel exist but tvSpan1 does not, the message names
    // tvSpan1 and the later spans are never checked.
    missingId: {
      id = R.id.btAgree;
      TextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.frame_web;
      FrameLayout frameWeb = ViewBindings.findChildViewById(rootView, id);
      if (frameWeb == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSpan1;
      TextView tvSpan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpan1 == null) {
        break missingId;
      }

      id = R.id.tvSpan2;
      TextView tvSpan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpan2 == null) {
        break missingId;
      }

      id = R.id.tvSpan3;
      TextView tvSpan3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpan3 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so missing children are reported
      // before a wrong root type.
      return new DialogActivityPermissionBinding((LinearLayoutCompat) rootView, btAgree, frameWeb,
          tvCancel, tvSpan1, tvSpan2, tvSpan3);
    }
    // Reached only via a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
