/*
 * Holds typed references to the dialog_file_search layout: a keyword EditText, a clear ImageView,
 * a result RecyclerView and two text views under a ConstraintLayout root. inflate creates the tree
 * and bind fills the fields. bind checks the five children in order and throws with the id's
 * resource name on the first one it cannot find, so a constructed binding always has all five.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogFileSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClear;

  /**
   * Only the view reference is stored here. This class never sets an adapter or a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvFileSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchTitle;

  private DialogFileSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etKeyword,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvFileSearchResult,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivClear = ivClear;
    this.rvFileSearchResult = rvFileSearchResult;
    this.tvCancel = tvCancel;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding because no parent is given. Adding getRoot() to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs as the search
    // base.
    View root = inflater.inflate(R.layout.dialog_file_search, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and only after inflation. It needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order of checks: etKeyword, ivClear, rvFileSearchResult, tvCancel, tvSearchTitle. If only
      // rvFileSearchResult is absent, the two earlier lookups pass and the error names
      // rvFileSearchResult.
      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvFileSearchResult;
      RecyclerView rvFileSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvFileSearchResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogFileSearchBinding((ConstraintLayout) rootView, etKeyword, ivClear,
          rvFileSearchResult, tvCancel, tvSearchTitle);
    }
    // Looks up the readable name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
