/*
 * Binds the item_img_text_view layout, a CardView root with two required children, to final
 * fields. Every inflate path goes through bind, which also accepts a root inflated elsewhere.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

@SuppressWarnings("ALL")
public final class ItemImgTextViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root itself, the same object as rootView, so either reference reaches the card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemImgTextViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return is the card root; addView follows only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgTextViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches only beneath the root, so the root is cast here instead; another
    // root type throws ClassCastException.
    CardView cardView = (CardView) rootView;

    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemImgTextViewBinding((CardView) rootView, cardView, iv, tv);
    }
    // Reached only after a break, with id left on the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
