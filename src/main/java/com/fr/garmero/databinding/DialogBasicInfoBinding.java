/*
 * Binds the views of the dialog_basic_info layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind finds the
 * divider and seven text views under that root and builds the instance through the private
 * constructor. bind is public, so it can also be called directly on a view inflated elsewhere. An
 * instance holds only the references it was built with and never changes them, so it stays tied to
 * that one view tree.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogBasicInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView tvBasicInfo;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEffective;

  @NonNull
  public final AppCompatTextView tvEffectiveTime;

  @NonNull
  public final AppCompatTextView tvEnactTime;

  @NonNull
  public final AppCompatTextView tvEnactUnit;

  @NonNull
  public final AppCompatTextView tvLawHierarchy;

  private DialogBasicInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull AppCompatTextView tvBasicInfo, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEffective, @NonNull AppCompatTextView tvEffectiveTime,
      @NonNull AppCompatTextView tvEnactTime, @NonNull AppCompatTextView tvEnactUnit,
      @NonNull AppCompatTextView tvLawHierarchy) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.tvBasicInfo = tvBasicInfo;
    this.tvCancel = tvCancel;
    this.tvEffective = tvEffective;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvEnactTime = tvEnactTime;
    this.tvEnactUnit = tvEnactUnit;
    this.tvLawHierarchy = tvLawHierarchy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below lets the parent supply layout params during
    // inflation while the caller decides whether to attach. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was tried, so
    // the code after it can name that view. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      AppCompatTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      AppCompatTextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      AppCompatTextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_enact_time;
      AppCompatTextView tvEnactTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnactTime == null) {
        break missingId;
      }

      id = R.id.tv_enact_unit;
      AppCompatTextView tvEnactUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnactUnit == null) {
        break missingId;
      }

      id = R.id.tv_law_hierarchy;
      AppCompatTextView tvLawHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (tvLawHierarchy == null) {
        break missingId;
      }

      return new DialogBasicInfoBinding((ConstraintLayout) rootView, dividerLine, tvBasicInfo,
          tvCancel, tvEffective, tvEffectiveTime, tvEnactTime, tvEnactUnit, tvLawHierarchy);
    }
    // For example, if only tv_cancel is absent, the five lookups after it never run and the
    // message carries the resource name of tv_cancel in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
