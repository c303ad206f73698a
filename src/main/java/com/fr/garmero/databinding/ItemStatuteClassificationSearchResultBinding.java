/*
 * Binds the item_statute_classification_search_result layout: a LinearLayout root, also exposed as
 * container, holding a top frame, a status image and three text views for date, content and title.
 * inflate passes the new root to bind. bind checks five child ids in order and builds the holder
 * only when all exist; otherwise it throws with the resource name of the first missing one.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

/**
 * 法规分类搜索结果   数据绑定类
 */
public final class ItemStatuteClassificationSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root into both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvTitle;

  private ItemStatuteClassificationSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout flTop, @NonNull ImageView ivStatus,
      @NonNull TextView tvDate, @NonNull TextView tvItemContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flTop = flTop;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvItemContent = tvItemContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatuteClassificationSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatuteClassificationSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is done on the next line and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_statute_classification_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatuteClassificationSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first inside the block. A root that is not a LinearLayout throws
      // ClassCastException, which the label does not catch, so no missing-id message is produced.
      LinearLayout container = (LinearLayout) rootView;

      // Example: if tv_date is absent, fl_top and iv_status are found, then the block breaks with
      // id equal to R.id.tv_date. The message then carries that id's full resource name from
      // getResourceName.
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStatuteClassificationSearchResultBinding((LinearLayout) rootView, container,
          flTop, ivStatus, tvDate, tvItemContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
