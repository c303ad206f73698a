/*
 * Binds dialog_comment_content, whose ConstraintLayout root holds a RecyclerView and two text
 * views, to final fields. inflate creates the tree without attaching it, optionally adds it to the
 * given parent, then hands it to bind. bind looks up the three children in field order and either
 * builds the binding or throws, naming the first absent id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogCommentContentBinding implements ViewBinding {
  /**
   * Private root, exposed as a ConstraintLayout through the covariant getRoot override.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCommentContent;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentInput;

  private DialogCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommentContent, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentInput) {
    this.rootView = rootView;
    this.rvCommentContent = rvCommentContent;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentInput = tvCommentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to that parent, while the
    // returned view stays the layout root itself.
    View root = inflater.inflate(R.layout.dialog_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With rvCommentContent present but tvCommentContent missing, id holds R.id.tvCommentContent
    // at the break, so tvCommentInput is never looked up and the exception names tvCommentContent.
    missingId: {
      id = R.id.rvCommentContent;
      RecyclerView rvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentInput;
      TextView tvCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view NullPointerException.
      return new DialogCommentContentBinding((ConstraintLayout) rootView, rvCommentContent,
          tvCommentContent, tvCommentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
