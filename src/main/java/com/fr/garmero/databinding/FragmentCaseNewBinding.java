/*
 * Builds one object that holds a direct, typed reference to every view the code needs from the
 * fragment_case_new layout, so callers need not look views up themselves. The inflate methods
 * create the view tree and pass its root to bind. bind finds each required view under that root by
 * its ID and fails with a NullPointerException at the first one that is absent. Only then is the
 * private constructor called, so a finished binding has every field set. The root itself is stored
 * twice, as rootView (returned by getRoot) and as rlRootLayout, and both hold the same instance.
 * The progress bar is held as a nested LayoutProgressBarBinding rather than as a plain View.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.CaseNewFilterView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Every field is final and is written only by the private constructor. A binding is therefore a
 * fixed snapshot of one inflated tree: to point at a new tree, build a new binding with bind or
 * inflate.
 */
public final class FragmentCaseNewBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. The rlRootLayout field below points at this
     * same ConstraintLayout object, not at a separate view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the view with ID btn_reset. The field names in this class are camelCase, but many
     * layout IDs are snake_case, so search the layout by the ID used in bind rather than by the
     * field name.
     */
    @NonNull
    public final MaterialButton btnReset;

    /**
     * Comes from ID btn_search. Because bind checks this view before it constructs anything, the
     * field is never null on any binding that exists.
     */
    @NonNull
    public final MaterialButton btnSearch;

    @NonNull
    public final MaterialButton btnSelectedSubtag;

    /**
     * Must be a CollapsingToolbarLayout, or a subclass of it, in the layout. A view that has the
     * right ID but another class fails in bind with ClassCastException instead of the missing-ID
     * message.
     */
    @NonNull
    public final CollapsingToolbarLayout coll;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * dialogTabLayout and dialogTabLayout1 are separate fields bound from two different IDs. They
     * refer to two distinct TabLayout objects, and setting up one does not affect the other.
     */
    @NonNull
    public final TabLayout dialogTabLayout;

    @NonNull
    public final TabLayout dialogTabLayout1;

    /**
     * The EditText fields from here to etUser are bound from the IDs et_case_title, et_city,
     * et_max_money, et_min_money, et_punish_number, et_relevant, et_title and et_user. The binding
     * only holds the references and never reads or changes their text.
     */
    @NonNull
    public final EditText etCaseTitle;

    @NonNull
    public final EditText etCity;

    @NonNull
    public final EditText etMaxMoney;

    @NonNull
    public final EditText etMinMoney;

    @NonNull
    public final EditText etPunishNumber;

    @NonNull
    public final EditText etRelevant;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etUser;

    /**
     * Typed as the app's own CaseNewFilterView and bound from ID filter_view. The element in the
     * layout must be that class or a subclass, or the typed assignment in bind throws.
     */
    @NonNull
    public final CaseNewFilterView filterView;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final FrameLayout flMore;

    @NonNull
    public final FrameLayout flNoPermissionYet;

    /**
     * Holds the binding produced by LayoutProgressBarBinding.bind for the view with ID
     * fr_progress_bar, not that view itself. Callers reach the progress-bar views through this
     * nested object.
     */
    @NonNull
    public final LayoutProgressBarBinding frProgressBar;

    /**
     * headScrollView and nestScroll are two different NestedScrollView instances. They come from
     * the IDs headScrollView and nestScroll.
     */
    @NonNull
    public final NestedScrollView headScrollView;

    /**
     * The image fields that follow use a mix of ID styles. Most are snake_case, such as
     * iv_basis_clear, iv_basis_clear_sub, iv_case_title_clear, iv_city_clear and
     * iv_end_data_clear, but ivContactAssistant keeps its camelCase ID.
     */
    @NonNull
    public final ImageView ivBasisClear;

    @NonNull
    public final ImageView ivBasisClearSub;

    @NonNull
    public final ImageView ivCaseTitleClear;

    @NonNull
    public final ImageView ivCityClear;

    @NonNull
    public final ImageView ivContactAssistant;

    @NonNull
    public final ImageView ivEndDataClear;

    /**
     * Declared as AppCompatImageView, unlike the plain ImageView fields around it. The
     * iv_open_unit element must be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView ivOpenUnit;

    @NonNull
    public final ImageView ivPunishNumberClear;

    @NonNull
    public final ImageView ivRelevantClear;

    @NonNull
    public final ImageView ivStartDataClear;

    /**
     * ivTag comes from ID iv_tag. The clear icons that follow come from iv_title_clear,
     * iv_unit_clear and iv_user_clear.
     */
    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivTitleClear;

    @NonNull
    public final ImageView ivUnitClear;

    @NonNull
    public final ImageView ivUserClear;

    /**
     * Comes from ID layout_check. The next field comes from layout_more.
     */
    @NonNull
    public final LinearLayout layoutCheck;

    @NonNull
    public final LinearLayout layoutMore;

    /**
     * The LinearLayout fields from llBasis to llUser use IDs identical to their field names. One
     * exception to the type is llPunishNumber, which is a ConstraintLayout.
     */
    @NonNull
    public final LinearLayout llBasis;

    @NonNull
    public final LinearLayout llCauseOfAction;

    @NonNull
    public final LinearLayout llCauseOfTitle;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llDoublePenalty;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final LinearLayout llNoPermissionYet;

    /**
     * Typed as ConstraintLayout even though most fields with this prefix are LinearLayout. Code
     * that uses it must treat it as a ConstraintLayout, and the layout element must match that
     * type.
     */
    @NonNull
    public final ConstraintLayout llPunishNumber;

    @NonNull
    public final LinearLayout llRelevant;

    @NonNull
    public final LinearLayout llRelevantType;

    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llUnit;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final NestedScrollView nestScroll;

    /**
     * Bound from ID recycler_view. This is a different RecyclerView from rvRelevantType and
     * rvSubtag, which have their own IDs.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlCaseClassificationRootView;

    @NonNull
    public final RelativeLayout rlEndTime;

    /**
     * rlPullDown comes from ID rl_pull_down and is a RelativeLayout. The two container fields that
     * follow are LinearLayout, whatever their prefix suggests.
     */
    @NonNull
    public final RelativeLayout rlPullDown;

    /**
     * Comes from ID rl_pull_down_container. Its pair, rlPullDownContainer1, comes from
     * rl_pull_down_container_1, which has an underscore before the digit, unlike tabLayout1 or
     * toolbar1.
     */
    @NonNull
    public final LinearLayout rlPullDownContainer;

    @NonNull
    public final LinearLayout rlPullDownContainer1;

    @NonNull
    public final RelativeLayout rlPunishNumber;

    @NonNull
    public final RelativeLayout rlRelevantContentType;

    @NonNull
    public final RelativeLayout rlRelevantObject;

    @NonNull
    public final RelativeLayout rlRelevantType;

    @NonNull
    public final RelativeLayout rlRootFilterView;

    /**
     * Not looked up by any ID. bind fills it by casting the root, so rlRootLayout == getRoot()
     * always holds.
     */
    @NonNull
    public final ConstraintLayout rlRootLayout;

    @NonNull
    public final RelativeLayout rlStartTime;

    @NonNull
    public final RelativeLayout rlSub;

    @NonNull
    public final RecyclerView rvRelevantType;

    @NonNull
    public final RecyclerView rvSubtag;

    /**
     * A SwitchButton from the com.kyleduo library, bound from ID switch_button_double_penalty. The
     * layout must use that class or a subclass.
     */
    @NonNull
    public final SwitchButton switchButtonDoublePenalty;

    /**
     * tabLayout and tabLayout1 come from the IDs tabLayout and tabLayout1 and are separate
     * TabLayout instances.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabLayout tabLayout1;

    /**
     * The androidx.appcompat Toolbar type, not android.widget.Toolbar. toolbar and toolbar1 must
     * both be that class, or a subclass of it, in the layout.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar toolbar1;

    @NonNull
    public final AppBarLayout topAppBarLayout;

    /**
     * The TextView IDs mix styles: tv_basis, tv_basis_sub, tv_end_date, tv_relevant_type,
     * tv_start_date, tv_tag and tv_unit are snake_case, while the rest match their field names.
     */
    @NonNull
    public final TextView tvBasis;

    @NonNull
    public final TextView tvBasisSub;

    @NonNull
    public final TextView tvCaseClassification;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvHLine;

    @NonNull
    public final TextView tvNoPermission;

    @NonNull
    public final TextView tvPunishNumber;

    @NonNull
    public final TextView tvRelevantObject;

    @NonNull
    public final TextView tvRelevantType;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvUnit;

    /**
     * The fields from here to the end are typed as plain View. Any element class with the matching
     * ID satisfies bind, and using class-specific methods needs an explicit cast.
     */
    @NonNull
    public final View vLineObject;

    @NonNull
    public final View vTopView;

    /**
     * Comes from ID view_check. viewPullDownBg and viewPullDownBg1 come from view_pull_down_bg and
     * view_pull_down_bg_1.
     */
    @NonNull
    public final View viewCheck;

    @NonNull
    public final View viewPullDownBg;

    @NonNull
    public final View viewPullDownBg1;

    /**
     * Private, so bind is the only way to get an instance, and it runs only after every lookup has
     * returned non-null. Many parameters share a type, so swapping two of the same type, in this
     * list or in the call in bind, still compiles but wires the wrong view.
     */
    private FragmentCaseNewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnReset,
            @NonNull MaterialButton btnSearch, @NonNull MaterialButton btnSelectedSubtag,
            @NonNull CollapsingToolbarLayout coll, @NonNull LinearLayout container,
            @NonNull CoordinatorLayout coordinator, @NonNull TabLayout dialogTabLayout,
            @NonNull TabLayout dialogTabLayout1, @NonNull EditText etCaseTitle, @NonNull EditText etCity,
            @NonNull EditText etMaxMoney, @NonNull EditText etMinMoney, @NonNull EditText etPunishNumber,
            @NonNull EditText etRelevant, @NonNull EditText etTitle, @NonNull EditText etUser,
            @NonNull CaseNewFilterView filterView, @NonNull FrameLayout flLoading, @NonNull FrameLayout flMore,
            @NonNull FrameLayout flNoPermissionYet, @NonNull LayoutProgressBarBinding frProgressBar,
            @NonNull NestedScrollView headScrollView, @NonNull ImageView ivBasisClear,
            @NonNull ImageView ivBasisClearSub, @NonNull ImageView ivCaseTitleClear, @NonNull ImageView ivCityClear,
            @NonNull ImageView ivContactAssistant, @NonNull ImageView ivEndDataClear,
            @NonNull AppCompatImageView ivOpenUnit, @NonNull ImageView ivPunishNumberClear,
            @NonNull ImageView ivRelevantClear, @NonNull ImageView ivStartDataClear, @NonNull ImageView ivTag,
            @NonNull ImageView ivTitleClear, @NonNull ImageView ivUnitClear, @NonNull ImageView ivUserClear,
            @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutMore, @NonNull LinearLayout llBasis,
            @NonNull LinearLayout llCauseOfAction, @NonNull LinearLayout llCauseOfTitle, @NonNull LinearLayout llCity,
            @NonNull LinearLayout llDoublePenalty, @NonNull LinearLayout llMoney,
            @NonNull LinearLayout llNoPermissionYet, @NonNull ConstraintLayout llPunishNumber,
            @NonNull LinearLayout llRelevant, @NonNull LinearLayout llRelevantType, @NonNull LinearLayout llRootView,
            @NonNull LinearLayout llTime, @NonNull LinearLayout llUnit, @NonNull LinearLayout llUser,
            @NonNull NestedScrollView nestScroll, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlCaseClassificationRootView, @NonNull RelativeLayout rlEndTime,
            @NonNull RelativeLayout rlPullDown, @NonNull LinearLayout rlPullDownContainer,
            @NonNull LinearLayout rlPullDownContainer1, @NonNull RelativeLayout rlPunishNumber,
            @NonNull RelativeLayout rlRelevantContentType, @NonNull RelativeLayout rlRelevantObject,
            @NonNull RelativeLayout rlRelevantType, @NonNull RelativeLayout rlRootFilterView,
            @NonNull ConstraintLayout rlRootLayout, @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlSub,
            @NonNull RecyclerView rvRelevantType, @NonNull RecyclerView rvSubtag,
            @NonNull SwitchButton switchButtonDoublePenalty, @NonNull TabLayout tabLayout,
            @NonNull TabLayout tabLayout1, @NonNull Toolbar toolbar, @NonNull Toolbar toolbar1,
            @NonNull AppBarLayout topAppBarLayout, @NonNull TextView tvBasis, @NonNull TextView tvBasisSub,
            @NonNull TextView tvCaseClassification, @NonNull TextView tvEmpty, @NonNull TextView tvEndDate,
            @NonNull TextView tvHLine, @NonNull TextView tvNoPermission, @NonNull TextView tvPunishNumber,
            @NonNull TextView tvRelevantObject, @NonNull TextView tvRelevantType, @NonNull TextView tvStartDate,
            @NonNull TextView tvTag, @NonNull TextView tvUnit, @NonNull View vLineObject, @NonNull View vTopView,
            @NonNull View viewCheck, @NonNull View viewPullDownBg, @NonNull View viewPullDownBg1) {
        // Kept separate from rlRootLayout in the parameter list, but bind passes the same root
        // object into both.
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSearch = btnSearch;
        this.btnSelectedSubtag = btnSelectedSubtag;
        this.coll = coll;
        this.container = container;
        this.coordinator = coordinator;
        this.dialogTabLayout = dialogTabLayout;
        this.dialogTabLayout1 = dialogTabLayout1;
        this.etCaseTitle = etCaseTitle;
        this.etCity = etCity;
        this.etMaxMoney = etMaxMoney;
        this.etMinMoney = etMinMoney;
        this.etPunishNumber = etPunishNumber;
        this.etRelevant = etRelevant;
        this.etTitle = etTitle;
        this.etUser = etUser;
        this.filterView = filterView;
        this.flLoading = flLoading;
        this.flMore = flMore;
        this.flNoPermissionYet = flNoPermissionYet;
        // Stores the nested binding object; the raw fr_progress_bar View is not kept anywhere in
        // this class.
        this.frProgressBar = frProgressBar;
        this.headScrollView = headScrollView;
        this.ivBasisClear = ivBasisClear;
        this.ivBasisClearSub = ivBasisClearSub;
        this.ivCaseTitleClear = ivCaseTitleClear;
        this.ivCityClear = ivCityClear;
        this.ivContactAssistant = ivContactAssistant;
        this.ivEndDataClear = ivEndDataClear;
        this.ivOpenUnit = ivOpenUnit;
        this.ivPunishNumberClear = ivPunishNumberClear;
        this.ivRelevantClear = ivRelevantClear;
        this.ivStartDataClear = ivStartDataClear;
        this.ivTag = ivTag;
        this.ivTitleClear = ivTitleClear;
        this.ivUnitClear = ivUnitClear;
        this.ivUserClear = ivUserClear;
        this.layoutCheck = layoutCheck;
        this.layoutMore = layoutMore;
        this.llBasis = llBasis;
        this.llCauseOfAction = llCauseOfAction;
        this.llCauseOfTitle = llCauseOfTitle;
        this.llCity = llCity;
        this.llDoublePenalty = llDoublePenalty;
        this.llMoney = llMoney;
        this.llNoPermissionYet = llNoPermissionYet;
        this.llPunishNumber = llPunishNumber;
        this.llRelevant = llRelevant;
        this.llRelevantType = llRelevantType;
        this.llRootView = llRootView;
        this.llTime = llTime;
        this.llUnit = llUnit;
        this.llUser = llUser;
        this.nestScroll = nestScroll;
        this.recyclerView = recyclerView;
        this.rlCaseClassificationRootView = rlCaseClassificationRootView;
        this.rlEndTime = rlEndTime;
        this.rlPullDown = rlPullDown;
        this.rlPullDownContainer = rlPullDownContainer;
        this.rlPullDownContainer1 = rlPullDownContainer1;
        this.rlPunishNumber = rlPunishNumber;
        this.rlRelevantContentType = rlRelevantContentType;
        this.rlRelevantObject = rlRelevantObject;
        this.rlRelevantType = rlRelevantType;
        this.rlRootFilterView = rlRootFilterView;
        // Receives the root cast that bind made before looking up rlStartTime, so it matches
        // rootView.
        this.rlRootLayout = rlRootLayout;
        this.rlStartTime = rlStartTime;
        this.rlSub = rlSub;
        this.rvRelevantType = rvRelevantType;
        this.rvSubtag = rvSubtag;
        this.switchButtonDoublePenalty = switchButtonDoublePenalty;
        this.tabLayout = tabLayout;
        this.tabLayout1 = tabLayout1;
        this.toolbar = toolbar;
        this.toolbar1 = toolbar1;
        this.topAppBarLayout = topAppBarLayout;
        this.tvBasis = tvBasis;
        this.tvBasisSub = tvBasisSub;
        this.tvCaseClassification = tvCaseClassification;
        this.tvEmpty = tvEmpty;
        this.tvEndDate = tvEndDate;
        this.tvHLine = tvHLine;
        this.tvNoPermission = tvNoPermission;
        this.tvPunishNumber = tvPunishNumber;
        this.tvRelevantObject = tvRelevantObject;
        this.tvRelevantType = tvRelevantType;
        this.tvStartDate = tvStartDate;
        this.tvTag = tvTag;
        this.tvUnit = tvUnit;
        this.vLineObject = vLineObject;
        this.vTopView = vTopView;
        this.viewCheck = viewCheck;
        this.viewPullDownBg = viewPullDownBg;
        this.viewPullDownBg1 = viewPullDownBg1;
    }

    /**
     * Satisfies the ViewBinding contract. Fragments and adapters that only know the ViewBinding
     * interface use this method to get the view to display.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With no parent, the root gets no
     * layout parameters from a container until someone adds it to one.
     */
    @NonNull
    public static FragmentCaseNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the attachToParent branch below is never taken on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it. When a parent is given, LayoutInflater uses it to
     * create layout parameters for the root.
     */
    @NonNull
    public static FragmentCaseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. That keeps bind working on the fragment_case_new root, which must be a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_case_new, parent, false);
        // Attaching happens by hand after inflation. Calls with attachToParent true need a
        // non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only beneath root, so whether root was added to the parent has no effect
        // on which views are found.
        return bind(root);
    }

    /**
     * Works on a root that was inflated elsewhere. The root must be a ConstraintLayout, and every
     * ID listed here must exist beneath it; otherwise no binding is returned.
     */
    @NonNull
    public static FragmentCaseNewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing ends in an exception naming its ID.
        int id;
        // The labeled block ends in a return. The code after the block, which builds the error
        // message, runs only when a break leaves early.
        missingId: {
            // id is reassigned before each lookup, so after any break it holds the ID that failed.
            // For example, if btn_reset is found but btn_search is not, id still holds btn_search
            // when control reaches the throw.
            id = R.id.btn_reset;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. Its generic result takes its type from this assignment,
            // so a match of the wrong class throws ClassCastException here.
            MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_search;
            MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSelectedSubtag;
            MaterialButton btnSelectedSubtag = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectedSubtag == null) {
                break missingId;
            }

            id = R.id.coll;
            CollapsingToolbarLayout coll = ViewBindings.findChildViewById(rootView, id);
            if (coll == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.dialogTabLayout;
            TabLayout dialogTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogTabLayout == null) {
                break missingId;
            }

            id = R.id.dialogTabLayout1;
            TabLayout dialogTabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogTabLayout1 == null) {
                break missingId;
            }

            id = R.id.et_case_title;
            EditText etCaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (etCaseTitle == null) {
                break missingId;
            }

            id = R.id.et_city;
            EditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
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

            id = R.id.et_punish_number;
            EditText etPunishNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPunishNumber == null) {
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

            id = R.id.et_user;
            EditText etUser = ViewBindings.findChildViewById(rootView, id);
            if (etUser == null) {
                break missingId;
            }

            id = R.id.filter_view;
            // The result is assigned to the custom CaseNewFilterView type. An element of another
            // class with ID filter_view fails here with a cast error instead of reaching the
            // missing-ID message.
            CaseNewFilterView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.flMore;
            FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
            if (flMore == null) {
                break missingId;
            }

            id = R.id.flNoPermissionYet;
            FrameLayout flNoPermissionYet = ViewBindings.findChildViewById(rootView, id);
            if (flNoPermissionYet == null) {
                break missingId;
            }

            id = R.id.fr_progress_bar;
            // Found as a plain View because only its nested binding is stored. A missing
            // fr_progress_bar view leaves bind through the same missing-ID path as the others.
            View frProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (frProgressBar == null) {
                break missingId;
            }
            // The nested bind runs only after the null check above has passed. Whatever that
            // method checks within the progress-bar subtree happens before headScrollView is
            // looked up.
            LayoutProgressBarBinding binding_frProgressBar = LayoutProgressBarBinding.bind(frProgressBar);

            id = R.id.headScrollView;
            NestedScrollView headScrollView = ViewBindings.findChildViewById(rootView, id);
            if (headScrollView == null) {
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

            id = R.id.iv_case_title_clear;
            ImageView ivCaseTitleClear = ViewBindings.findChildViewById(rootView, id);
            if (ivCaseTitleClear == null) {
                break missingId;
            }

            id = R.id.iv_city_clear;
            ImageView ivCityClear = ViewBindings.findChildViewById(rootView, id);
            if (ivCityClear == null) {
                break missingId;
            }

            id = R.id.ivContactAssistant;
            ImageView ivContactAssistant = ViewBindings.findChildViewById(rootView, id);
            if (ivContactAssistant == null) {
                break missingId;
            }

            id = R.id.iv_end_data_clear;
            ImageView ivEndDataClear = ViewBindings.findChildViewById(rootView, id);
            if (ivEndDataClear == null) {
                break missingId;
            }

            id = R.id.iv_open_unit;
            // The typed assignment requires iv_open_unit to be an AppCompatImageView, or a
            // subclass of it, in the layout.
            AppCompatImageView ivOpenUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenUnit == null) {
                break missingId;
            }

            id = R.id.iv_punish_number_clear;
            ImageView ivPunishNumberClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPunishNumberClear == null) {
                break missingId;
            }

            id = R.id.iv_relevant_clear;
            ImageView ivRelevantClear = ViewBindings.findChildViewById(rootView, id);
            if (ivRelevantClear == null) {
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

            id = R.id.layout_check;
            LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.layout_more;
            LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }

            id = R.id.llBasis;
            LinearLayout llBasis = ViewBindings.findChildViewById(rootView, id);
            if (llBasis == null) {
                break missingId;
            }

            id = R.id.llCauseOfAction;
            LinearLayout llCauseOfAction = ViewBindings.findChildViewById(rootView, id);
            if (llCauseOfAction == null) {
                break missingId;
            }

            id = R.id.llCauseOfTitle;
            LinearLayout llCauseOfTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCauseOfTitle == null) {
                break missingId;
            }

            id = R.id.llCity;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.llDoublePenalty;
            LinearLayout llDoublePenalty = ViewBindings.findChildViewById(rootView, id);
            if (llDoublePenalty == null) {
                break missingId;
            }

            id = R.id.llMoney;
            LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
            if (llMoney == null) {
                break missingId;
            }

            id = R.id.llNoPermissionYet;
            LinearLayout llNoPermissionYet = ViewBindings.findChildViewById(rootView, id);
            if (llNoPermissionYet == null) {
                break missingId;
            }

            id = R.id.llPunishNumber;
            // Assigned to ConstraintLayout. If llPunishNumber were a LinearLayout in the layout,
            // the cast would fail here even though the ID is present.
            ConstraintLayout llPunishNumber = ViewBindings.findChildViewById(rootView, id);
            if (llPunishNumber == null) {
                break missingId;
            }

            id = R.id.llRelevant;
            LinearLayout llRelevant = ViewBindings.findChildViewById(rootView, id);
            if (llRelevant == null) {
                break missingId;
            }

            id = R.id.llRelevantType;
            LinearLayout llRelevantType = ViewBindings.findChildViewById(rootView, id);
            if (llRelevantType == null) {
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

            id = R.id.llUnit;
            LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
            if (llUnit == null) {
                break missingId;
            }

            id = R.id.llUser;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.nestScroll;
            NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestScroll == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlCaseClassificationRootView;
            RelativeLayout rlCaseClassificationRootView = ViewBindings.findChildViewById(rootView, id);
            if (rlCaseClassificationRootView == null) {
                break missingId;
            }

            id = R.id.rlEndTime;
            RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlEndTime == null) {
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

            id = R.id.rl_pull_down_container_1;
            LinearLayout rlPullDownContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (rlPullDownContainer1 == null) {
                break missingId;
            }

            id = R.id.rlPunishNumber;
            RelativeLayout rlPunishNumber = ViewBindings.findChildViewById(rootView, id);
            if (rlPunishNumber == null) {
                break missingId;
            }

            id = R.id.rlRelevantContentType;
            RelativeLayout rlRelevantContentType = ViewBindings.findChildViewById(rootView, id);
            if (rlRelevantContentType == null) {
                break missingId;
            }

            id = R.id.rlRelevantObject;
            RelativeLayout rlRelevantObject = ViewBindings.findChildViewById(rootView, id);
            if (rlRelevantObject == null) {
                break missingId;
            }

            id = R.id.rlRelevantType;
            RelativeLayout rlRelevantType = ViewBindings.findChildViewById(rootView, id);
            if (rlRelevantType == null) {
                break missingId;
            }

            id = R.id.rlRootFilterView;
            RelativeLayout rlRootFilterView = ViewBindings.findChildViewById(rootView, id);
            if (rlRootFilterView == null) {
                break missingId;
            }

            // The root is taken by a cast instead of a lookup, because findChildViewById never
            // returns the root itself. If the root is not a ConstraintLayout, ClassCastException
            // is thrown here, after all the earlier lookups have succeeded.
            ConstraintLayout rlRootLayout = (ConstraintLayout) rootView;

            id = R.id.rlStartTime;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.rl_sub;
            RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
            if (rlSub == null) {
                break missingId;
            }

            id = R.id.rvRelevantType;
            RecyclerView rvRelevantType = ViewBindings.findChildViewById(rootView, id);
            if (rvRelevantType == null) {
                break missingId;
            }

            id = R.id.rvSubtag;
            RecyclerView rvSubtag = ViewBindings.findChildViewById(rootView, id);
            if (rvSubtag == null) {
                break missingId;
            }

            id = R.id.switch_button_double_penalty;
            // Checked like the others; an absent switch_button_double_penalty makes the thrown
            // message name that ID.
            SwitchButton switchButtonDoublePenalty = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonDoublePenalty == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout1;
            TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The Toolbar type here is androidx.appcompat's, as imported, so a platform Toolbar
            // element with this ID would not fit the assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar1;
            Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar1 == null) {
                break missingId;
            }

            id = R.id.topAppBarLayout;
            AppBarLayout topAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topAppBarLayout == null) {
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

            id = R.id.tvCaseClassification;
            TextView tvCaseClassification = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseClassification == null) {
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

            id = R.id.tvNoPermission;
            TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPermission == null) {
                break missingId;
            }

            id = R.id.tvPunishNumber;
            TextView tvPunishNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPunishNumber == null) {
                break missingId;
            }

            id = R.id.tvRelevantObject;
            TextView tvRelevantObject = ViewBindings.findChildViewById(rootView, id);
            if (tvRelevantObject == null) {
                break missingId;
            }

            id = R.id.tv_relevant_type;
            TextView tvRelevantType = ViewBindings.findChildViewById(rootView, id);
            if (tvRelevantType == null) {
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

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.vLineObject;
            // Plain View type, so this lookup can fail only when the ID is missing, never because
            // of the element's class.
            View vLineObject = ViewBindings.findChildViewById(rootView, id);
            if (vLineObject == null) {
                break missingId;
            }

            id = R.id.vTopView;
            View vTopView = ViewBindings.findChildViewById(rootView, id);
            if (vTopView == null) {
                break missingId;
            }

            id = R.id.view_check;
            View viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            id = R.id.view_pull_down_bg;
            View viewPullDownBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPullDownBg == null) {
                break missingId;
            }

            id = R.id.view_pull_down_bg_1;
            // This is the last lookup. If it passes, every required view was present and control
            // reaches the constructor call below.
            View viewPullDownBg1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPullDownBg1 == null) {
                break missingId;
            }

            // Casts rootView again for the root argument, and the same object is also passed as
            // rlRootLayout. The arguments must follow the constructor's parameter order exactly.
            return new FragmentCaseNewBinding((ConstraintLayout) rootView, btnReset, btnSearch, btnSelectedSubtag, coll,
                    container, coordinator, dialogTabLayout, dialogTabLayout1, etCaseTitle, etCity, etMaxMoney,
                    etMinMoney, etPunishNumber, etRelevant, etTitle, etUser, filterView, flLoading, flMore,
                    flNoPermissionYet, binding_frProgressBar, headScrollView, ivBasisClear, ivBasisClearSub,
                    ivCaseTitleClear, ivCityClear, ivContactAssistant, ivEndDataClear, ivOpenUnit, ivPunishNumberClear,
                    ivRelevantClear, ivStartDataClear, ivTag, ivTitleClear, ivUnitClear, ivUserClear, layoutCheck,
                    layoutMore, llBasis, llCauseOfAction, llCauseOfTitle, llCity, llDoublePenalty, llMoney,
                    llNoPermissionYet, llPunishNumber, llRelevant, llRelevantType, llRootView, llTime, llUnit, llUser,
                    nestScroll, recyclerView, rlCaseClassificationRootView, rlEndTime, rlPullDown, rlPullDownContainer,
                    rlPullDownContainer1, rlPunishNumber, rlRelevantContentType, rlRelevantObject, rlRelevantType,
                    rlRootFilterView, rlRootLayout, rlStartTime, rlSub, rvRelevantType, rvSubtag,
                    switchButtonDoublePenalty, tabLayout, tabLayout1, toolbar, toolbar1, topAppBarLayout, tvBasis,
                    tvBasisSub, tvCaseClassification, tvEmpty, tvEndDate, tvHLine, tvNoPermission, tvPunishNumber,
                    tvRelevantObject, tvRelevantType, tvStartDate, tvTag, tvUnit, vLineObject, vTopView, viewCheck,
                    viewPullDownBg, viewPullDownBg1);
        }
        // Turns the failing numeric ID into its resource name, which has the form
        // package:id/entry. If btn_search was the missing view, the name ends in id/btn_search.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view in lookup order; any later views that are also
        // missing are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
