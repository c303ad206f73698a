/*
 * Gathers every view with an id in the activity_statute_classification layout into one object of
 * typed, final references, so screen code reads fields instead of calling findViewById. The two
 * inflate overloads inflate the layout and may attach it to a parent, then hand the root to bind.
 * bind looks up each id under that root in a fixed order and passes the results to the private
 * constructor. The first id it cannot find stops the lookups and ends in a NullPointerException
 * that names that id. The included progress-bar layout is wrapped in its own
 * LayoutProgressBarBinding rather than exposed as a plain View.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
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
 * activity_statute_classification 布局的 ViewBinding。
 */
public final class ActivityStatuteClassificationBinding implements ViewBinding {

    /** 根布局：ConstraintLayout。 */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.appBar. Like every field here, it is final and set once by the private
     * constructor, so a binding never switches to other views; a freshly inflated layout needs a
     * new binding from bind.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Bound from R.id.btn_reset, and btnSearch below from R.id.btn_search. These ids use
     * underscores while the fields use camel case, so search the layout XML by the id spelling,
     * not the field name.
     */
    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final MaterialButton btnSearch;

    @NonNull
    public final CollapsingToolbarLayout collToolBar;

    /**
     * Bound from R.id.composeUnit as a ComposeView, which hosts Jetpack Compose content inside
     * this view-based layout; bind only finds the view and sets no content on it.
     */
    @NonNull
    public final ComposeView composeUnit;

    /**
     * bind looks up tvUnit directly after composeUnit. That lookup order, not the field order,
     * decides which id is reported when several are absent.
     */
    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorRootView;

    /**
     * The three EditText fields come from R.id.et_content, R.id.et_law_title and
     * R.id.et_punish_number; bind reads and sets no text in them.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etLawTitle;

    @NonNull
    public final EditText etPunishNumber;

    /**
     * Bound from R.id.filter_view as the app's own CaseNewFilterView type. If the layout puts a
     * view of any other class under that id, the assignment in bind throws ClassCastException
     * instead of breaking out as a missing view.
     */
    @NonNull
    public final CaseNewFilterView filterView;

    /**
     * Unlike the underscore ids, the FrameLayout ids match their field names exactly, for example
     * R.id.flBack for flBack.
     */
    @NonNull
    public final FrameLayout flBack;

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

    /** 复用的进度条布局绑定。 */
    @NonNull
    public final LayoutProgressBarBinding frProgressBar;

    @NonNull
    public final ImageView ivArrowDown;

    /**
     * Typed AppCompatImageView rather than ImageView and bound from R.id.iv_back; flBack above is
     * a separate FrameLayout with its own id.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivContactAssistant;

    @NonNull
    public final ImageView ivContentClear;

    /**
     * Bound from R.id.iv_end_data_clear; ivStartDataClear comes from R.id.iv_start_data_clear. The
     * date text views tvEndDate and tvStartDate come from R.id.tv_end_date and R.id.tv_start_date.
     */
    @NonNull
    public final ImageView ivEndDataClear;

    @NonNull
    public final ImageView ivLawTitleClear;

    @NonNull
    public final ImageView ivLevel2ArrowDown;

    /**
     * Bound from R.id.iv_punish_number_clear. Likewise ivContentClear and ivLawTitleClear come
     * from R.id.iv_content_clear and R.id.iv_law_title_clear.
     */
    @NonNull
    public final ImageView ivPunishNumberClear;

    @NonNull
    public final ImageView ivStartDataClear;

    @NonNull
    public final ImageView ivTag;

    /**
     * Bound from R.id.layout_more, the one id here with a layout_ prefix.
     */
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
     * Despite the ll prefix, this field is a ConstraintLayout. Code that casts it to LinearLayout
     * fails at run time.
     */
    @NonNull
    public final ConstraintLayout llPunishNumber;

    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Bound from R.id.nestScroll as the app's StickyScrollView. As with filterView, a view of
     * another class under that id makes bind throw ClassCastException before the binding exists.
     */
    @NonNull
    public final StickyScrollView nestScroll;

    @NonNull
    public final RelativeLayout rlEndTime;

    /**
     * A LinearLayout despite the rl prefix, bound from R.id.rl_pull_down_container.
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

    /**
     * Both RecyclerView fields are only located by bind. A caller must set a layout manager and an
     * adapter before either one shows items.
     */
    @NonNull
    public final RecyclerView rvLevel1Tag;

    @NonNull
    public final RecyclerView rvSearchResult;

    /**
     * Bound from R.id.tabLevel2Tag. bind adds no tabs, so the TabLayout starts with whatever tabs
     * the layout declares.
     */
    @NonNull
    public final TabLayout tabLevel2Tag;

    /**
     * The AndroidX appcompat Toolbar, not android.widget.Toolbar, so it is the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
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

    @NonNull
    public final TextView tvPunishNumber;

    @NonNull
    public final TextView tvRegulatoryPointTitle;

    @NonNull
    public final TextView tvSearchResultNumber;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Bound from R.id.tv_tag; ivTag comes from R.id.iv_tag.
     */
    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Kept as a plain View, bound from R.id.view_pull_down_bg. bind only checks that some view has
     * that id, so any view class is accepted.
     */
    @NonNull
    public final View viewPullDownBg;

    private ActivityStatuteClassificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSearch,
            @NonNull CollapsingToolbarLayout collToolBar, @NonNull ComposeView composeUnit, @NonNull TextView tvUnit,
            @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinatorRootView,
            @NonNull EditText etContent, @NonNull EditText etLawTitle, @NonNull EditText etPunishNumber,
            @NonNull CaseNewFilterView filterView, @NonNull FrameLayout flBack,
            @NonNull FrameLayout flClassificationLevel2More, @NonNull FrameLayout flClassificationMore,
            @NonNull FrameLayout flLoading, @NonNull FrameLayout flNoPermissionYet,
            @NonNull FrameLayout flSearch, @NonNull LayoutProgressBarBinding frProgressBar,
            @NonNull ImageView ivArrowDown, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivContactAssistant, @NonNull ImageView ivContentClear,
            @NonNull ImageView ivEndDataClear, @NonNull ImageView ivLawTitleClear,
            @NonNull ImageView ivLevel2ArrowDown, @NonNull ImageView ivPunishNumberClear,
            @NonNull ImageView ivStartDataClear, @NonNull ImageView ivTag, @NonNull LinearLayout layoutMore,
            @NonNull LinearLayout llCatalogue, @NonNull LinearLayout llContent, @NonNull LinearLayout llLawOfTitle,
            @NonNull LinearLayout llLawOfUnit, @NonNull LinearLayout llNoPermissionYet,
            @NonNull LinearLayout llPart1, @NonNull ConstraintLayout llPunishNumber,
            @NonNull LinearLayout llRootView, @NonNull LinearLayout llTime, @NonNull LinearLayout llTitle,
            @NonNull StickyScrollView nestScroll, @NonNull RelativeLayout rlEndTime,
            @NonNull LinearLayout rlPullDownContainer, @NonNull RelativeLayout rlPunishNumber,
            @NonNull RelativeLayout rlRootFilterView, @NonNull RelativeLayout rlStartTime,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnit,
            @NonNull RecyclerView rvLevel1Tag, @NonNull RecyclerView rvSearchResult,
            @NonNull TabLayout tabLevel2Tag, @NonNull Toolbar toolbar,
            @NonNull TextView tvCatalogueName, @NonNull TextView tvCompleteTitle,
            @NonNull TextView tvEmpty, @NonNull TextView tvEndDate, @NonNull TextView tvHLine,
            @NonNull TextView tvPunishNumber, @NonNull TextView tvRegulatoryPointTitle,
            @NonNull TextView tvSearchResultNumber, @NonNull TextView tvStartDate,
            @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull View viewPullDownBg) {
        // Each argument is stored as it is. The constructor is private, so bind is the only path
        // that fills the fields. Because bind leaves the block on any null lookup, every @NonNull
        // field really holds a view.
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnReset = btnReset;
        this.btnSearch = btnSearch;
        this.collToolBar = collToolBar;
        this.composeUnit = composeUnit;
        this.tvUnit = tvUnit;
        this.container = container;
        this.coordinatorRootView = coordinatorRootView;
        this.etContent = etContent;
        this.etLawTitle = etLawTitle;
        this.etPunishNumber = etPunishNumber;
        this.filterView = filterView;
        this.flBack = flBack;
        this.flClassificationLevel2More = flClassificationLevel2More;
        this.flClassificationMore = flClassificationMore;
        this.flLoading = flLoading;
        this.flNoPermissionYet = flNoPermissionYet;
        this.flSearch = flSearch;
        // Receives the nested binding built in bind, not the raw included View. The include's
        // children are reached through this object.
        this.frProgressBar = frProgressBar;
        this.ivArrowDown = ivArrowDown;
        this.ivBack = ivBack;
        this.ivContactAssistant = ivContactAssistant;
        this.ivContentClear = ivContentClear;
        this.ivEndDataClear = ivEndDataClear;
        this.ivLawTitleClear = ivLawTitleClear;
        this.ivLevel2ArrowDown = ivLevel2ArrowDown;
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
        this.llTitle = llTitle;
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
        this.tabLevel2Tag = tabLevel2Tag;
        this.toolbar = toolbar;
        this.tvCatalogueName = tvCatalogueName;
        this.tvCompleteTitle = tvCompleteTitle;
        this.tvEmpty = tvEmpty;
        this.tvEndDate = tvEndDate;
        this.tvHLine = tvHLine;
        this.tvPunishNumber = tvPunishNumber;
        this.tvRegulatoryPointTitle = tvRegulatoryPointTitle;
        this.tvSearchResultNumber = tvSearchResultNumber;
        this.tvStartDate = tvStartDate;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.viewPullDownBg = viewPullDownBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from its argument. This is the view to hand
        // to setContentView or add to a parent, and every other field lies somewhere beneath it.
        return rootView;
    }

    /** 通过 LayoutInflater inflate 当前布局。 */
    @NonNull
    public static ActivityStatuteClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent-derived layout
        // parameters and is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    /** 通过 LayoutInflater inflate 当前布局。 */
    @NonNull
    public static ActivityStatuteClassificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, so the inflater
        // returns the layout's own root rather than the parent. A non-null parent still lets the
        // inflater build matching LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_statute_classification, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // root stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind; this overload does nothing beyond inflating and optionally
        // attaching.
        return bind(root);
    }

    /** 绑定已存在的 View。 */
    @NonNull
    public static ActivityStatuteClassificationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
        // break leaves the block, it still names the view that was not found, and the throw after
        // the block reports that id.
        int id;
        // Labeled block. Any break skips the remaining lookups and the return and lands on the
        // throw below. When every lookup succeeds, the block ends in a return, so the throw is
        // never reached.
        missingId: {
        id = R.id.appBar;
        // findChildViewById searches the views under rootView and returns null when none carries
        // the id. Its generic result is cast to the variable's type, so a view of the wrong class
        // throws ClassCastException rather than taking the break.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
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

        id = R.id.collToolBar;
        CollapsingToolbarLayout collToolBar = ViewBindings.findChildViewById(rootView, id);
        if (collToolBar == null) {
            break missingId;
        }

        id = R.id.composeUnit;
        ComposeView composeUnit = ViewBindings.findChildViewById(rootView, id);
        if (composeUnit == null) {
            break missingId;
        }

        id = R.id.tvUnit;
        TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit == null) {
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

        id = R.id.flBack;
        FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
        if (flBack == null) {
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

        // The included progress-bar layout is found by the include's id as a plain View. Its
        // presence is checked like any other view before it is wrapped.
        id = R.id.fr_progress_bar;
        View frProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (frProgressBar == null) {
            break missingId;
        }
        // Wraps the included view in its own binding so its children are reached through
        // frProgressBar. This happens mid-sequence, before ivArrowDown and the later lookups run.
        LayoutProgressBarBinding frProgressBarBinding = LayoutProgressBarBinding.bind(frProgressBar);

        id = R.id.ivArrowDown;
        ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowDown == null) {
            break missingId;
        }

        id = R.id.iv_back;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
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

        id = R.id.llPunishNumber;
        // Looked up as ConstraintLayout to match the field's type, so a LinearLayout under
        // R.id.llPunishNumber would throw ClassCastException here.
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

        id = R.id.llTitle;
        LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
        if (llTitle == null) {
            break missingId;
        }

        id = R.id.nestScroll;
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
        // Looked up as LinearLayout to match the field's type, even though the id reads
        // rl_pull_down_container.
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

        id = R.id.tabLevel2Tag;
        TabLayout tabLevel2Tag = ViewBindings.findChildViewById(rootView, id);
        if (tabLevel2Tag == null) {
            break missingId;
        }

        id = R.id.toolbar;
        // Uses the AndroidX Toolbar type imported above. A framework android.widget.Toolbar under
        // this id would fail the cast.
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

        // Lookups run in the order written. For example, if both R.id.tvEmpty and R.id.tvTitle are
        // absent, tvEmpty is checked first and is the one named in the exception.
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

        id = R.id.tvPunishNumber;
        TextView tvPunishNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvPunishNumber == null) {
            break missingId;
        }

        id = R.id.tvRegulatoryPointTitle;
        TextView tvRegulatoryPointTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvRegulatoryPointTitle == null) {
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
        // Needs only a non-null result; no narrower type is required for this id.
        View viewPullDownBg = ViewBindings.findChildViewById(rootView, id);
        if (viewPullDownBg == null) {
            break missingId;
        }

        // Reached only after every lookup has succeeded. The cast of rootView to ConstraintLayout
        // comes last, so a root of another type throws ClassCastException only after all children
        // were found. The argument order must match the constructor's parameter list exactly.
        // Neighbouring arguments often share a type, such as the run of TextViews at the end, so a
        // swap would still compile but put views into the wrong fields.
        return new ActivityStatuteClassificationBinding((ConstraintLayout) rootView, appBar, btnReset,
                btnSearch, collToolBar, composeUnit, tvUnit, container, coordinatorRootView, etContent, etLawTitle,
                etPunishNumber, filterView, flBack, flClassificationLevel2More, flClassificationMore,
                flLoading, flNoPermissionYet, flSearch, frProgressBarBinding, ivArrowDown, ivBack,
                ivContactAssistant, ivContentClear, ivEndDataClear, ivLawTitleClear, ivLevel2ArrowDown,
                ivPunishNumberClear, ivStartDataClear, ivTag, layoutMore, llCatalogue, llContent, llLawOfTitle,
                llLawOfUnit, llNoPermissionYet, llPart1, llPunishNumber, llRootView, llTime, llTitle, nestScroll,
                rlEndTime, rlPullDownContainer, rlPunishNumber, rlRootFilterView, rlStartTime, rlTitle, rlUnit,
                rvLevel1Tag, rvSearchResult, tabLevel2Tag, toolbar, tvCatalogueName, tvCompleteTitle, tvEmpty,
                tvEndDate, tvHLine, tvPunishNumber, tvRegulatoryPointTitle, tvSearchResultNumber, tvStartDate,
                tvTag, tvTitle, viewPullDownBg);
        }
        // getResourceName returns the full name in package:type/entry form, so a missing btn_reset
        // gives "Missing required view with ID: com.fr.garmero:id/btn_reset".
        String resourceName = rootView.getResources().getResourceName(id);
        // Callers see this NullPointerException whenever the layout lacks any required id. The
        // message carries the full resource name from the line above, not the bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
