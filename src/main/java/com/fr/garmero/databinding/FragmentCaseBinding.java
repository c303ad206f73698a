/*
 * Gives typed access to 28 child views of the fragment_case layout, whose root is a
 * RelativeLayout. The views include buttons, text inputs, image views, nested containers, a
 * RecyclerView, a NestedScrollView, a Toolbar and plain TextViews. Both inflate overloads end in
 * bind, which looks up each child in a fixed order. It stops at the first missing one with a
 * NullPointerException naming its id, and otherwise hands all 28 to the private constructor. Each
 * field is final and set once there, so the binding only mirrors the views it was built with.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCaseBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a RelativeLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are assigned as MaterialButton in bind, so a plain Button with these ids would
   * fail there with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * Each EditText is found by an id with the same stem, e.g. etCity by R.id.et_city; if one of
   * these ids is removed from the layout, bind throws.
   */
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
   * The eight ImageView fields follow the same pattern; iv_head_bg is the only one whose id does
   * not end in _clear.
   */
  @NonNull
  public final ImageView ivBasisClear;

  @NonNull
  public final ImageView ivBasisClearSub;

  @NonNull
  public final ImageView ivCityClear;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivRelevantClear;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final ImageView ivUnitClear;

  @NonNull
  public final ImageView ivUserClear;

  /**
   * llRecommend and llTab are LinearLayout containers found below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTab;

  /**
   * recyclerView and scrollView are androidx widgets, so the layout must declare those classes or
   * subclasses of them for the casts in bind to pass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tabLayout is typed as a TextView, so the element behind tab_layout must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView tabLayout;

  @NonNull
  public final TextView textView8;

  /**
   * This is the androidx.appcompat Toolbar; a framework android.widget.Toolbar under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBasis;

  @NonNull
  public final TextView tvBasisSub;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private; takes the root plus 28 views in the same order bind finds them, and bind is its only
   * caller.
   */
  private FragmentCaseBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull EditText etCity, @NonNull EditText etRelevant,
      @NonNull EditText etTitle, @NonNull EditText etUnit, @NonNull EditText etUser,
      @NonNull ImageView ivBasisClear, @NonNull ImageView ivBasisClearSub,
      @NonNull ImageView ivCityClear, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivRelevantClear, @NonNull ImageView ivTitleClear,
      @NonNull ImageView ivUnitClear, @NonNull ImageView ivUserClear,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSub,
      @NonNull NestedScrollView scrollView, @NonNull TextView tabLayout,
      @NonNull TextView textView8, @NonNull Toolbar toolbar, @NonNull TextView tvApply,
      @NonNull TextView tvBasis, @NonNull TextView tvBasisSub, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etCity = etCity;
    this.etRelevant = etRelevant;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.etUser = etUser;
    this.ivBasisClear = ivBasisClear;
    this.ivBasisClearSub = ivBasisClearSub;
    this.ivCityClear = ivCityClear;
    this.ivHeadBg = ivHeadBg;
    this.ivRelevantClear = ivRelevantClear;
    this.ivTitleClear = ivTitleClear;
    this.ivUnitClear = ivUnitClear;
    this.ivUserClear = ivUserClear;
    this.llRecommend = llRecommend;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.rlSub = rlSub;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvBasis = tvBasis;
    this.tvBasisSub = tvBasisSub;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that was passed to the constructor, which is the one given
    // to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is attached nowhere until the caller adds getRoot to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching afterwards through addView keeps the returned
    // binding tied to this layout's root rather than to parent.
    View root = inflater.inflate(R.layout.fragment_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Twenty-eight lookups run in field order, each leaving the block at its first null; when
    // several ids are missing, only the earliest of them reaches the message.
    missingId: {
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

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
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

      // A missing recycler_view is reported only if every view before it in this order was found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSub == null) {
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

      // textView8 is checked like the rest; no field in this binding is optional.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup infers Toolbar from the assignment, so a view of another class fails
      // here with ClassCastException rather than with the missing-view message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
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

      id = R.id.tv_start_date;
      // tv_start_date is the last check; passing it means all 28 views were found.
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup and throws ClassCastException
      // if bind was given a root of another type.
      return new FragmentCaseBinding((RelativeLayout) rootView, btnReset, btnSearch, etCity,
          etRelevant, etTitle, etUnit, etUser, ivBasisClear, ivBasisClearSub, ivCityClear, ivHeadBg,
          ivRelevantClear, ivTitleClear, ivUnitClear, ivUserClear, llRecommend, llTab, recyclerView,
          rlSub, scrollView, tabLayout, textView8, toolbar, tvApply, tvBasis, tvBasisSub, tvEndDate,
          tvStartDate);
    }
    // For example, without tv_end_date the message reads "Missing required view with ID:
    // com.fr.garmero:id/tv_end_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
