/*
 * Wraps the item_label layout: a RelativeLayout root holding a TagFlowLayout, an image view, a
 * text view and a plain View, all required. bind resolves them in declaration order and returns a
 * fully populated instance or throws naming the first absent id.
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
import com.fr.utils.flowlayout_lib.TagFlowLayout;

@SuppressWarnings("ALL")
public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the TagFlowLayout from the flowlayout library package; the lookup result is cast to
   * it, so a different view class under flow_layout_sub throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowLayoutSub;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvName;

  /**
   * Only typed as View, so any view class with v_root_line satisfies it.
   */
  @NonNull
  public final View vRootLine;

  private ItemLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flowLayoutSub, @NonNull ImageView ivExpand, @NonNull TextView tvName,
      @NonNull View vRootLine) {
    this.rootView = rootView;
    this.flowLayoutSub = flowLayoutSub;
    this.ivExpand = ivExpand;
    this.tvName = tvName;
    this.vRootLine = vRootLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the inflater returns the item root; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // The flow layout is checked first; if it and tv_name are both missing, only flow_layout_sub
      // appears in the message.
      id = R.id.flow_layout_sub;
      TagFlowLayout flowLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSub == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_root_line;
      View vRootLine = ViewBindings.findChildViewById(rootView, id);
      if (vRootLine == null) {
        break missingId;
      }

      // Reached only when all four children were found, so no field is null.
      return new ItemLabelBinding((RelativeLayout) rootView, flowLayoutSub, ivExpand, tvName,
          vRootLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
