/*
 * Binds the dialog_push_tip layout, whose root is a CardView containing a Button, an ImageView and
 * two TextViews. inflate creates the tree, and bind resolves btnGoOpen, ivTop, tvDescContent and
 * tvTipTitle in that order. bind constructs the binding only if all four are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogPushTipBinding implements ViewBinding {
  /**
   * Typed as CardView so that getRoot gives callers the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGoOpen;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvTipTitle;

  private DialogPushTipBinding(@NonNull CardView rootView, @NonNull Button btnGoOpen,
      @NonNull ImageView ivTop, @NonNull TextView tvDescContent, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnGoOpen = btnGoOpen;
    this.ivTop = ivTop;
    this.tvDescContent = tvDescContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked for, is done by the addView
    // call below, and only then.
    View root = inflater.inflate(R.layout.dialog_push_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error path can name whichever view was not
      // found.
      id = R.id.btnGoOpen;
      Button btnGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOpen == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvDescContent;
      TextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The CardView cast succeeds only when the root of the supplied view is a CardView, even
      // though all four children were already found.
      return new DialogPushTipBinding((CardView) rootView, btnGoOpen, ivTop, tvDescContent,
          tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
