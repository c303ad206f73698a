/*
 * Binds the item_collect layout, a RelativeLayout root with an image view and two text views.
 * inflate creates the tree and hands it to bind, which resolves iv_collect, tv_date and tv_name in
 * order. All three must be present, or a NullPointerException names the first missing one. Fields
 * are final and set once in the private constructor.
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

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemCollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attachment happens in addView below, which needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The inline assignment keeps id in step with the lookup, so the thrown message names the
      // view that was not found.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id = R.id.iv_collect);
      if (ivCollect == null) {
        break missingId;
      }

      TextView tvDate = ViewBindings.findChildViewById(rootView, id = R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, id = R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so a non-RelativeLayout root raises ClassCastException only
      // after every child was found.
      return new ItemCollectBinding((RelativeLayout) rootView, ivCollect, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
