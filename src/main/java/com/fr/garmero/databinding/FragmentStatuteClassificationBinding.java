/*
 * Holds typed references to the views of the fragment_statute_classification layout so callers can
 * reach them without their own ID lookups. A binding is made either by inflate, which inflates the
 * layout and can add it to a parent, or by bind on a root that is already inflated; inflate always
 * ends in bind. bind looks up every required view in a fixed order and wraps the included
 * progress-bar layout in its own LayoutProgressBarBinding. It then passes the results to the
 * private constructor, which only stores them. If any lookup finds nothing, no binding is made and
 * a NullPointerException names the first missing ID.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.CaseNewFilterView;
import com.fr.garmero.widget.StickyScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and set once in the constructor, so an instance keeps pointing at
 * the views of the one root it was built from; binding another inflated copy of the layout needs a
 * new instance.
 */
public final class FragmentStatuteClassificationBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts the supplied root to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorRootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etLawTitle;

  @NonNull
  public final EditText etPunishNumber;

  @NonNull
  public final CaseNewFilterView filterView;

  @NonNull
  public final FrameLayout flClassificationLevel2More;

  @NonNull
  public final FrameLayout flClassificationMore;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flNoPermissionYet;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * Unlike the other fields, this holds a nested binding object, not a View; the views inside the
   * included progress-bar layout are reached through it.
   */
  @NonNull
  public final LayoutProgressBarBinding frProgressBar;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivContactAssistant;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivEndDataClear;

  @NonNull
  public final ImageView ivLawTitleClear;

  @NonNull
  public final ImageView ivLevel2ArrowDown;

  @NonNull
  public final ImageView ivOpenUnit;

  @NonNull
  public final ImageView ivPunishNumberClear;

  @NonNull
  public final ImageView ivStartDataClear;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout llCatalogue;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLawOfTitle;

  @NonNull
  public final LinearLayout llLawOfUnit;

  @NonNull
  public final LinearLayout llNoPermissionYet;

  @NonNull
  public final LinearLayout llPart1;

  /**
   * Declared as ConstraintLayout, while the other ll-prefixed fields are LinearLayouts, so code
   * using it gets the ConstraintLayout API.
   */
  @NonNull
  public final ConstraintLayout llPunishNumber;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final StickyScrollView nestScroll;

  @NonNull
  public final RelativeLayout rlEndTime;

  /**
   * Its type is LinearLayout; the field type, not the prefix shared with the RelativeLayout fields
   * around it, decides which methods callers can use.
   */
  @NonNull
  public final LinearLayout rlPullDownContainer;

  @NonNull
  public final RelativeLayout rlPunishNumber;

  @NonNull
  public final RelativeLayout rlRootFilterView;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final RecyclerView rvLevel1Tag;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TabLayout tabLevel2Tag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCatalogueName;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHLine;

  /**
   * Typed EditText, so its text can be read and edited like the et-prefixed fields.
   */
  @NonNull
  public final EditText tvLawUnit;

  @NonNull
  public final TextView tvPunishNumber;

  @NonNull
  public final TextView tvSearchResultNumber;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View viewPullDownBg;

  /**
   * Private, so instances come only from bind, directly or through inflate; it does no checks of
   * its own and relies on bind having already rejected any missing view. Parameter order must
   * match the argument order in bind exactly: many parameters share a type, so a swapped pair
   * would still compile but leave two fields pointing at each other's views.
   */
  private FragmentStatuteClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull CollapsingToolbarLayout collToolBar,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinatorRootView,
      @NonNull EditText etContent, @NonNull EditText etLawTitle, @NonNull EditText etPunishNumber,
      @NonNull CaseNewFilterView filterView, @NonNull FrameLayout flClassificationLevel2More,
      @NonNull FrameLayout flClassificationMore, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flNoPermissionYet, @NonNull FrameLayout flSearch,
      @NonNull LayoutProgressBarBinding frProgressBar, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivContactAssistant, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivEndDataClear, @NonNull ImageView ivLawTitleClear,
      @NonNull ImageView ivLevel2ArrowDown, @NonNull ImageView ivOpenUnit,
      @NonNull ImageView ivPunishNumberClear, @NonNull ImageView ivStartDataClear,
      @NonNull ImageView ivTag, @NonNull LinearLayout layoutMore, @NonNull LinearLayout llCatalogue,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLawOfTitle,
      @NonNull LinearLayout llLawOfUnit, @NonNull LinearLayout llNoPermissionYet,
      @NonNull LinearLayout llPart1, @NonNull ConstraintLayout llPunishNumber,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llTime,
      @NonNull StickyScrollView nestScroll, @NonNull RelativeLayout rlEndTime,
      @NonNull LinearLayout rlPullDownContainer, @NonNull RelativeLayout rlPunishNumber,
      @NonNull RelativeLayout rlRootFilterView, @NonNull RelativeLayout rlStartTime,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnit,
      @NonNull RecyclerView rvLevel1Tag, @NonNull RecyclerView rvSearchResult,
      @NonNull RecyclerView rvUnit, @NonNull TabLayout tabLevel2Tag, @NonNull Toolbar toolbar,
      @NonNull TextView tvCatalogueName, @NonNull TextView tvCompleteTitle,
      @NonNull TextView tvEmpty, @NonNull TextView tvEndDate, @NonNull TextView tvHLine,
      @NonNull EditText tvLawUnit, @NonNull TextView tvPunishNumber,
      @NonNull TextView tvSearchResultNumber, @NonNull TextView tvStartDate,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull View viewPullDownBg) {
    // The root is stored apart from the children because getRoot must return it to meet the
    // ViewBinding interface.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.collToolBar = collToolBar;
    this.container = container;
    this.coordinatorRootView = coordinatorRootView;
    this.etContent = etContent;
    this.etLawTitle = etLawTitle;
    this.etPunishNumber = etPunishNumber;
    this.filterView = filterView;
    this.flClassificationLevel2More = flClassificationLevel2More;
    this.flClassificationMore = flClassificationMore;
    this.flLoading = flLoading;
    this.flNoPermissionYet = flNoPermissionYet;
    this.flSearch = flSearch;
    // Receives the nested binding built in bind, so the View found under fr_progress_bar is not
    // kept directly in this class.
    this.frProgressBar = frProgressBar;
    this.ivArrowDown = ivArrowDown;
    this.ivContactAssistant = ivContactAssistant;
    this.ivContentClear = ivContentClear;
    this.ivEndDataClear = ivEndDataClear;
    this.ivLawTitleClear = ivLawTitleClear;
    this.ivLevel2ArrowDown = ivLevel2ArrowDown;
    this.ivOpenUnit = ivOpenUnit;
    this.ivPunishNumberClear = ivPunishNumberClear;
    this.ivStartDataClear = ivStartDataClear;
    this.ivTag = ivTag;
    this.layoutMore = layoutMore;
    this.llCatalogue = llCatalogue;
    this.llContent = llContent;
    this.llLawOfTitle = llLawOfTitle;
    this.llLawOfUnit = llLawOfUnit;
    this.llNoPermissionYet = llNoPermissionYet;
    this.llPart1 = llPart1;
    this.llPunishNumber = llPunishNumber;
    this.llRootView = llRootView;
    this.llTime = llTime;
    this.nestScroll = nestScroll;
    this.rlEndTime = rlEndTime;
    this.rlPullDownContainer = rlPullDownContainer;
    this.rlPunishNumber = rlPunishNumber;
    this.rlRootFilterView = rlRootFilterView;
    this.rlStartTime = rlStartTime;
    this.rlTitle = rlTitle;
    this.rlUnit = rlUnit;
    this.rvLevel1Tag = rvLevel1Tag;
    this.rvSearchResult = rvSearchResult;
    this.rvUnit = rvUnit;
    this.tabLevel2Tag = tabLevel2Tag;
    this.toolbar = toolbar;
    this.tvCatalogueName = tvCatalogueName;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvHLine = tvHLine;
    this.tvLawUnit = tvLawUnit;
    this.tvPunishNumber = tvPunishNumber;
    this.tvSearchResultNumber = tvSearchResultNumber;
    this.tvStartDate = tvStartDate;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewPullDownBg = viewPullDownBg;
  }

  /**
   * Returns the same instance on every call; the return type is narrowed to ConstraintLayout,
   * which the cast in bind guarantees holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has none to build the
   * root's layout parameters from, so layout_ attributes on the root take no effect until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static FragmentStatuteClassificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to the inflater so the root gets layout parameters matching
   * that parent type, whether or not it is attached. attachToParent true requires a non-null
   * parent: with null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentStatuteClassificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate with true returns the
    // parent rather than the inflated layout, and bind needs the layout's own root; attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_statute_classification, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind, so the views are already in the parent when the
      // lookups happen; the lookups search only under root, so attaching does not change what they
      // find.
      parent.addView(root);
    }
    // Any missing view makes this throw, so a layout inflated here that lacks a required ID never
    // yields a binding.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well; rootView must be a ConstraintLayout with each
   * required ID below it, otherwise the call throws instead of returning null.
   */
  @NonNull
  public static FragmentStatuteClassificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into a jump past the return: a break lands at
    // the code after the block, so that code runs only when some view was missing, and id still
    // holds the ID that failed. For example, if appBar and both buttons are found but collToolBar
    // is not, id equals R.id.collToolBar at the break and the message names that ID. Lookups after
    // the first failure are never tried, so only one missing view is reported per call.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the views under rootView, and its generic result is assigned
      // without a written cast; if the view with this ID exists but is not an AppBarLayout, the
      // implicit cast on assignment throws ClassCastException here rather than yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each following lookup repeats the same three steps: set id, look up, break on null;
      // setting id before the lookup is what keeps the error message matching the view that
      // failed.
      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.collToolBar;
      CollapsingToolbarLayout collToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorRootView;
      CoordinatorLayout coordinatorRootView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorRootView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_law_title;
      EditText etLawTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLawTitle == null) {
        break missingId;
      }

      id = R.id.et_punish_number;
      EditText etPunishNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPunishNumber == null) {
        break missingId;
      }

      id = R.id.filter_view;
      CaseNewFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.flClassificationLevel2More;
      FrameLayout flClassificationLevel2More = ViewBindings.findChildViewById(rootView, id);
      if (flClassificationLevel2More == null) {
        break missingId;
      }

      id = R.id.flClassificationMore;
      FrameLayout flClassificationMore = ViewBindings.findChildViewById(rootView, id);
      if (flClassificationMore == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flNoPermissionYet;
      FrameLayout flNoPermissionYet = ViewBindings.findChildViewById(rootView, id);
      if (flNoPermissionYet == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.fr_progress_bar;
      // Looked up as a plain View because only the nested binding, built from it just below, is
      // stored.
      View frProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frProgressBar == null) {
        break missingId;
      }
      // Building the nested binding inside the labeled block means it happens only after
      // fr_progress_bar was found and before the remaining lookups; it is built from this view,
      // not from rootView.
      LayoutProgressBarBinding binding_frProgressBar = LayoutProgressBarBinding.bind(frProgressBar);

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivContactAssistant;
      ImageView ivContactAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAssistant == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_end_data_clear;
      ImageView ivEndDataClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDataClear == null) {
        break missingId;
      }

      id = R.id.iv_law_title_clear;
      ImageView ivLawTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLawTitleClear == null) {
        break missingId;
      }

      id = R.id.ivLevel2ArrowDown;
      ImageView ivLevel2ArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2ArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_open_unit;
      ImageView ivOpenUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenUnit == null) {
        break missingId;
      }

      id = R.id.iv_punish_number_clear;
      ImageView ivPunishNumberClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPunishNumberClear == null) {
        break missingId;
      }

      id = R.id.iv_start_data_clear;
      ImageView ivStartDataClear = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDataClear == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.llCatalogue;
      LinearLayout llCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (llCatalogue == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLawOfTitle;
      LinearLayout llLawOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLawOfTitle == null) {
        break missingId;
      }

      id = R.id.llLawOfUnit;
      LinearLayout llLawOfUnit = ViewBindings.findChildViewById(rootView, id);
      if (llLawOfUnit == null) {
        break missingId;
      }

      id = R.id.llNoPermissionYet;
      LinearLayout llNoPermissionYet = ViewBindings.findChildViewById(rootView, id);
      if (llNoPermissionYet == null) {
        break missingId;
      }

      id = R.id.llPart1;
      LinearLayout llPart1 = ViewBindings.findChildViewById(rootView, id);
      if (llPart1 == null) {
        break missingId;
      }

      // The found view must be a ConstraintLayout to pass this assignment; the ll prefix plays no
      // part in the check.
      id = R.id.llPunishNumber;
      ConstraintLayout llPunishNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPunishNumber == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      // StickyScrollView is a project widget, so the view under nestScroll in the layout must be
      // that class or a subclass for the implicit cast to pass.
      StickyScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.rlEndTime;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_pull_down_container;
      // Assigned to a LinearLayout, so the element under rl_pull_down_container must be a
      // LinearLayout or a subclass.
      LinearLayout rlPullDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPullDownContainer == null) {
        break missingId;
      }

      id = R.id.rlPunishNumber;
      RelativeLayout rlPunishNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPunishNumber == null) {
        break missingId;
      }

      id = R.id.rlRootFilterView;
      RelativeLayout rlRootFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootFilterView == null) {
        break missingId;
      }

      id = R.id.rlStartTime;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlUnit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.rvLevel1Tag;
      RecyclerView rvLevel1Tag = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel1Tag == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tabLevel2Tag;
      TabLayout tabLevel2Tag = ViewBindings.findChildViewById(rootView, id);
      if (tabLevel2Tag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCatalogueName;
      TextView tvCatalogueName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogueName == null) {
        break missingId;
      }

      id = R.id.tvCompleteTitle;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvHLine;
      TextView tvHLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHLine == null) {
        break missingId;
      }

      id = R.id.tvLawUnit;
      // Assigned to EditText; a plain TextView under tvLawUnit would fail the implicit cast here,
      // since EditText is the subclass.
      EditText tvLawUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLawUnit == null) {
        break missingId;
      }

      id = R.id.tvPunishNumber;
      TextView tvPunishNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishNumber == null) {
        break missingId;
      }

      id = R.id.tvSearchResultNumber;
      TextView tvSearchResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pull_down_bg;
      // Found as a plain View, so any view class under view_pull_down_bg passes; only a missing ID
      // fails this step.
      View viewPullDownBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPullDownBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The explicit cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and because it runs last, that happens only after all
      // the child lookups have passed.
      return new FragmentStatuteClassificationBinding((ConstraintLayout) rootView, appBar, btnReset,
          btnSearch, collToolBar, container, coordinatorRootView, etContent, etLawTitle,
          etPunishNumber, filterView, flClassificationLevel2More, flClassificationMore, flLoading,
          flNoPermissionYet, flSearch, binding_frProgressBar, ivArrowDown, ivContactAssistant,
          ivContentClear, ivEndDataClear, ivLawTitleClear, ivLevel2ArrowDown, ivOpenUnit,
          ivPunishNumberClear, ivStartDataClear, ivTag, layoutMore, llCatalogue, llContent,
          llLawOfTitle, llLawOfUnit, llNoPermissionYet, llPart1, llPunishNumber, llRootView, llTime,
          nestScroll, rlEndTime, rlPullDownContainer, rlPunishNumber, rlRootFilterView, rlStartTime,
          rlTitle, rlUnit, rvLevel1Tag, rvSearchResult, rvUnit, tabLevel2Tag, toolbar,
          tvCatalogueName, tvCompleteTitle, tvEmpty, tvEndDate, tvHLine, tvLawUnit, tvPunishNumber,
          tvSearchResultNumber, tvStartDate, tvTag, tvTitle, viewPullDownBg);
    }
    // Only reached through a break, with id set to the first missing ID; getResourceName turns
    // that int into the full resource name of package, type and entry so the message is readable,
    // and would itself throw Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, keeping the non-null promise on bind and
    // on the fields; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
