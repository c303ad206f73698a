/*
 * Gives typed access to the item_comment_content layout: a ConstraintLayout root with an avatar
 * image and three text views for content, date and user name. inflate produces the view tree and
 * passes it to bind, which looks up the four children in declaration order and throws at the first
 * gap. Because the constructor is private, every instance comes through bind with all four fields
 * non-null.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ItemCommentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentDate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the layout file are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. addView below performs the attach and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id = R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // For example, if ivUserAvatar is present but tvCommentContent is absent, id holds
      // R.id.tvCommentContent when the break is taken, and the message names that view.
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id = R.id.tvCommentContent);
      if (tvCommentContent == null) {
        break missingId;
      }

      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id = R.id.tvCommentDate);
      if (tvCommentDate == null) {
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, id = R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemCommentContentBinding((ConstraintLayout) rootView, ivUserAvatar,
          tvCommentContent, tvCommentDate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
