/*
 * Gives typed access to the views of the activity_feed_back layout, so callers need no lookups of
 * their own. Both inflate overloads build the tree from that layout and pass its root to bind. A
 * caller can also pass an already-inflated root straight to bind. bind finds all fourteen child
 * views by id in a fixed order, and only after every lookup succeeds does it call the private
 * constructor. So a returned binding never holds a null field, and a failed lookup throws instead
 * of yielding a partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable once built: every field is final, and the only constructor is private and called only
 * from bind.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final FrameLayout flNetworkError;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llErrorNetwork;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final FrameLayout webContent;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull ConstraintLayout clToolbar,
      @NonNull View dividerLine, @NonNull FrameLayout flBack, @NonNull FrameLayout flDesc,
      @NonNull FrameLayout flNetworkError, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llErrorNetwork, @NonNull RecyclerView rvContent,
      @NonNull View shadowView, @NonNull AppCompatTextView tvFeedback, @NonNull TextView tvResultCount,
      @NonNull TextView tvSort, @NonNull FrameLayout webContent) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.clToolbar = clToolbar;
    this.dividerLine = dividerLine;
    this.flBack = flBack;
    this.flDesc = flDesc;
    this.flNetworkError = flNetworkError;
    this.ivBack = ivBack;
    this.llErrorNetwork = llErrorNetwork;
    this.rvContent = rvContent;
    this.shadowView = shadowView;
    this.tvFeedback = tvFeedback;
    this.tvResultCount = tvResultCount;
    this.tvSort = tvSort;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached, and the inflater has no parent
    // from which to generate LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build LayoutParams for the root. Attaching happens by hand below,
    // so this call returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id fails inside bind, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRefresh;
      // The generic result is cast to the declared type on assignment. If the id belongs to a
      // widget of another class, this throws ClassCastException rather than the
      // NullPointerException below.
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flDesc;
      FrameLayout flDesc = ViewBindings.findChildViewById(rootView, id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.fl_network_error;
      FrameLayout flNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llErrorNetwork;
      LinearLayout llErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llErrorNetwork == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.web_content;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast needs rootView itself to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnRefresh, clToolbar,
          dividerLine, flBack, flDesc, flNetworkError, ivBack, llErrorNetwork, rvContent,
          shadowView, tvFeedback, tvResultCount, tvSort, webContent);
    }
    // id still holds the failed lookup, so the message names it, e.g. "Missing required view with
    // ID: com.fr.garmero:id/cl_toolbar". Callers that catch this must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding on this path, only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
