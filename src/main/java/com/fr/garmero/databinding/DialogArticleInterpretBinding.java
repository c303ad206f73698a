/*
 * Binds R.layout.dialog_article_interpret: a ConstraintLayout root holding a RecyclerView and a
 * title TextView. Both inflate overloads end in bind. bind looks up the list first and then the
 * title, throwing on the first one missing.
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

public final class DialogArticleInterpretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view is only located here; its adapter and layout manager are not set by the binding.
   */
  @NonNull
  public final RecyclerView rvArticleInterpret;

  @NonNull
  public final TextView tvArticleInterpretTitle;

  private DialogArticleInterpretBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticleInterpret, @NonNull TextView tvArticleInterpretTitle) {
    this.rootView = rootView;
    this.rvArticleInterpret = rvArticleInterpret;
    this.tvArticleInterpretTitle = tvArticleInterpretTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleInterpretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout params; attachment happens through addView
    // below when requested.
    View root = inflater.inflate(R.layout.dialog_article_interpret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleInterpretBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. If both views are missing, the
    // message names rvArticleInterpret, because it is checked first.
    missingId: {
      id = R.id.rvArticleInterpret;
      RecyclerView rvArticleInterpret = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleInterpret == null) {
        break missingId;
      }

      id = R.id.tvArticleInterpretTitle;
      TextView tvArticleInterpretTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleInterpretTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast here throws ClassCastException for a
      // non-ConstraintLayout root.
      return new DialogArticleInterpretBinding((ConstraintLayout) rootView, rvArticleInterpret,
          tvArticleInterpretTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
