/*
 * Binds the activity_mine_msg layout: a LinearLayout root holding a FrameLayout, a RecyclerView
 * and two TextViews, all required. inflate produces the view tree and calls bind. bind searches
 * below the root for each id and either builds the instance or throws at the first view it cannot
 * find.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ActivityMineMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView rvMineMsg;

  @NonNull
  public final TextView tvClearUnRead;

  @NonNull
  public final TextView tvMsgSetting;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityMineMsgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull RecyclerView rvMineMsg, @NonNull TextView tvClearUnRead,
      @NonNull TextView tvMsgSetting) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.rvMineMsg = rvMineMsg;
    this.tvClearUnRead = tvClearUnRead;
    this.tvMsgSetting = tvMsgSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call, and parent, if non-null, only informs
    // the layout params. attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMsgBinding bind(@NonNull View rootView) {
    int id;
    // The break carries control past the return while id still names the view that failed. For
    // example, id is R.id.tvClearUnRead when flBack and rvMineMsg were found but it was not.
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.rvMineMsg;
      RecyclerView rvMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMineMsg == null) {
        break missingId;
      }

      id = R.id.tvClearUnRead;
      TextView tvClearUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvClearUnRead == null) {
        break missingId;
      }

      id = R.id.tvMsgSetting;
      TextView tvMsgSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSetting == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new ActivityMineMsgBinding((LinearLayout) rootView, flBack, rvMineMsg, tvClearUnRead,
          tvMsgSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
