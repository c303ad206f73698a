/*
 * Wraps the view tree of the activity_search_case layout so callers get typed references to its
 * views instead of repeated id lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up every required child by id in a fixed order and builds the object
 * only after all lookups succeed. If a lookup fails, bind throws a NullPointerException naming the
 * first missing id, so a partly filled binding is never returned. The root must be a
 * ConstraintLayout, because bind casts it before calling the private constructor.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.ExpandLinearLayout;
import com.fr.garmero.widget.FilterViewCase;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * already non-null and final once a caller holds the object; references are set once and never
 * reassigned.
 */
public final class ActivitySearchCaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etRelevant;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final EditText etUser;

  /**
   * Typed as the app's own widget class, so its extra methods can be called without a cast.
   */
  @NonNull
  public final FilterViewCase filterView;

  @NonNull
  public final ImageView ivBasisClear;

  @NonNull
  public final ImageView ivBasisClearSub;

  @NonNull
  public final ImageView ivCityClear;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivRelevantClear;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final ImageView ivTradeMore;

  @NonNull
  public final ImageView ivUnitClear;

  @NonNull
  public final ImageView ivUserClear;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llExpandSub;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llHintInput;

  /**
   * Also an app widget type rather than a plain LinearLayout, which is why bind assigns it to that
   * class.
   */
  @NonNull
  public final ExpandLinearLayout llSearchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPullDown;

  @NonNull
  public final LinearLayout rlPullDownContainer;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvBasis;

  @NonNull
  public final TextView tvBasisSub;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHintInput;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Declared as a plain View, so only View methods are available on it unless the caller casts.
   */
  @NonNull
  public final View viewPullDownBg;

  /**
   * Stores each argument as given, with no checks of its own. Many parameters share a type, for
   * example five EditText in a row from etCity to etUser, so the argument order in bind must match
   * this list exactly; swapping two of them would still compile but attach a field to the wrong
   * view.
   */
  private ActivitySearchCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSearch,
      @NonNull ChipGroup chipGroup, @NonNull EditText etCity, @NonNull EditText etRelevant,
      @NonNull EditText etTitle, @NonNull EditText etUnit, @NonNull EditText etUser,
      @NonNull FilterViewCase filterView, @NonNull ImageView ivBasisClear,
      @NonNull ImageView ivBasisClearSub, @NonNull ImageView ivCityClear,
      @NonNull ImageView ivExpand, @NonNull ImageView ivRelevantClear,
      @NonNull ImageView ivTitleClear, @NonNull ImageView ivTradeMore,
      @NonNull ImageView ivUnitClear, @NonNull ImageView ivUserClear,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llExpandSub,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llHintInput,
      @NonNull ExpandLinearLayout llSearchInput, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPullDown, @NonNull LinearLayout rlPullDownContainer,
      @NonNull RelativeLayout rlSub, @NonNull RelativeLayout rlTabLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbarSearch, @NonNull TextView tvBasis,
      @NonNull TextView tvBasisSub, @NonNull TextView tvEndDate, @NonNull TextView tvExpand,
      @NonNull TextView tvHintInput, @NonNull TextView tvResultCount,
      @NonNull TextView tvStartDate, @NonNull View viewPullDownBg) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chipGroup = chipGroup;
    this.etCity = etCity;
    this.etRelevant = etRelevant;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.etUser = etUser;
    this.filterView = filterView;
    this.ivBasisClear = ivBasisClear;
    this.ivBasisClearSub = ivBasisClearSub;
    this.ivCityClear = ivCityClear;
    this.ivExpand = ivExpand;
    this.ivRelevantClear = ivRelevantClear;
    this.ivTitleClear = ivTitleClear;
    this.ivTradeMore = ivTradeMore;
    this.ivUnitClear = ivUnitClear;
    this.ivUserClear = ivUserClear;
    this.llExpand = llExpand;
    this.llExpandSub = llExpandSub;
    this.llHint = llHint;
    this.llHintInput = llHintInput;
    this.llSearchInput = llSearchInput;
    this.recyclerView = recyclerView;
    this.rlPullDown = rlPullDown;
    this.rlPullDownContainer = rlPullDownContainer;
    this.rlSub = rlSub;
    this.rlTabLayout = rlTabLayout;
    this.tabLayout = tabLayout;
    this.toolbarSearch = toolbarSearch;
    this.tvBasis = tvBasis;
    this.tvBasisSub = tvBasisSub;
    this.tvEndDate = tvEndDate;
    this.tvExpand = tvExpand;
    this.tvHintInput = tvHintInput;
    this.tvResultCount = tvResultCount;
    this.tvStartDate = tvStartDate;
    this.viewPullDownBg = viewPullDownBg;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, which is safe only
   * because bind cast the root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root stays detached and gets no layout params
   * from a parent; the caller decides where it goes.
   */
  @NonNull
  public static ActivitySearchCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a non-null parent is required, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivitySearchCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. LayoutInflater returns the parent instead of
    // the inflated view when asked to attach, and bind needs the layout's own root. The parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_search_case, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the root is already in the parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, as long as it is the root of this layout; a view
   * from another layout fails at the first id it lacks or at the ConstraintLayout cast.
   */
  @NonNull
  public static ActivitySearchCaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing from the layout.
    int id;
    // Each step writes the next id into id before the lookup, so when a lookup returns null and
    // breaks out, id still holds the id that failed. For example, if btn_reset is found but
    // btn_search is not, id equals the btn_search id when control reaches the error path after the
    // block.
    missingId: {
      id = R.id.btn_reset;
      // The generic return type is inferred from the local variable, so a view that exists under
      // this id but has a different class fails with ClassCastException at the assignment rather
      // than returning null.
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_relevant;
      EditText etRelevant = ViewBindings.findChildViewById(rootView, id);
      if (etRelevant == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterViewCase filterView = ViewBindings.findChildViewById(rootView, id);
      // Same pattern for the custom widget: a null result means the id is absent from the inflated
      // tree.
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_basis_clear;
      ImageView ivBasisClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBasisClear == null) {
        break missingId;
      }

      id = R.id.iv_basis_clear_sub;
      ImageView ivBasisClearSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBasisClearSub == null) {
        break missingId;
      }

      id = R.id.iv_city_clear;
      ImageView ivCityClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCityClear == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_relevant_clear;
      ImageView ivRelevantClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRelevantClear == null) {
        break missingId;
      }

      id = R.id.iv_title_clear;
      ImageView ivTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClear == null) {
        break missingId;
      }

      id = R.id.iv_trade_more;
      ImageView ivTradeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeMore == null) {
        break missingId;
      }

      id = R.id.iv_unit_clear;
      ImageView ivUnitClear = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitClear == null) {
        break missingId;
      }

      id = R.id.iv_user_clear;
      ImageView ivUserClear = ViewBindings.findChildViewById(rootView, id);
      if (ivUserClear == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_sub;
      LinearLayout llExpandSub = ViewBindings.findChildViewById(rootView, id);
      if (llExpandSub == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_hint_input;
      LinearLayout llHintInput = ViewBindings.findChildViewById(rootView, id);
      if (llHintInput == null) {
        break missingId;
      }

      id = R.id.ll_search_input;
      // The lookup succeeds only if the view under this id is an ExpandLinearLayout or a subclass
      // of it; otherwise the implicit cast throws.
      ExpandLinearLayout llSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_pull_down;
      RelativeLayout rlPullDown = ViewBindings.findChildViewById(rootView, id);
      if (rlPullDown == null) {
        break missingId;
      }

      id = R.id.rl_pull_down_container;
      // Assigned to a LinearLayout, so the view under this id must be one, whatever its field name
      // suggests.
      LinearLayout rlPullDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPullDownContainer == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.rl_tab_layout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      // Requires the appcompat Toolbar class imported here; a platform Toolbar under the same id
      // would fail the cast.
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_basis;
      TextView tvBasis = ViewBindings.findChildViewById(rootView, id);
      if (tvBasis == null) {
        break missingId;
      }

      id = R.id.tv_basis_sub;
      TextView tvBasisSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBasisSub == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_hint_input;
      TextView tvHintInput = ViewBindings.findChildViewById(rootView, id);
      if (tvHintInput == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_pull_down_bg;
      // Last check in the chain; once it passes, every local holds a non-null view and control
      // falls through to the return.
      View viewPullDownBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPullDownBg == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast of rootView is the one place a wrong root type
      // shows up, as ClassCastException instead of the missing-view error.
      return new ActivitySearchCaseBinding((ConstraintLayout) rootView, btnReset, btnSearch,
          chipGroup, etCity, etRelevant, etTitle, etUnit, etUser, filterView, ivBasisClear,
          ivBasisClearSub, ivCityClear, ivExpand, ivRelevantClear, ivTitleClear, ivTradeMore,
          ivUnitClear, ivUserClear, llExpand, llExpandSub, llHint, llHintInput, llSearchInput,
          recyclerView, rlPullDown, rlPullDownContainer, rlSub, rlTabLayout, tabLayout,
          toolbarSearch, tvBasis, tvBasisSub, tvEndDate, tvExpand, tvHintInput, tvResultCount,
          tvStartDate, viewPullDownBg);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers need no try block; the message is the fixed prefix
    // followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
