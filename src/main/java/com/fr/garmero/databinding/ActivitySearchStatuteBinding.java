/*
 * Gives typed access to the views of the activity_search_statute layout so callers can use them
 * without looking each one up by id. Both inflate overloads end in bind, and bind can also be
 * given a view that was inflated elsewhere. bind finds each required child below the root in a
 * fixed order. The private constructor runs only if every lookup succeeds, and it copies the views
 * into public final fields. If any child is missing, bind instead throws an exception naming the
 * first missing id, so a caller never gets a partly filled binding.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fr.garmero.widget.FilterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind has already
 * checked every field for null.
 */
public final class ActivitySearchStatuteBinding implements ViewBinding {
  /**
   * This is the view that bind was given. bind casts it to ConstraintLayout, so the view passed in
   * must be the layout's top-level view, not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMySearch;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etTitle;

  /**
   * This field is a TextView, although the other et fields are EditText. bind looks it up as a
   * TextView, so only TextView methods can be used on it.
   */
  @NonNull
  public final TextView etUnit;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivDocumentClear;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final ImageView ivUnitClear;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llExpandSub;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llHintInput;

  /**
   * This is a widget from the project's own widget package. The lookup result is assigned to this
   * type, so the view under ll_search_input must be an ExpandLinearLayout or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandLinearLayout llSearchInput;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAccurate;

  @NonNull
  public final RadioButton rbVague;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPullDown;

  /**
   * This field is a LinearLayout, while rlPullDown is a RelativeLayout. The lookup in bind uses
   * the same type.
   */
  @NonNull
  public final LinearLayout rlPullDownContainer;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHintInput;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvSaveSearch;

  @NonNull
  public final TextView tvSearchSetting;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View viewPullDownBg;

  /**
   * bind calls this only after every lookup has succeeded. It stores each argument unchanged in
   * the field of the same name and does no checks of its own.
   */
  private ActivitySearchStatuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMySearch, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull ChipGroup chipGroup, @NonNull EditText etContent,
      @NonNull EditText etDocument, @NonNull EditText etTitle, @NonNull TextView etUnit,
      @NonNull FilterView filterView, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivDocumentClear, @NonNull ImageView ivExpand,
      @NonNull ImageView ivTitleClear, @NonNull ImageView ivUnitClear, @NonNull View line,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llExpandSub,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llHint,
      @NonNull LinearLayout llHintInput, @NonNull ExpandLinearLayout llSearchInput,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAccurate, @NonNull RadioButton rbVague,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPullDown,
      @NonNull LinearLayout rlPullDownContainer, @NonNull Toolbar toolbarSearch,
      @NonNull TextView toolbarTitle, @NonNull TextView tvEndDate, @NonNull TextView tvExpand,
      @NonNull TextView tvHintInput, @NonNull TextView tvResultCount,
      @NonNull TextView tvSaveSearch, @NonNull TextView tvSearchSetting,
      @NonNull TextView tvStartDate, @NonNull View viewPullDownBg) {
    this.rootView = rootView;
    this.btnMySearch = btnMySearch;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chipGroup = chipGroup;
    this.etContent = etContent;
    this.etDocument = etDocument;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.filterView = filterView;
    this.ivContentClear = ivContentClear;
    this.ivDocumentClear = ivDocumentClear;
    this.ivExpand = ivExpand;
    this.ivTitleClear = ivTitleClear;
    this.ivUnitClear = ivUnitClear;
    this.line = line;
    this.llExpand = llExpand;
    this.llExpandSub = llExpandSub;
    this.llGroup = llGroup;
    this.llHint = llHint;
    this.llHintInput = llHintInput;
    this.llSearchInput = llSearchInput;
    this.radioGroup = radioGroup;
    this.rbAccurate = rbAccurate;
    this.rbVague = rbVague;
    this.recyclerView = recyclerView;
    this.rlPullDown = rlPullDown;
    this.rlPullDownContainer = rlPullDownContainer;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.tvEndDate = tvEndDate;
    this.tvExpand = tvExpand;
    this.tvHintInput = tvHintInput;
    this.tvResultCount = tvResultCount;
    this.tvSaveSearch = tvSaveSearch;
    this.tvSearchSetting = tvSearchSetting;
    this.tvStartDate = tvStartDate;
    this.viewPullDownBg = viewPullDownBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStatuteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root from a container, and
    // nothing is attached. The caller gets a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStatuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create matching LayoutParams for the root. attachToRoot
    // is false, so the call returns the layout's own root rather than parent, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_search_statute, parent, false);
    // The root is added only when attachToParent is true. In that case parent must not be null
    // despite its annotation, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been attached. If a child is missing, the exception is
    // thrown while the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStatuteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the id
    // whose lookup failed. The return at the end of the block is reached only when no break has
    // happened.
    missingId: {
      // Lookups run in field order, and the first failure stops the rest. If several ids are
      // missing, reordering these steps changes which one the message names.
      id = R.id.btn_my_search;
      // findChildViewById searches each child of rootView and its descendants, but never rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null and the first id here is
      // reported. The generic result is cast to the declared type when it is assigned.
      MaterialButton btnMySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnMySearch == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      // Example: btn_my_search is found but btn_reset is not. id still holds R.id.btn_reset when
      // the break happens, so the message names btn_reset and no later lookup runs.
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

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_document;
      EditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_unit;
      // This lookup is assigned to a TextView, matching the field type, so the view here only
      // needs to be a TextView.
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_document_clear;
      ImageView ivDocumentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentClear == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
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
      // The result is assigned to ExpandLinearLayout. A view of another class under this id throws
      // ClassCastException here rather than failing the null check.
      ExpandLinearLayout llSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInput == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_accurate;
      RadioButton rbAccurate = ViewBindings.findChildViewById(rootView, id);
      if (rbAccurate == null) {
        break missingId;
      }

      id = R.id.rb_vague;
      RadioButton rbVague = ViewBindings.findChildViewById(rootView, id);
      if (rbVague == null) {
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
      LinearLayout rlPullDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPullDownContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      id = R.id.tv_save_search;
      TextView tvSaveSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_setting;
      TextView tvSearchSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSetting == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_pull_down_bg;
      View viewPullDownBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPullDownBg == null) {
        break missingId;
      }

      // This runs only when every lookup returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, before the constructor runs.
      return new ActivitySearchStatuteBinding((ConstraintLayout) rootView, btnMySearch, btnReset,
          btnSearch, chipGroup, etContent, etDocument, etTitle, etUnit, filterView, ivContentClear,
          ivDocumentClear, ivExpand, ivTitleClear, ivUnitClear, line, llExpand, llExpandSub,
          llGroup, llHint, llHintInput, llSearchInput, radioGroup, rbAccurate, rbVague,
          recyclerView, rlPullDown, rlPullDownContainer, toolbarSearch, toolbarTitle, tvEndDate,
          tvExpand, tvHintInput, tvResultCount, tvSaveSearch, tvSearchSetting, tvStartDate,
          viewPullDownBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing child is reported as a NullPointerException at bind time, rather than later when
    // a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
