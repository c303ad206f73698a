/*
 * Binds the item_mine_feedback layout: a ConstraintLayout root with six required children,
 * including an ExpandableTextView from the app's widget package. inflate builds the tree and hands
 * its root to bind, which looks up each child once so callers read fields instead of searching
 * again.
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
import com.fr.garmero.widget.ExpandableTextView;

@SuppressWarnings("ALL")
public final class ItemMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Typed as the app's ExpandableTextView; a view of another class under tvAnswerContent fails the
   * cast on assignment with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvAnswerContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so any view class carrying vLineBottom passes.
   */
  @NonNull
  public final View vLineBottom;

  private ItemMineFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvAnswer, @NonNull ExpandableTextView tvAnswerContent,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAnswer = tvAnswer;
    this.tvAnswerContent = tvAnswerContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no LayoutParams from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root for bind; a non-null parent only supplies
    // LayoutParams, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFeedbackBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // Six lookups run top to bottom and stop at the first null; if tvDate and vLineBottom are
      // both absent, id stays at tvDate and the message names it.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerContent;
      ExpandableTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all six children resolve.
      return new ItemMineFeedbackBinding((ConstraintLayout) rootView, ivDelete, tvAnswer,
          tvAnswerContent, tvDate, tvTitle, vLineBottom);
    }
    // getResourceName converts the stored int into a package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
