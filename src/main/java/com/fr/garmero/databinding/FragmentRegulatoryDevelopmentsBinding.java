/*
 * Gives typed access to the views of the fragment_regulatory_developments layout, whose root is an
 * MNestedScrollView holding edit texts, image views, buttons, a FilterView, a ComposeView, a
 * TabLayout, a RecyclerView, a ProgressBar and several layouts. Both inflate overloads inflate the
 * tree and pass it to bind, which may also be called on a tree inflated elsewhere. bind resolves
 * thirty-four descendants by id in a fixed order, then the private constructor stores them with
 * the root. Every public field is therefore set once and non-null, and scrollView is the root
 * itself, not a separate child.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentRegulatoryDevelopmentsBinding implements ViewBinding {
    /**
     * Typed as MNestedScrollView, so getRoot returns that type and callers need no cast.
     */
    @NonNull
    private final MNestedScrollView rootView;

    @NonNull
    public final MaterialButton btnRefresh;

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final MaterialButton btnSearch;

    /**
     * A ConstraintLayout nested somewhere below the root, separate from it; bind requires it to be
     * present.
     */
    @NonNull
    public final ConstraintLayout clUnit;

    /**
     * A ComposeView inside the view tree; bind only locates it and sets no content on it.
     */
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
     * A FilterView from the app's widget package, found by the id filter_view in the same way as
     * any platform view.
     */
    @NonNull
    public final FilterView filterView;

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
     * Typed as a FrameLayout, so the view at ll_search in the layout must be a FrameLayout, or the
     * lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout llSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlPullDown;

    /**
     * Typed as a LinearLayout; the view at rl_pull_down_container must match that type.
     */
    @NonNull
    public final LinearLayout rlPullDownContainer;

    /**
     * Same object as rootView: bind assigns the root here instead of searching for it.
     */
    @NonNull
    public final MNestedScrollView scrollView;

    /**
     * Declared as a plain View, so the lookup accepts any view type at tab_line.
     */
    @NonNull
    public final View tabLine;

    @NonNull
    public final TabLayout testTabLayout;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvErrorTipContent;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Also a plain View, so any view class at view_pull_down_bg satisfies bind.
     */
    @NonNull
    public final View viewPullDownBg;

    /**
     * Private so the only way to construct one is through bind, which passes the root twice, as
     * rootView and as scrollView.
     */
    private FragmentRegulatoryDevelopmentsBinding(@NonNull MNestedScrollView rootView,
            @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnReset,
            @NonNull MaterialButton btnSearch, @NonNull ConstraintLayout clUnit,
            @NonNull ComposeView composeUnit, @NonNull FrameLayout container,
            @NonNull EditText etContent, @NonNull EditText etDocument, @NonNull EditText etTitle,
            @NonNull FilterView filterView, @NonNull ImageView ivContentClear,
            @NonNull ImageView ivDocumentClear, @NonNull ImageView ivEndDataClear,
            @NonNull ImageView ivStartDataClear, @NonNull ImageView ivTitleClear,
            @NonNull LinearLayout layoutCompany, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutMore,
            @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutTitle,
            @NonNull LinearLayout llErrorNetwork, @NonNull LinearLayout llErrorSearch,
            @NonNull FrameLayout llSearch, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPullDown,
            @NonNull LinearLayout rlPullDownContainer, @NonNull MNestedScrollView scrollView,
            @NonNull View tabLine, @NonNull TabLayout testTabLayout, @NonNull TextView tvEndDate,
            @NonNull TextView tvErrorTipContent, @NonNull TextView tvStartDate,
            @NonNull View viewPullDownBg) {
        // Assigned in the same order as the parameters; the constructor stores references only and
        // performs no checks.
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
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlPullDown = rlPullDown;
        this.rlPullDownContainer = rlPullDownContainer;
        this.scrollView = scrollView;
        this.tabLine = tabLine;
        this.testTabLayout = testTabLayout;
        this.tvEndDate = tvEndDate;
        this.tvErrorTipContent = tvErrorTipContent;
        this.tvStartDate = tvStartDate;
        this.viewPullDownBg = viewPullDownBg;
    }

    /**
     * The covariant return type narrows ViewBinding's View to MNestedScrollView.
     */
    @Override
    @NonNull
    public MNestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegulatoryDevelopmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With parent null, the root gets no layout params from a container and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegulatoryDevelopmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; with true it would return
        // parent, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_regulatory_developments, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true does the root become the last child of parent;
            // otherwise it is returned unattached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegulatoryDevelopmentsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in declaration order, so when several views are missing the error names
            // the first in this sequence: with both btn_reset and view_pull_down_bg absent, the
            // check for btn_reset breaks out first.
            id = R.id.btnRefresh;
            // findChildViewById searches rootView's descendants and returns a generic type; the
            // assignment casts it, so a view with this id but of another class throws
            // ClassCastException instead of reaching the null check.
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

            // The ComposeView is required like every other child; a tree without composeUnit
            // cannot be bound and throws below.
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

            // The three EditTexts et_content, et_document and et_title are fetched in that order,
            // and each only needs to exist somewhere below the root, not at a given depth.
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

            // The id filter_view must resolve to a FilterView or a subclass of it.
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

            // The ids mix camelCase and snake_case names; each must match the layout's spelling
            // exactly, since the R.id fields mirror it.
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

            // A ProgressBar at progressBar is required; bind leaves its visibility as the layout
            // sets it.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The list is required; bind sets no adapter or layout manager on it.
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

            // The root is cast and reused rather than looked up, because findChildViewById
            // searches only the root's descendants and would not match the root itself; no id is
            // set here, so this step cannot break out, but a root of another type throws
            // ClassCastException.
            MNestedScrollView scrollView = (MNestedScrollView) rootView;

            // If the root were not an MNestedScrollView, the cast above would already have thrown,
            // so the lookups from here on run only for a root of the right type.
            id = R.id.tab_line;
            View tabLine = ViewBindings.findChildViewById(rootView, id);
            if (tabLine == null) {
                break missingId;
            }

            // testTabLayout is a material TabLayout; bind finds it but adds no tabs.
            id = R.id.test_tab_layout;
            TabLayout testTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (testTabLayout == null) {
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

            // All thirty-six arguments are non-null: thirty-four were checked above, and rootView
            // and scrollView are the same root object.
            return new FragmentRegulatoryDevelopmentsBinding((MNestedScrollView) rootView,
                    btnRefresh, btnReset, btnSearch, clUnit, composeUnit, container, etContent,
                    etDocument, etTitle, filterView, ivContentClear, ivDocumentClear,
                    ivEndDataClear, ivStartDataClear, ivTitleClear, layoutCompany, layoutContent,
                    layoutData, layoutMore, layoutNumber, layoutTitle, llErrorNetwork,
                    llErrorSearch, llSearch, progressBar, recyclerView, rlPullDown,
                    rlPullDownContainer, scrollView, tabLine, testTabLayout, tvEndDate,
                    tvErrorTipContent, tvStartDate, viewPullDownBg);
        }
        // id still holds the last id assigned before the break, which is the first one not found,
        // so getResourceName turns it into a package:type/entry name, for example one ending in
        // id/btn_reset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
