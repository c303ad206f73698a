/*
 * Maps the activity_new_detail_content layout, a FrameLayout root, onto twenty-two required child
 * views: FrameLayouts, ConstraintLayouts, AppCompat image views, a MaterialButton, a TabLayout, a
 * ViewPager2, an AppCompatTextView and one plain View. inflate creates the tree and passes it to
 * bind. bind searches for each child in the order the fields are declared and builds the instance
 * only when all twenty-two exist; otherwise it throws with the name of the first one missing.
 * Because every field is final and non-null, code holding a binding can use any of these views
 * without a null check.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewDetailContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatImageView btnArrowRight;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ConstraintLayout clAboutLawInfo;

  @NonNull
  public final ConstraintLayout clDownloadSuccessTip;

  @NonNull
  public final ConstraintLayout clGoFeedBack;

  @NonNull
  public final ConstraintLayout clTopTouch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flNetworkError;

  @NonNull
  public final AppCompatImageView ivBasicInfo;

  @NonNull
  public final AppCompatImageView ivDownLoad;

  @NonNull
  public final AppCompatImageView ivFeedbackClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMenu;

  /**
   * Typed only as View, so the lookup in bind accepts whatever widget class sits at that id.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabAboutLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type (six
   * FrameLayouts, seven AppCompatImageViews, four ConstraintLayouts), so a swapped pair would
   * still compile and put the wrong view in a field.
   */
  private ActivityNewDetailContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull AppCompatImageView btnArrowRight,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnRefresh,
      @NonNull ConstraintLayout clAboutLawInfo, @NonNull ConstraintLayout clDownloadSuccessTip,
      @NonNull ConstraintLayout clGoFeedBack, @NonNull ConstraintLayout clTopTouch,
      @NonNull FrameLayout container, @NonNull FrameLayout flBack, @NonNull FrameLayout flFeedback,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flNetworkError,
      @NonNull AppCompatImageView ivBasicInfo, @NonNull AppCompatImageView ivDownLoad,
      @NonNull AppCompatImageView ivFeedbackClose, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivMenu, @NonNull View shadowView,
      @NonNull TabLayout tabAboutLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnArrowRight = btnArrowRight;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.clAboutLawInfo = clAboutLawInfo;
    this.clDownloadSuccessTip = clDownloadSuccessTip;
    this.clGoFeedBack = clGoFeedBack;
    this.clTopTouch = clTopTouch;
    this.container = container;
    this.flBack = flBack;
    this.flFeedback = flFeedback;
    this.flLoading = flLoading;
    this.flNetworkError = flNetworkError;
    this.ivBasicInfo = ivBasicInfo;
    this.ivDownLoad = ivDownLoad;
    this.ivFeedbackClose = ivFeedbackClose;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.shadowView = shadowView;
    this.tabAboutLayout = tabAboutLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the FrameLayout passed to bind, not the bottomContainer or container children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachToRoot false stops the inflater from
    // adding the tree. addView below does that when attachToParent is true, failing with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_new_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so on break id names the failing child. The order decides which
    // one is reported when several are absent: if both btnClose and ivMenu are missing, btnClose
    // is checked earlier and the message names it.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would not satisfy any lookup here.
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnArrowRight;
      AppCompatImageView btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Several ids here are snake_case while the fields are camelCase. The lookup goes only by
      // the R.id constant, so field names have no effect on which view is found.
      id = R.id.cl_about_law_info;
      ConstraintLayout clAboutLawInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAboutLawInfo == null) {
        break missingId;
      }

      id = R.id.clDownloadSuccessTip;
      ConstraintLayout clDownloadSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadSuccessTip == null) {
        break missingId;
      }

      id = R.id.clGoFeedBack;
      ConstraintLayout clGoFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (clGoFeedBack == null) {
        break missingId;
      }

      id = R.id.cl_top_touch;
      ConstraintLayout clTopTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTopTouch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_network_error;
      FrameLayout flNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_basic_info;
      AppCompatImageView ivBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicInfo == null) {
        break missingId;
      }

      id = R.id.ivDownLoad;
      AppCompatImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.ivFeedbackClose;
      AppCompatImageView ivFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tab_about_layout;
      TabLayout tabAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAboutLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup; reaching the return below means all twenty-two views were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise. The
      // remaining arguments follow the constructor's parameter order.
      return new ActivityNewDetailContentBinding((FrameLayout) rootView, bottomContainer,
          btnArrowRight, btnClose, btnRefresh, clAboutLawInfo, clDownloadSuccessTip, clGoFeedBack,
          clTopTouch, container, flBack, flFeedback, flLoading, flNetworkError, ivBasicInfo,
          ivDownLoad, ivFeedbackClose, ivImage, ivMenu, shadowView, tabAboutLayout, tvTitle,
          viewPager);
    }
    // getResourceName turns the id left by the break into a readable package:type/entry name that
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
