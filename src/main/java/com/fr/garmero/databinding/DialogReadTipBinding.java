/*
 * Wraps the dialog_read_tip layout so callers get typed, non-null handles to its two
 * MaterialButtons, its close ImageView and its tip TextView without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. Only bind calls the private
 * constructor, and it can also be used on a root inflated elsewhere. The binding holds nothing but
 * final view references, so an instance stays usable for as long as those views live.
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

public final class DialogReadTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMember;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip;

  private DialogReadTipBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnMember, @NonNull MaterialButton btnPay,
      @NonNull ImageView ivClose, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnMember = btnMember;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent only to build the
    // root's layout params; attaching is left to the explicit addView below, so the root is added
    // to the parent at most once.
    View root = inflater.inflate(R.layout.dialog_read_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: a lookup that finds nothing breaks out with id
    // still holding that resource, so the code after the block can name exactly which view was
    // absent.
    missingId: {
      id = R.id.btn_member;
      MaterialButton btnMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMember == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      // Reaching this line means all four lookups succeeded; the cast requires the layout's root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new DialogReadTipBinding((RelativeLayout) rootView, btnMember, btnPay, ivClose, tvTip);
    }
    // For example, if btn_pay is absent, id equals R.id.btn_pay here, and the message carries its
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
