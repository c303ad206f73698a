/*
 * Holds typed references into dialog_comment_input: an EditText plus cancel and publish text views
 * under a ConstraintLayout root. The constructor is private, so instances come only from the
 * static factories. inflate builds the tree and optionally attaches it, then bind checks every
 * required child and builds the instance. A single failed lookup ends bind with a
 * NullPointerException.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPublish;

  private DialogCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCommentInput, @NonNull TextView tvCancel, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etCommentInput = etCommentInput;
    this.tvCancel = tvCancel;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root carries
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    // The view is added after inflation rather than through inflate's own attach flag, which keeps
    // the returned value the layout's root. A null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run etCommentInput, tvCancel, then tvPublish. If only tvPublish is absent, the first
    // two succeed and id ends as R.id.tvPublish for the message.
    missingId: {
      id = R.id.etCommentInput;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      return new DialogCommentInputBinding((ConstraintLayout) rootView, etCommentInput, tvCancel,
          tvPublish);
    }
    // Only reached by a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
