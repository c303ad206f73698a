/*
 * Binds the item_status_child_sort layout, a LinearLayout root that is also exposed as llItem and
 * holds one text view for a child tag. inflate passes the new root to bind, which returns the
 * holder or throws naming the missing id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

/**
 * 状态  子分类  数据绑定类
 */
public final class ItemStatusChildSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvChildTag;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private ItemStatusChildSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvChildTag) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvChildTag = tvChildTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusChildSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusChildSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it is added to on the next line, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_status_child_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusChildSortBinding bind(@NonNull View rootView) {
    // The root itself becomes llItem, so rootView and llItem always refer to the same object.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // There is only one lookup. If tvChildTag is absent the block exits with id still
    // R.id.tvChildTag, and that id's resource name goes into the exception message.
    missingId: {
      id = R.id.tvChildTag;
      TextView tvChildTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTag == null) {
        break missingId;
      }

      return new ItemStatusChildSortBinding((LinearLayout) rootView, llItem, tvChildTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
