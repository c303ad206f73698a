/*
 * Inflates or wraps the fragment_financial_regulations layout and exposes its views as typed final
 * fields, so callers reach them without repeated ID lookups. Both inflate overloads end in bind,
 * which looks up each required child by ID in a fixed order, stops at the first one absent, and
 * throws a NullPointerException naming that ID. Only when every lookup succeeds does bind call the
 * private constructor, so a returned binding never holds a null field. The root view is stored
 * twice, as rootView and as scrollView, and the progress-bar include is kept as its own nested
 * binding rather than as a view.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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

/**
 * Holds references only: there are no setters and no state beyond the views found at bind time, so
 * a binding stays tied to the one view tree it was built from, and a fresh tree needs a fresh call
 * to inflate or bind.
 */
public final class FragmentFinancialRegulationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very object also stored in scrollView, because bind casts the
   * same rootView for both constructor slots.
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

  @NonNull
  public final FilterView filterView;

  /**
   * Unlike the other fields this is a binding object, not a view: bind finds the include's top
   * view by fr_progress_bar and wraps it through LayoutProgressBarBinding.bind, so the views
   * inside the include are reached through this object.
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
  public final LinearLayout layoutCheckContainAffiliates;

  @NonNull
  public final LinearLayout layoutCheckOnlyThisLevel;

  @NonNull
  public final LinearLayout layoutCheckSameArticle;

  @NonNull
  public final LinearLayout layoutCheckSameParagraph;

  @NonNull
  public final LinearLayout layoutCheckSameSentence;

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

  @NonNull
  public final LinearLayout llExactSearch;

  @NonNull
  public final LinearLayout llFuzzySearch;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final LinearLayout llSearchTypeGroup;

  @NonNull
  public final LinearLayout llViewCheckSame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPullDown;

  @NonNull
  public final LinearLayout rlPullDownContainer;

  @NonNull
  public final RelativeLayout rlSearchType;

  /**
   * Not filled by any ID lookup; bind casts the root view into it, so it is the same instance as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final MNestedScrollView scrollView;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvClassSearch;

  /**
   * This and the six other CheckedTextView fields carry a checked state through the
   * CheckedTextView API (isChecked, setChecked, toggle), which the plain TextView fields lack;
   * nothing in this class sets that state.
   */
  @NonNull
  public final CheckedTextView tvContainAffiliates;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvErrorTipContent;

  @NonNull
  public final CheckedTextView tvExactSearch;

  @NonNull
  public final CheckedTextView tvFuzzySearch;

  @NonNull
  public final TextView tvHideTitleSpace;

  @NonNull
  public final CheckedTextView tvOnlyThisLevel;

  @NonNull
  public final CheckedTextView tvSameArticle;

  @NonNull
  public final CheckedTextView tvSameParagraph;

  @NonNull
  public final CheckedTextView tvSameSentence;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvUnit;

  /**
   * Declared as plain View, so bind accepts any view class under this ID, and callers have only
   * View methods without a cast.
   */
  @NonNull
  public final View viewCheckContainAffiliates;

  @NonNull
  public final View viewCheckExactSearch;

  @NonNull
  public final View viewCheckFuzzySearch;

  @NonNull
  public final View viewCheckOnlyThisLevel;

  @NonNull
  public final View viewCheckSameArticle;

  @NonNull
  public final View viewCheckSameParagraph;

  @NonNull
  public final View viewCheckSameSentence;

  @NonNull
  public final View viewPullDownBg;

  private FragmentFinancialRegulationsBinding(@NonNull MNestedScrollView rootView,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull ConstraintLayout clUnit,
      @NonNull ComposeView composeUnit, @NonNull FrameLayout container,
      @NonNull EditText etContent, @NonNull EditText etDocument, @NonNull EditText etTitle,
      @NonNull FilterView filterView, @NonNull LayoutProgressBarBinding frProgressBar,
      @NonNull ImageView ivContentClear, @NonNull ImageView ivDocumentClear,
      @NonNull ImageView ivEndDataClear, @NonNull ImageView ivStartDataClear,
      @NonNull ImageView ivTitleClear, @NonNull LinearLayout layoutCheckContainAffiliates,
      @NonNull LinearLayout layoutCheckOnlyThisLevel,
      @NonNull LinearLayout layoutCheckSameArticle, @NonNull LinearLayout layoutCheckSameParagraph,
      @NonNull LinearLayout layoutCheckSameSentence, @NonNull LinearLayout layoutCompany,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutNumber,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llErrorNetwork,
      @NonNull LinearLayout llErrorSearch, @NonNull LinearLayout llExactSearch,
      @NonNull LinearLayout llFuzzySearch, @NonNull FrameLayout llSearch,
      @NonNull LinearLayout llSearchTypeGroup, @NonNull LinearLayout llViewCheckSame,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPullDown,
      @NonNull LinearLayout rlPullDownContainer, @NonNull RelativeLayout rlSearchType,
      @NonNull MNestedScrollView scrollView, @NonNull View tabLine,
      @NonNull TextView tvClassSearch, @NonNull CheckedTextView tvContainAffiliates,
      @NonNull TextView tvEndDate, @NonNull TextView tvErrorTipContent,
      @NonNull CheckedTextView tvExactSearch, @NonNull CheckedTextView tvFuzzySearch,
      @NonNull TextView tvHideTitleSpace, @NonNull CheckedTextView tvOnlyThisLevel,
      @NonNull CheckedTextView tvSameArticle, @NonNull CheckedTextView tvSameParagraph,
      @NonNull CheckedTextView tvSameSentence, @NonNull TextView tvStartDate,
      @NonNull TextView tvUnit, @NonNull View viewCheckContainAffiliates,
      @NonNull View viewCheckExactSearch, @NonNull View viewCheckFuzzySearch,
      @NonNull View viewCheckOnlyThisLevel, @NonNull View viewCheckSameArticle,
      @NonNull View viewCheckSameParagraph, @NonNull View viewCheckSameSentence,
      @NonNull View viewPullDownBg) {
    // Each argument goes to the field of the same name with no checks, since bind has already
    // rejected any missing view.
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
    this.layoutCheckContainAffiliates = layoutCheckContainAffiliates;
    this.layoutCheckOnlyThisLevel = layoutCheckOnlyThisLevel;
    this.layoutCheckSameArticle = layoutCheckSameArticle;
    this.layoutCheckSameParagraph = layoutCheckSameParagraph;
    this.layoutCheckSameSentence = layoutCheckSameSentence;
    this.layoutCompany = layoutCompany;
    this.layoutContent = layoutContent;
    this.layoutData = layoutData;
    this.layoutMore = layoutMore;
    this.layoutNumber = layoutNumber;
    this.layoutTitle = layoutTitle;
    this.llErrorNetwork = llErrorNetwork;
    this.llErrorSearch = llErrorSearch;
    this.llExactSearch = llExactSearch;
    this.llFuzzySearch = llFuzzySearch;
    this.llSearch = llSearch;
    this.llSearchTypeGroup = llSearchTypeGroup;
    this.llViewCheckSame = llViewCheckSame;
    this.recyclerView = recyclerView;
    this.rlPullDown = rlPullDown;
    this.rlPullDownContainer = rlPullDownContainer;
    this.rlSearchType = rlSearchType;
    this.scrollView = scrollView;
    this.tabLine = tabLine;
    this.tvClassSearch = tvClassSearch;
    this.tvContainAffiliates = tvContainAffiliates;
    this.tvEndDate = tvEndDate;
    this.tvErrorTipContent = tvErrorTipContent;
    this.tvExactSearch = tvExactSearch;
    this.tvFuzzySearch = tvFuzzySearch;
    this.tvHideTitleSpace = tvHideTitleSpace;
    this.tvOnlyThisLevel = tvOnlyThisLevel;
    this.tvSameArticle = tvSameArticle;
    this.tvSameParagraph = tvSameParagraph;
    this.tvSameSentence = tvSameSentence;
    this.tvStartDate = tvStartDate;
    this.tvUnit = tvUnit;
    this.viewCheckContainAffiliates = viewCheckContainAffiliates;
    this.viewCheckExactSearch = viewCheckExactSearch;
    this.viewCheckFuzzySearch = viewCheckFuzzySearch;
    this.viewCheckOnlyThisLevel = viewCheckOnlyThisLevel;
    this.viewCheckSameArticle = viewCheckSameArticle;
    this.viewCheckSameParagraph = viewCheckSameParagraph;
    this.viewCheckSameSentence = viewCheckSameSentence;
    this.viewPullDownBg = viewPullDownBg;
  }

  /**
   * Fulfils ViewBinding.getRoot with the narrower MNestedScrollView return type, so callers need
   * no cast; the value is the same instance as scrollView.
   */
  @Override
  @NonNull
  public MNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build
   * layout params from, so layout_* attributes on the layout's root element are not applied, and
   * the caller must attach the root itself.
   */
  @NonNull
  public static FragmentFinancialRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and, if attachToParent is true, as the view
   * to add the root to. A true attachToParent needs a non-null parent, because the addView call
   * below dereferences parent and throws NullPointerException when it is null.
   */
  @NonNull
  public static FragmentFinancialRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root; were it
    // true, inflate would return parent, and bind would then cast parent to MNestedScrollView and
    // search for children from the wrong view.
    View root = inflater.inflate(R.layout.fragment_financial_regulations, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating ends in the same tree as attachToRoot true while keeping
      // the inflated root in hand for bind; addView with one argument puts the root after parent's
      // existing children and keeps the layout params built during inflation.
      parent.addView(root);
    }
    // A missing required view surfaces here as the exception from bind, which comes after the root
    // may already have been added to parent, so on that path parent keeps the unbound view.
    return bind(root);
  }

  /**
   * Works on any tree whose root is an MNestedScrollView holding the listed IDs, whether inflated
   * by the overloads above or by other code. Lookups run top to bottom and the first failure wins:
   * if the tree lacks btnRefresh, that is the ID reported and no later ID is checked.
   */
  @NonNull
  public static FragmentFinancialRegulationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The block ends in a return, so control cannot fall out of its bottom; the only other exits
    // are the breaks, which means the code after the block runs only when a lookup failed.
    missingId: {
      // id is written before each lookup so that, at a break, it still holds the ID just tried;
      // moving a lookup above its id assignment would make a failure report the previous view's ID
      // instead.
      id = R.id.btnRefresh;
      // findChildViewById returns its result through an unchecked generic cast typed by the
      // receiving variable, so if the view under an ID is of a class other than the one declared
      // in its lookup, the assignment throws ClassCastException rather than the missing-view
      // error.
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
      // Kept as a plain View since only the nested binding needs it typed; the null check still
      // applies, so a missing include is reported under fr_progress_bar.
      View frProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frProgressBar == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before any later lookup; the
      // field receives this wrapper, while the lookups inside the include are done by
      // LayoutProgressBarBinding.bind.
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

      id = R.id.layoutCheckContainAffiliates;
      LinearLayout layoutCheckContainAffiliates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckContainAffiliates == null) {
        break missingId;
      }

      id = R.id.layoutCheckOnlyThisLevel;
      LinearLayout layoutCheckOnlyThisLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckOnlyThisLevel == null) {
        break missingId;
      }

      id = R.id.layoutCheckSameArticle;
      LinearLayout layoutCheckSameArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckSameArticle == null) {
        break missingId;
      }

      id = R.id.layoutCheckSameParagraph;
      LinearLayout layoutCheckSameParagraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckSameParagraph == null) {
        break missingId;
      }

      id = R.id.layoutCheckSameSentence;
      LinearLayout layoutCheckSameSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckSameSentence == null) {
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

      id = R.id.llExactSearch;
      LinearLayout llExactSearch = ViewBindings.findChildViewById(rootView, id);
      if (llExactSearch == null) {
        break missingId;
      }

      id = R.id.llFuzzySearch;
      LinearLayout llFuzzySearch = ViewBindings.findChildViewById(rootView, id);
      if (llFuzzySearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      FrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSearchTypeGroup;
      LinearLayout llSearchTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTypeGroup == null) {
        break missingId;
      }

      id = R.id.llViewCheckSame;
      LinearLayout llViewCheckSame = ViewBindings.findChildViewById(rootView, id);
      if (llViewCheckSame == null) {
        break missingId;
      }

      // Found like any other view; bind sets no adapter or layout manager on it, so the caller has
      // to supply those before the list can show items.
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

      id = R.id.rlSearchType;
      RelativeLayout rlSearchType = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchType == null) {
        break missingId;
      }

      // No ID is set and no break can happen here: the root is taken by cast, so a root of another
      // class throws ClassCastException at this line, not the missing-view error, and id still
      // holds the rlSearchType ID from the lookup above.
      MNestedScrollView scrollView = (MNestedScrollView) rootView;

      // Ordering decides which ID is reported: if both tab_line and tv_end_date were absent, only
      // tab_line would appear in the message, since it is checked first.
      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tvClassSearch;
      TextView tvClassSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSearch == null) {
        break missingId;
      }

      id = R.id.tvContainAffiliates;
      CheckedTextView tvContainAffiliates = ViewBindings.findChildViewById(rootView, id);
      if (tvContainAffiliates == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvErrorTipContent;
      TextView tvErrorTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTipContent == null) {
        break missingId;
      }

      id = R.id.tvExactSearch;
      CheckedTextView tvExactSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvExactSearch == null) {
        break missingId;
      }

      id = R.id.tvFuzzySearch;
      CheckedTextView tvFuzzySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFuzzySearch == null) {
        break missingId;
      }

      id = R.id.tvHideTitleSpace;
      TextView tvHideTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTitleSpace == null) {
        break missingId;
      }

      id = R.id.tvOnlyThisLevel;
      CheckedTextView tvOnlyThisLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyThisLevel == null) {
        break missingId;
      }

      id = R.id.tvSameArticle;
      CheckedTextView tvSameArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvSameArticle == null) {
        break missingId;
      }

      id = R.id.tvSameParagraph;
      CheckedTextView tvSameParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvSameParagraph == null) {
        break missingId;
      }

      id = R.id.tvSameSentence;
      CheckedTextView tvSameSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSameSentence == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewCheckContainAffiliates;
      View viewCheckContainAffiliates = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckContainAffiliates == null) {
        break missingId;
      }

      id = R.id.viewCheckExactSearch;
      View viewCheckExactSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckExactSearch == null) {
        break missingId;
      }

      id = R.id.viewCheckFuzzySearch;
      View viewCheckFuzzySearch = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckFuzzySearch == null) {
        break missingId;
      }

      id = R.id.viewCheckOnlyThisLevel;
      View viewCheckOnlyThisLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckOnlyThisLevel == null) {
        break missingId;
      }

      id = R.id.viewCheckSameArticle;
      View viewCheckSameArticle = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckSameArticle == null) {
        break missingId;
      }

      id = R.id.viewCheckSameParagraph;
      View viewCheckSameParagraph = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckSameParagraph == null) {
        break missingId;
      }

      id = R.id.viewCheckSameSentence;
      View viewCheckSameSentence = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckSameSentence == null) {
        break missingId;
      }

      // Last check in the chain; getting past it means every required ID was found and the
      // constructor can run with no null argument.
      id = R.id.view_pull_down_bg;
      View viewPullDownBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPullDownBg == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly;
      // binding_frProgressBar fills the LayoutProgressBarBinding slot, and the root, cast here and
      // in scrollView, fills both the root and scrollView slots.
      return new FragmentFinancialRegulationsBinding((MNestedScrollView) rootView, btnRefresh,
          btnReset, btnSearch, clUnit, composeUnit, container, etContent, etDocument, etTitle,
          filterView, binding_frProgressBar, ivContentClear, ivDocumentClear, ivEndDataClear,
          ivStartDataClear, ivTitleClear, layoutCheckContainAffiliates, layoutCheckOnlyThisLevel,
          layoutCheckSameArticle, layoutCheckSameParagraph, layoutCheckSameSentence, layoutCompany,
          layoutContent, layoutData, layoutMore, layoutNumber, layoutTitle, llErrorNetwork,
          llErrorSearch, llExactSearch, llFuzzySearch, llSearch, llSearchTypeGroup,
          llViewCheckSame, recyclerView, rlPullDown, rlPullDownContainer, rlSearchType, scrollView,
          tabLine, tvClassSearch, tvContainAffiliates, tvEndDate, tvErrorTipContent, tvExactSearch,
          tvFuzzySearch, tvHideTitleSpace, tvOnlyThisLevel, tvSameArticle, tvSameParagraph,
          tvSameSentence, tvStartDate, tvUnit, viewCheckContainAffiliates, viewCheckExactSearch,
          viewCheckFuzzySearch, viewCheckOnlyThisLevel, viewCheckSameArticle, viewCheckSameParagraph,
          viewCheckSameSentence, viewPullDownBg);
    }
    // Reached only through a break, so id is a real ID from R.id and the name lookup resolves. It
    // gives the full resource name, for example "com.fr.garmero:id/btn_reset" when the reset
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so their callers receive the same exception with the
    // full resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
