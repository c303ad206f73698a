/*
 * Binds the fragment_regulatory_library layout, whose root is an MNestedScrollView, to one object.
 * That object holds a typed reference to each required child view, plus a nested
 * LayoutProgressBarBinding for the progress bar view. Both inflate overloads inflate the layout
 * and hand the root to bind, and bind may also be called directly on a view inflated elsewhere.
 * bind looks up every id in a fixed order, stops at the first one that is absent and throws with
 * that id's resource name, so a binding object exists only with every field filled. The fields are
 * final and set once in the private constructor.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.FilterView;
import com.fr.garmero.widget.MNestedScrollView;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegulatoryLibraryBinding implements ViewBinding {
  /**
   * Same object as scrollView; bind casts the one root view for both.
   */
  @NonNull
  private final MNestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ConstraintLayout clUnit;

  @NonNull
  public final ComposeView composeUnit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etTitle;

  /**
   * Declared as the custom FilterView class; the lookup in bind casts to it, so the view under
   * filter_view must be of that class.
   */
  @NonNull
  public final FilterView filterView;

  /**
   * Holds a nested binding, not a view: bind finds the view under fr_progress_bar and wraps it, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final LayoutProgressBarBinding frProgressBar;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivDocumentClear;

  @NonNull
  public final ImageView ivEndDataClear;

  @NonNull
  public final ImageView ivStartDataClear;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llErrorNetwork;

  @NonNull
  public final LinearLayout llErrorSearch;

  /**
   * Declared FrameLayout; bind assigns the lookup to a FrameLayout local, so a view of another
   * class under ll_search fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPullDown;

  @NonNull
  public final LinearLayout rlPullDownContainer;

  /**
   * Same reference as the root, exposed as a public field, while rootView is private and reached
   * through getRoot.
   */
  @NonNull
  public final MNestedScrollView scrollView;

  /**
   * Typed as plain View, so whatever class carries tab_line is accepted without a cast failure.
   */
  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvErrorTipContent;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View viewPullDownBg;

  private FragmentRegulatoryLibraryBinding(@NonNull MNestedScrollView rootView,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull ConstraintLayout clUnit,
      @NonNull ComposeView composeUnit, @NonNull FrameLayout container, @NonNull EditText etContent,
      @NonNull EditText etDocument, @NonNull EditText etTitle, @NonNull FilterView filterView,
      @NonNull LayoutProgressBarBinding frProgressBar, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivDocumentClear, @NonNull ImageView ivEndDataClear,
      @NonNull ImageView ivStartDataClear, @NonNull ImageView ivTitleClear,
      @NonNull LinearLayout layoutCompany, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout llErrorNetwork, @NonNull LinearLayout llErrorSearch,
      @NonNull FrameLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPullDown, @NonNull LinearLayout rlPullDownContainer,
      @NonNull MNestedScrollView scrollView, @NonNull View tabLine, @NonNull TextView tvEndDate,
      @NonNull TextView tvErrorTipContent, @NonNull TextView tvStartDate,
      @NonNull View viewPullDownBg) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.clUnit = clUnit;
    this.composeUnit = composeUnit;
    this.container = container;
    this.etContent = etContent;
    this.etDocument = etDocument;
    this.etTitle = etTitle;
    this.filterView = filterView;
    this.frProgressBar = frProgressBar;
    this.ivContentClear = ivContentClear;
    this.ivDocumentClear = ivDocumentClear;
    this.ivEndDataClear = ivEndDataClear;
    this.ivStartDataClear = ivStartDataClear;
    this.ivTitleClear = ivTitleClear;
    this.layoutCompany = layoutCompany;
    this.layoutContent = layoutContent;
    this.layoutData = layoutData;
    this.layoutMore = layoutMore;
    this.layoutNumber = layoutNumber;
    this.layoutTitle = layoutTitle;
    this.llErrorNetwork = llErrorNetwork;
    this.llErrorSearch = llErrorSearch;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlPullDown = rlPullDown;
    this.rlPullDownContainer = rlPullDownContainer;
    this.scrollView = scrollView;
    this.tabLine = tabLine;
    this.tvEndDate = tvEndDate;
    this.tvErrorTipContent = tvErrorTipContent;
    this.tvStartDate = tvStartDate;
    this.viewPullDownBg = viewPullDownBg;
  }

  @Override
  @NonNull
  public MNestedScrollView getRoot() {
    // Returns the scroll view itself, the same object that inflate may have added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentRegulatoryLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegulatoryLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a non-null parent the inflater still uses it to
    // build the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_regulatory_library, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegulatoryLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in field order. For example, with btnRefresh found but btn_reset absent, id
      // holds R.id.btn_reset at the break and the error names that id, whatever else is missing.
      id = R.id.btnRefresh;
      // The generic return is cast to the local's type, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view error.
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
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

      id = R.id.clUnit;
      ConstraintLayout clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = R.id.composeUnit;
      ComposeView composeUnit = ViewBindings.findChildViewById(rootView, id);
      if (composeUnit == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.filter_view;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.fr_progress_bar;
      // Kept as a plain View because only the nested binding built from it is stored.
      View frProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frProgressBar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; nothing here
      // catches an exception it throws.
      LayoutProgressBarBinding binding_frProgressBar = LayoutProgressBarBinding.bind(frProgressBar);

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

      id = R.id.iv_end_data_clear;
      ImageView ivEndDataClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDataClear == null) {
        break missingId;
      }

      id = R.id.iv_start_data_clear;
      ImageView ivStartDataClear = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDataClear == null) {
        break missingId;
      }

      id = R.id.iv_title_clear;
      ImageView ivTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClear == null) {
        break missingId;
      }

      id = R.id.layout_company;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llErrorNetwork;
      LinearLayout llErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llErrorNetwork == null) {
        break missingId;
      }

      id = R.id.llErrorSearch;
      LinearLayout llErrorSearch = ViewBindings.findChildViewById(rootView, id);
      if (llErrorSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      FrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      // Not looked up: the scroll view is the root itself, so it comes from a cast. A root of
      // another class throws ClassCastException here, after every earlier lookup has succeeded.
      MNestedScrollView scrollView = (MNestedScrollView) rootView;

      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvErrorTipContent;
      // The lookups after the root cast still follow field order, so these last five ids are
      // reported missing only when every earlier view exists.
      TextView tvErrorTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTipContent == null) {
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

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameters, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new FragmentRegulatoryLibraryBinding((MNestedScrollView) rootView, btnRefresh, btnReset,
          btnSearch, clUnit, composeUnit, container, etContent, etDocument, etTitle, filterView,
          binding_frProgressBar, ivContentClear, ivDocumentClear, ivEndDataClear, ivStartDataClear,
          ivTitleClear, layoutCompany, layoutContent, layoutData, layoutMore, layoutNumber,
          layoutTitle, llErrorNetwork, llErrorSearch, llSearch, recyclerView, rlPullDown,
          rlPullDownContainer, scrollView, tabLine, tvEndDate, tvErrorTipContent, tvStartDate,
          viewPullDownBg);
    }
    // Reached only through a break. getResourceName returns a package:type/entry string, so a
    // missing et_title gives a message ending in :id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
