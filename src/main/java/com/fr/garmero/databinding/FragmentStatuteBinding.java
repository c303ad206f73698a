/*
 * Holds typed references to the views of the fragment_statute layout, so callers can reach its
 * buttons, text fields, radio buttons, list and toolbar without doing their own lookups. Instances
 * come only from bind, and both inflate overloads end there. bind looks up each required child ID
 * in a fixed order. It either passes every result to the private constructor or throws with the
 * name of the first ID it could not find. Every public field is final and set once, so a binding
 * stays tied to the single view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root through
 * getRoot.
 */
public final class FragmentStatuteBinding implements ViewBinding {
  /**
   * The layout's root is private and exposed only through getRoot; bind casts the passed view to
   * RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a child that bind found under the matching R.id. bind stops before
   * construction when any lookup returns null, so none of these fields is null in a built
   * instance.
   */
  @NonNull
  public final MaterialButton btnMySearch;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton btnSearchSettings;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView etUnit;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivDocumentClear;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final ImageView ivUnitClear;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAccurate;

  @NonNull
  public final RadioButton rbVague;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tabLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so bind, which checks every view first, is the only way to create an instance; the
   * arguments are stored in the same order as the fields are declared.
   */
  private FragmentStatuteBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnMySearch,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSearch,
      @NonNull MaterialButton btnSearchSettings, @NonNull EditText etContent,
      @NonNull EditText etDocument, @NonNull EditText etTitle, @NonNull TextView etUnit,
      @NonNull ImageView ivContentClear, @NonNull ImageView ivDocumentClear,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivTitleClear, @NonNull ImageView ivUnitClear,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTab,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAccurate, @NonNull RadioButton rbVague,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tabLayout, @NonNull TextView textView8, @NonNull Toolbar toolbar,
      @NonNull TextView tvApply, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnMySearch = btnMySearch;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnSearchSettings = btnSearchSettings;
    this.etContent = etContent;
    this.etDocument = etDocument;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.ivContentClear = ivContentClear;
    this.ivDocumentClear = ivDocumentClear;
    this.ivHeadBg = ivHeadBg;
    this.ivTitleClear = ivTitleClear;
    this.ivUnitClear = ivUnitClear;
    this.llInput = llInput;
    this.llRecommend = llRecommend;
    this.llTab = llTab;
    this.radioGroup = radioGroup;
    this.rbAccurate = rbAccurate;
    this.rbVague = rbVague;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build params
   * for; use the three-argument form when the view will live inside a ViewGroup.
   */
  @NonNull
  public static FragmentStatuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attach is false lets the root's layout params be built
   * for that parent; any attaching is then done by hand before binding.
   */
  @NonNull
  public static FragmentStatuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statute, parent, false);
    // parent.addView is called directly, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a lookup failure in bind leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required IDs, not only one made by inflate; the root
   * itself must also be a RelativeLayout.
   */
  @NonNull
  public static FragmentStatuteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the ID that failed.
    missingId: {
      // Lookup order decides the message: if both btn_reset and tv_apply were absent, the break at
      // btn_reset leaves id set to it, so only btn_reset is reported.
      id = R.id.btn_my_search;
      MaterialButton btnMySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnMySearch == null) {
        break missingId;
      }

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

      id = R.id.btn_search_settings;
      MaterialButton btnSearchSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSettings == null) {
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
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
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

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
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

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TextView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all 27 child lookups returned non-null. The cast happens here, after the
      // lookups, so a root of the wrong type raises ClassCastException instead of the missing-view
      // message.
      return new FragmentStatuteBinding((RelativeLayout) rootView, btnMySearch, btnReset, btnSearch,
          btnSearchSettings, etContent, etDocument, etTitle, etUnit, ivContentClear, ivDocumentClear,
          ivHeadBg, ivTitleClear, ivUnitClear, llInput, llRecommend, llTab, radioGroup, rbAccurate,
          rbVague, recyclerView, scrollView, tabLayout, textView8, toolbar, tvApply, tvEndDate,
          tvStartDate);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with that name appended, so the message points straight to
    // the view absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
