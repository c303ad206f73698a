/*
 * Binds the item_statute_classification_level1_tag layout, a LinearLayout root, also exposed as
 * llItem, that holds an icon and a text view. bind looks up the image first and then the text. It
 * throws with the resource name of the first id not found.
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
 * 一级分类数据绑定类
 */
public final class ItemStatuteClassificationLevel1TagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassificationLevel1Tag;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvClassificationLevel1Tag;

  private ItemStatuteClassificationLevel1TagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassificationLevel1Tag, @NonNull LinearLayout llItem,
      @NonNull TextView tvClassificationLevel1Tag) {
    this.rootView = rootView;
    this.ivClassificationLevel1Tag = ivClassificationLevel1Tag;
    this.llItem = llItem;
    this.tvClassificationLevel1Tag = tvClassificationLevel1Tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatuteClassificationLevel1TagBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatuteClassificationLevel1TagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_statute_classification_level1_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatuteClassificationLevel1TagBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the code after this block can name exactly which view
    // was missing.
    missingId: {
      id = R.id.ivClassificationLevel1Tag;
      ImageView ivClassificationLevel1Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivClassificationLevel1Tag == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing ivClassificationLevel1Tag is reported
      // before any root type check, while a non-LinearLayout root fails with ClassCastException
      // before tvClassificationLevel1Tag is sought.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvClassificationLevel1Tag;
      TextView tvClassificationLevel1Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationLevel1Tag == null) {
        break missingId;
      }

      return new ItemStatuteClassificationLevel1TagBinding((LinearLayout) rootView,
          ivClassificationLevel1Tag, llItem, tvClassificationLevel1Tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
