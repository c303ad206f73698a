/*
 * Turns the activity_detail layout into typed references. The layout has a LinearLayout root with
 * three image views, an llAudio container, a SeekBar with two TextViews, a toolbar and a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind finds nine children by ID
 * in a fixed order and wraps them in a new instance, or throws naming the first absent ID.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvDuration;

  /**
   * Looked up by the ID web_content and typed as a plain FrameLayout, so bind checks only that the
   * container exists.
   */
  @NonNull
  public final FrameLayout webContent;

  /**
   * Private, so each instance comes from bind with all nine child fields non-null.
   */
  private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull LinearLayout llAudio,
      @NonNull SeekBar seekBar, @NonNull Toolbar toolbarSearch, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvDuration, @NonNull FrameLayout webContent) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llAudio = llAudio;
    this.seekBar = seekBar;
    this.toolbarSearch = toolbarSearch;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvDuration = tvDuration;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Adding is a separate step, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a break leaves the block it still holds the ID
    // that came back null.
    int id;
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The layout IDs toolbar_search and web_content use underscores, while their fields use
      // camel-case names. Keep this in mind when searching the layout for a field.
      id = R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.web_content;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Casting after all nine lookups means a missing child is reported first. Only a complete
      // tree whose root is not a LinearLayout ends in ClassCastException.
      return new ActivityDetailBinding((LinearLayout) rootView, ivCollect, ivPlay, ivShare, llAudio,
          seekBar, toolbarSearch, tvCurrentPosition, tvDuration, webContent);
    }
    // For example, a layout without seekBar breaks after ivCollect through llAudio are found, and
    // the message carries the resource name for R.id.seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
