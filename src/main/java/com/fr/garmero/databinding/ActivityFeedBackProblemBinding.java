/*
 * Gives typed access to the seventeen child views of the activity_feed_back_problem layout, among
 * them two AppCompatEditText inputs, a RecyclerView and a submit button. inflate builds the tree
 * from that layout and passes the root to bind; a caller can also hand bind a root that is already
 * inflated. bind finds each child by id in field order and builds the binding only after all of
 * them are found. Any absent id makes bind throw NullPointerException, so a returned binding never
 * has a null field. Instances cannot change afterwards, since every field is final.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class ActivityFeedBackProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clFeedbackInfo;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatEditText etContactTel;

  @NonNull
  public final AppCompatEditText etProblem;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFeedBackBadge;

  /**
   * Typed ConstraintLayout despite its prefix, so the layout must declare this id on a
   * ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flMineFeedBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMineFeedBack;

  @NonNull
  public final RecyclerView rvUploadImg;

  /**
   * A plain TextView, unlike the AppCompatTextView fields next to it. The view in the layout must
   * be assignable to whichever type is declared here.
   */
  @NonNull
  public final TextView tvConsumerTel;

  @NonNull
  public final AppCompatTextView tvContactTel;

  @NonNull
  public final TextView tvFeedBackBadge;

  @NonNull
  public final AppCompatTextView tvProblemDesc;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUploadImg;

  /**
   * Assigns each found view to its field once. There are no setters, so the view set stays fixed
   * for the binding's life.
   */
  private ActivityFeedBackProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout clFeedbackInfo,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatEditText etContactTel,
      @NonNull AppCompatEditText etProblem, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flFeedBackBadge, @NonNull ConstraintLayout flMineFeedBack,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivMineFeedBack,
      @NonNull RecyclerView rvUploadImg, @NonNull TextView tvConsumerTel,
      @NonNull AppCompatTextView tvContactTel, @NonNull TextView tvFeedBackBadge,
      @NonNull AppCompatTextView tvProblemDesc, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvUploadImg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clFeedbackInfo = clFeedbackInfo;
    this.clToolbar = clToolbar;
    this.etContactTel = etContactTel;
    this.etProblem = etProblem;
    this.flBack = flBack;
    this.flFeedBackBadge = flFeedBackBadge;
    this.flMineFeedBack = flMineFeedBack;
    this.ivBack = ivBack;
    this.ivMineFeedBack = ivMineFeedBack;
    this.rvUploadImg = rvUploadImg;
    this.tvConsumerTel = tvConsumerTel;
    this.tvContactTel = tvContactTel;
    this.tvFeedBackBadge = tvFeedBackBadge;
    this.tvProblemDesc = tvProblemDesc;
    this.tvTip = tvTip;
    this.tvUploadImg = tvUploadImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override, so callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching: the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate LayoutParams for the root
    // without adding it. This call therefore returns the layout's root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_feed_back_problem, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since addView is called on it
      // unguarded.
      parent.addView(root);
    }
    // A layout missing a required id fails here, even though the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent one decides the message. For example, if
      // both etProblem and tvTip are missing, id still equals R.id.etProblem at the break, so the
      // error names etProblem only.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_feedback_info;
      ConstraintLayout clFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.etContactTel;
      // An EditText or other widget under this id that is not an AppCompatEditText throws
      // ClassCastException on this assignment, before the null check.
      AppCompatEditText etContactTel = ViewBindings.findChildViewById(rootView, id);
      if (etContactTel == null) {
        break missingId;
      }

      id = R.id.etProblem;
      AppCompatEditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flFeedBackBadge;
      FrameLayout flFeedBackBadge = ViewBindings.findChildViewById(rootView, id);
      if (flFeedBackBadge == null) {
        break missingId;
      }

      id = R.id.flMineFeedBack;
      ConstraintLayout flMineFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (flMineFeedBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMineFeedBack;
      ImageView ivMineFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMineFeedBack == null) {
        break missingId;
      }

      id = R.id.rvUploadImg;
      RecyclerView rvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImg == null) {
        break missingId;
      }

      id = R.id.tvConsumerTel;
      TextView tvConsumerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerTel == null) {
        break missingId;
      }

      id = R.id.tvContactTel;
      AppCompatTextView tvContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTel == null) {
        break missingId;
      }

      id = R.id.tvFeedBackBadge;
      TextView tvFeedBackBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackBadge == null) {
        break missingId;
      }

      id = R.id.tvProblemDesc;
      AppCompatTextView tvProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUploadImg;
      AppCompatTextView tvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImg == null) {
        break missingId;
      }

      // Reached only when all seventeen views are found. The root cast requires a ConstraintLayout
      // root and throws ClassCastException for any other root type.
      return new ActivityFeedBackProblemBinding((ConstraintLayout) rootView, btnSubmit,
          clFeedbackInfo, clToolbar, etContactTel, etProblem, flBack, flFeedBackBadge,
          flMineFeedBack, ivBack, ivMineFeedBack, rvUploadImg, tvConsumerTel, tvContactTel,
          tvFeedBackBadge, tvProblemDesc, tvTip, tvUploadImg);
    }
    // getResourceName gives package, type and entry, e.g. "com.fr.garmero:id/etProblem",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
