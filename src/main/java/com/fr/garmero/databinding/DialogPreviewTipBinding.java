/*
 * Binds the dialog_preview_tip layout: a RelativeLayout root with two MaterialButtons, an
 * ImageView and a TextView. bind fetches the four children by id. The constructor, reachable only
 * from bind, stores them with the root, so a built instance has no null fields. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the new view.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPreviewTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MaterialButton comes from the Material Components library; the layout must declare that type,
   * or a subclass of it, under btn_continue.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip;

  private DialogPreviewTipBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnKnow,
      @NonNull ImageView ivClose, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnKnow = btnKnow;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of this layout must be a RelativeLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.dialog_preview_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewTipBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view among btn_continue, btn_know, iv_close and tv_tip ends the search, and
    // the views after it are not checked.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_know;
      MaterialButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogPreviewTipBinding((RelativeLayout) rootView, btnContinue, btnKnow, ivClose,
          tvTip);
    }
    // The name is resolved through the root view's own Resources, that is, those of the context it
    // was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
