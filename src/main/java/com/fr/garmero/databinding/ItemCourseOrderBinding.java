/*
 * Gives typed access to every view of the item_course_order layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * twenty-one child views by id in a fixed order, then passes them and the root, cast to
 * LinearLayout, to the private constructor. If any lookup comes back null, bind stops at that view
 * and throws a NullPointerException naming its resource, so every public field of a returned
 * binding is non-null.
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

/**
 * Only bind can create instances, because the constructor is private. All fields are final, so
 * each binding keeps the same view references for its whole life.
 */
public final class ItemCourseOrderBinding implements ViewBinding {
  /**
   * The top LinearLayout of the item. It stays private and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderIcon;

  @NonNull
  public final ImageView ivVipOrder;

  @NonNull
  public final LinearLayout llTiaozhan;

  @NonNull
  public final LinearLayout llTuangou;

  @NonNull
  public final LinearLayout llTuangouImages;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final LinearLayout llYaoqingImages;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderDelete;

  @NonNull
  public final TextView tvOrderGoPay;

  @NonNull
  public final TextView tvOrderLecturer;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvTiaozanInfo;

  @NonNull
  public final TextView tvTiaozanStatus;

  @NonNull
  public final TextView tvTuangouInfo;

  @NonNull
  public final TextView tvYaoqingInfo;

  /**
   * Stores the views exactly as bind passes them and runs no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private ItemCourseOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderIcon,
      @NonNull ImageView ivVipOrder, @NonNull LinearLayout llTiaozhan,
      @NonNull LinearLayout llTuangou, @NonNull LinearLayout llTuangouImages,
      @NonNull LinearLayout llYaoqing, @NonNull LinearLayout llYaoqingImages,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderDelete,
      @NonNull TextView tvOrderGoPay, @NonNull TextView tvOrderLecturer,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvResourceType,
      @NonNull TextView tvTiaozanInfo, @NonNull TextView tvTiaozanStatus,
      @NonNull TextView tvTuangouInfo, @NonNull TextView tvYaoqingInfo) {
    this.rootView = rootView;
    this.ivOrderIcon = ivOrderIcon;
    this.ivVipOrder = ivVipOrder;
    this.llTiaozhan = llTiaozhan;
    this.llTuangou = llTuangou;
    this.llTuangouImages = llTuangouImages;
    this.llYaoqing = llYaoqing;
    this.llYaoqingImages = llYaoqingImages;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderDelete = tvOrderDelete;
    this.tvOrderGoPay = tvOrderGoPay;
    this.tvOrderLecturer = tvOrderLecturer;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
    this.tvResourceType = tvResourceType;
    this.tvTiaozanInfo = tvTiaozanInfo;
    this.tvTiaozanStatus = tvTiaozanStatus;
    this.tvTuangouInfo = tvTuangouInfo;
    this.tvYaoqingInfo = tvYaoqingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static ItemCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater give the root layout
    // params that suit parent, and leaves the actual attaching to the next step.
    View root = inflater.inflate(R.layout.item_course_order, parent, false);
    if (attachToParent) {
      // The view added here is the same object the returned binding exposes through getRoot.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. rootView must be a LinearLayout; otherwise the cast in the
   * constructor call throws ClassCastException, but only after all twenty-one lookups have
   * succeeded.
   */
  @NonNull
  public static ItemCourseOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.iv_order_icon;
      // The lookups run in this order, so when several views are absent the error names the
      // earliest, for example iv_order_icon rather than tv_order_code.
      ImageView ivOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_order;
      ImageView ivVipOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivVipOrder == null) {
        break missingId;
      }

      id = R.id.ll_tiaozhan;
      LinearLayout llTiaozhan = ViewBindings.findChildViewById(rootView, id);
      if (llTiaozhan == null) {
        break missingId;
      }

      id = R.id.ll_tuangou;
      LinearLayout llTuangou = ViewBindings.findChildViewById(rootView, id);
      if (llTuangou == null) {
        break missingId;
      }

      id = R.id.ll_tuangou_images;
      LinearLayout llTuangouImages = ViewBindings.findChildViewById(rootView, id);
      if (llTuangouImages == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing;
      LinearLayout llYaoqing = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqing == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing_images;
      LinearLayout llYaoqingImages = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqingImages == null) {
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

      id = R.id.tv_order_go_pay;
      TextView tvOrderGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoPay == null) {
        break missingId;
      }

      id = R.id.tv_order_lecturer;
      TextView tvOrderLecturer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLecturer == null) {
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

      id = R.id.tv_resource_type;
      TextView tvResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceType == null) {
        break missingId;
      }

      id = R.id.tv_tiaozan_info;
      TextView tvTiaozanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaozanInfo == null) {
        break missingId;
      }

      id = R.id.tv_tiaozan_status;
      TextView tvTiaozanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaozanStatus == null) {
        break missingId;
      }

      id = R.id.tv_tuangou_info;
      TextView tvTuangouInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTuangouInfo == null) {
        break missingId;
      }

      id = R.id.tv_yaoqing_info;
      TextView tvYaoqingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoqingInfo == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-one lookups returned a non-null view.
      return new ItemCourseOrderBinding((LinearLayout) rootView, ivOrderIcon, ivVipOrder,
          llTiaozhan, llTuangou, llTuangouImages, llYaoqing, llYaoqingImages, tvOrderCode,
          tvOrderCopy, tvOrderDelete, tvOrderGoPay, tvOrderLecturer, tvOrderPrice, tvOrderStatus,
          tvOrderTime, tvOrderTitle, tvResourceType, tvTiaozanInfo, tvTiaozanStatus, tvTuangouInfo,
          tvYaoqingInfo);
    }
    // Turns the numeric id into its package:type/entry name. For example, if tv_order_price was
    // the first absent view, the message ends in id/tv_order_price.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. It means the view tree does
    // not contain an id this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
