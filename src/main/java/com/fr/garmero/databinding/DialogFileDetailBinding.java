/*
 * Binds the dialog_file_detail layout to typed fields: a ConstraintLayout root, two
 * AppCompatTextView views and eight TextView views. The inflate overloads create the view tree and
 * delegate to bind. bind resolves all ten children in a fixed order before constructing the
 * instance, so a built binding never holds a null view. If any child is missing, no instance is
 * created and a NullPointerException reports that child's id name.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogFileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, like tvTitle, while the other eight text fields are plain
   * TextView. It is found under the id tv_cancel, not tvCancel, so the error message would show
   * tv_cancel.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvKeyFileDate;

  @NonNull
  public final TextView tvKeyFileName;

  @NonNull
  public final TextView tvKeyFileSize;

  @NonNull
  public final TextView tvKeyFileType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is its only caller in this class. A new field therefore also needs a matching
   * lookup in bind, in the same argument position.
   */
  private DialogFileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvFileDate,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileType,
      @NonNull TextView tvKeyFileDate, @NonNull TextView tvKeyFileName,
      @NonNull TextView tvKeyFileSize, @NonNull TextView tvKeyFileType,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvKeyFileDate = tvKeyFileDate;
    this.tvKeyFileName = tvKeyFileName;
    this.tvKeyFileSize = tvKeyFileSize;
    this.tvKeyFileType = tvKeyFileType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument. Both inflate paths return a
    // binding whose root is the layout's top view.
    return rootView;
  }

  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the dialog_file_detail top view itself, which
    // bind then expects.
    View root = inflater.inflate(R.layout.dialog_file_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating. A null parent combined with attachToParent true
      // is outside this method's contract.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ten lookups run in constructor-argument order, and the first null ends the block with id
      // still holding that view's id. For example, if tvCancel, tvFileDate and tvFileName are
      // found but tvFileSize is absent, id stays R.id.tvFileSize and the six later ids are never
      // checked.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tvKeyFileDate;
      TextView tvKeyFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyFileDate == null) {
        break missingId;
      }

      id = R.id.tvKeyFileName;
      TextView tvKeyFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyFileName == null) {
        break missingId;
      }

      id = R.id.tvKeyFileSize;
      TextView tvKeyFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyFileSize == null) {
        break missingId;
      }

      id = R.id.tvKeyFileType;
      TextView tvKeyFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyFileType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The int behind R.id.tvTitle is the same wherever that id name is used. Searching below
      // this rootView keeps the match inside this layout's tree. The result is typed
      // AppCompatTextView, so a different widget class under that id fails the cast.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a missing child is reported before a wrong
      // root type would be.
      return new DialogFileDetailBinding((ConstraintLayout) rootView, tvCancel, tvFileDate,
          tvFileName, tvFileSize, tvFileType, tvKeyFileDate, tvKeyFileName, tvKeyFileSize,
          tvKeyFileType, tvTitle);
    }
    // The resource name, not the raw int, goes into the message, which makes the absent view
    // identifiable from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
