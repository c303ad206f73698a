/*
 * Wraps the case-basis search layout with typed, final references to its 43 child views and its
 * ConstraintLayout root. Callers get an instance from an inflate overload, which inflates the
 * layout without attaching it and passes the root to bind, or they call bind on a view tree they
 * already hold. bind resolves every view by ID and only then calls the private constructor. So a
 * binding is either returned with every field set, or not returned at all and replaced by a
 * NullPointerException naming the absent ID. The fields stay tied to the view tree they were read
 * from.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.ExpandLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ActivitySearchCaseBasisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText etMaxMoney;

  @NonNull
  public final EditText etMinMoney;

  @NonNull
  public final EditText etRelevant;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final EditText etUser;

  /**
   * Typed as AppCompatImageView, while the five clear icons below are plain ImageView; bind casts
   * the view with ID iv_open_unit to this class, so the layout must declare it as one.
   */
  @NonNull
  public final AppCompatImageView ivOpenUnit;

  @NonNull
  public final ImageView ivRelevantClear;

  @NonNull
  public final ImageView ivRelevantTypeClear;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final ImageView ivUnitClear;

  @NonNull
  public final ImageView ivUserClear;

  @NonNull
  public final LinearLayout llBasisSub;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llExpandSub;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHint;

  /**
   * A HorizontalScrollView despite its ll prefix; bind casts the view with ID ll_hint_input to
   * this type, so code that expects a LinearLayout here will not compile.
   */
  @NonNull
  public final HorizontalScrollView llHintInput;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Held as the project's ExpandLinearLayout rather than a plain LinearLayout, so callers can use
   * that class's own methods without a cast.
   */
  @NonNull
  public final ExpandLinearLayout llSearchInput;

  @NonNull
  public final LinearLayout llTip2;

  /**
   * One of two separate RecyclerViews in this layout, the other being rvRelevantType; this class
   * sets no adapter on either, so that must happen elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRelevantContentType;

  @NonNull
  public final RelativeLayout rlRelevantType;

  @NonNull
  public final RecyclerView rvRelevantType;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvBasis;

  @NonNull
  public final TextView tvBasisSub;

  @NonNull
  public final TextView tvCaseFilter;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHintInput;

  @NonNull
  public final TextView tvRelevantType;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStatuteInfo;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Parameters follow the same order as the lookups in bind, alphabetical by field name. Many
   * neighbouring parameters share a type (six EditTexts, fourteen TextViews), so a swapped
   * argument still compiles and quietly wires the wrong view to a field.
   */
  private ActivitySearchCaseBasisBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSearch,
      @NonNull ChipGroup chipGroup, @NonNull EditText etMaxMoney, @NonNull EditText etMinMoney,
      @NonNull EditText etRelevant, @NonNull EditText etTitle, @NonNull EditText etUnit,
      @NonNull EditText etUser, @NonNull AppCompatImageView ivOpenUnit,
      @NonNull ImageView ivRelevantClear, @NonNull ImageView ivRelevantTypeClear,
      @NonNull ImageView ivTitleClear, @NonNull ImageView ivUnitClear,
      @NonNull ImageView ivUserClear, @NonNull LinearLayout llBasisSub,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llExpandSub,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llHint,
      @NonNull HorizontalScrollView llHintInput, @NonNull LinearLayout llMoney,
      @NonNull ExpandLinearLayout llSearchInput, @NonNull LinearLayout llTip2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRelevantContentType,
      @NonNull RelativeLayout rlRelevantType, @NonNull RecyclerView rvRelevantType,
      @NonNull Toolbar toolbarSearch, @NonNull TextView tvBasis, @NonNull TextView tvBasisSub,
      @NonNull TextView tvCaseFilter, @NonNull TextView tvClause, @NonNull TextView tvEndDate,
      @NonNull TextView tvExpand, @NonNull TextView tvHintInput, @NonNull TextView tvRelevantType,
      @NonNull TextView tvResultCount, @NonNull TextView tvShowAll, @NonNull TextView tvStartDate,
      @NonNull TextView tvStatuteInfo, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chipGroup = chipGroup;
    this.etMaxMoney = etMaxMoney;
    this.etMinMoney = etMinMoney;
    this.etRelevant = etRelevant;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.etUser = etUser;
    this.ivOpenUnit = ivOpenUnit;
    this.ivRelevantClear = ivRelevantClear;
    this.ivRelevantTypeClear = ivRelevantTypeClear;
    this.ivTitleClear = ivTitleClear;
    this.ivUnitClear = ivUnitClear;
    this.ivUserClear = ivUserClear;
    this.llBasisSub = llBasisSub;
    this.llExpand = llExpand;
    this.llExpandSub = llExpandSub;
    this.llHead = llHead;
    this.llHint = llHint;
    this.llHintInput = llHintInput;
    this.llMoney = llMoney;
    this.llSearchInput = llSearchInput;
    this.llTip2 = llTip2;
    this.recyclerView = recyclerView;
    this.rlRelevantContentType = rlRelevantContentType;
    this.rlRelevantType = rlRelevantType;
    this.rvRelevantType = rvRelevantType;
    this.toolbarSearch = toolbarSearch;
    this.tvBasis = tvBasis;
    this.tvBasisSub = tvBasisSub;
    this.tvCaseFilter = tvCaseFilter;
    this.tvClause = tvClause;
    this.tvEndDate = tvEndDate;
    this.tvExpand = tvExpand;
    this.tvHintInput = tvHintInput;
    this.tvRelevantType = tvRelevantType;
    this.tvResultCount = tvResultCount;
    this.tvShowAll = tvShowAll;
    this.tvStartDate = tvStartDate;
    this.tvStatuteInfo = tvStatuteInfo;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCaseBasisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a parent; the
    // caller attaches it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCaseBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, so the call returns the layout
    // root itself, which bind needs; when attachToParent is true, addView attaches that root
    // afterwards.
    View root = inflater.inflate(R.layout.activity_search_case_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCaseBasisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the failing ID, instead of nesting 43 conditions.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent the message
      // names the first one in that order. For example, if both tv_tip1 and btn_reset are missing,
      // btn_reset is reported because its check runs first.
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

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.et_max_money;
      EditText etMaxMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMaxMoney == null) {
        break missingId;
      }

      id = R.id.et_min_money;
      EditText etMinMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMinMoney == null) {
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

      id = R.id.iv_open_unit;
      AppCompatImageView ivOpenUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenUnit == null) {
        break missingId;
      }

      id = R.id.iv_relevant_clear;
      ImageView ivRelevantClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRelevantClear == null) {
        break missingId;
      }

      id = R.id.iv_relevant_type_clear;
      ImageView ivRelevantTypeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRelevantTypeClear == null) {
        break missingId;
      }

      id = R.id.iv_title_clear;
      ImageView ivTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClear == null) {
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

      id = R.id.ll_basis_sub;
      LinearLayout llBasisSub = ViewBindings.findChildViewById(rootView, id);
      if (llBasisSub == null) {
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

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_hint_input;
      // If the view with this ID is not a HorizontalScrollView, this assignment throws a
      // ClassCastException rather than reaching the null check.
      HorizontalScrollView llHintInput = ViewBindings.findChildViewById(rootView, id);
      if (llHintInput == null) {
        break missingId;
      }

      // This constant keeps a camel-case spelling, unlike the snake-case IDs around it, as do
      // rlRelevantContentType, rlRelevantType, rvRelevantType and tvRelevantType. The spelling
      // must match the layout exactly, so renaming the ID there means changing it here too.
      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_search_input;
      // The found view is cast to ExpandLinearLayout, so a plain LinearLayout with this ID fails
      // with a ClassCastException instead of the missing-view message.
      ExpandLinearLayout llSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInput == null) {
        break missingId;
      }

      id = R.id.ll_tip2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlRelevantContentType;
      RelativeLayout rlRelevantContentType = ViewBindings.findChildViewById(rootView, id);
      if (rlRelevantContentType == null) {
        break missingId;
      }

      id = R.id.rlRelevantType;
      RelativeLayout rlRelevantType = ViewBindings.findChildViewById(rootView, id);
      if (rlRelevantType == null) {
        break missingId;
      }

      id = R.id.rvRelevantType;
      RecyclerView rvRelevantType = ViewBindings.findChildViewById(rootView, id);
      if (rvRelevantType == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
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

      id = R.id.tv_case_filter;
      TextView tvCaseFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseFilter == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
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

      id = R.id.tvRelevantType;
      TextView tvRelevantType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantType == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_statute_info;
      TextView tvStatuteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatuteInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root is cast only after all 43 child lookups succeed, so a layout whose root element
      // is not a ConstraintLayout passes every check and then fails here with a
      // ClassCastException.
      return new ActivitySearchCaseBasisBinding((ConstraintLayout) rootView, btnReset, btnSearch,
          chipGroup, etMaxMoney, etMinMoney, etRelevant, etTitle, etUnit, etUser, ivOpenUnit,
          ivRelevantClear, ivRelevantTypeClear, ivTitleClear, ivUnitClear, ivUserClear, llBasisSub,
          llExpand, llExpandSub, llHead, llHint, llHintInput, llMoney, llSearchInput, llTip2,
          recyclerView, rlRelevantContentType, rlRelevantType, rvRelevantType, toolbarSearch,
          tvBasis, tvBasisSub, tvCaseFilter, tvClause, tvEndDate, tvExpand, tvHintInput,
          tvRelevantType, tvResultCount, tvShowAll, tvStartDate, tvStatuteInfo, tvTip1, tvTip2);
    }
    // getResourceName turns the numeric ID into a package:id/name string, for example one ending
    // in id/tv_tip2 when that view is the one absent; it throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it. It surfaces at inflate or
    // bind time, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
