/*
 * Binds R.layout.item_article_order, whose LinearLayout root holds one MaterialButton, one
 * ImageView and eight TextViews, each exposed as a final field. inflate produces the tree and
 * hands it to bind, which fetches each child by id in field order. The binding is built only after
 * all ten children are found. The first failed lookup ends bind with a NullPointerException
 * carrying that id's resource name, so a partly filled binding is never returned.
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
import com.google.android.material.button.MaterialButton;

public final class ItemArticleOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOrderGoPay;

  @NonNull
  public final ImageView ivVipOrder;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderDelete;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderUserVipDes;

  /**
   * Eight of these parameters are consecutive TextViews, so the argument order in bind is all that
   * ties each field to its view; reordering that call would compile without error.
   */
  private ItemArticleOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOrderGoPay, @NonNull ImageView ivVipOrder,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderDelete,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderUserVipDes) {
    this.rootView = rootView;
    this.btnOrderGoPay = btnOrderGoPay;
    this.ivVipOrder = ivVipOrder;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderDelete = tvOrderDelete;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderUserVipDes = tvOrderUserVipDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemArticleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent for LayoutParams but does not attach. Attaching is done here only
   * when attachToParent is true, and that path requires a non-null parent.
   */
  @NonNull
  public static ItemArticleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_order_price is absent, the five lookups before it succeed. id then holds
   * R.id.tv_order_price, the break skips the return, and getResourceName turns that id into the
   * message suffix.
   */
  @NonNull
  public static ItemArticleOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_order_go_pay;
      MaterialButton btnOrderGoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderGoPay == null) {
        break missingId;
      }

      id = R.id.iv_vip_order;
      ImageView ivVipOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_delete;
      TextView tvOrderDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderUserVipDes;
      TextView tvOrderUserVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserVipDes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // when all ten children were found.
      return new ItemArticleOrderBinding((LinearLayout) rootView, btnOrderGoPay, ivVipOrder,
          tvOrderCode, tvOrderCopy, tvOrderDelete, tvOrderPrice, tvOrderStatus, tvOrderTime,
          tvOrderTitle, tvOrderUserVipDes);
    }
    // Reached only by a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
