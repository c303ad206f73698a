/*
 * Binds the views of the activity_detail_new layout to typed, final fields, so callers can reach
 * each one without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, which pass the new root to bind, or hands an already inflated root
 * straight to bind. bind looks up each of the 80 child ids in a fixed sequence. The first id it
 * cannot find aborts the whole binding with a NullPointerException naming that resource. Only when
 * every lookup succeeds does bind call the private constructor, and the resulting object keeps the
 * ConstraintLayout root for getRoot and never reassigns a field afterwards.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable holder that implements the ViewBinding contract, with one field per id that bind
 * resolves. The constructor is private, so instances come only from bind, directly or through
 * inflate, and every field of a live instance has already been checked to be non-null.
 */
public final class ActivityDetailNewBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed through getRoot. bind casts the view
     * it was given to ConstraintLayout before it is stored here, and it is the only view stored
     * without a lookup of its own.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper, but it is bound like any other child, so the layout
     * must declare a Barrier under this id or bind fails.
     */
    @NonNull
    public final Barrier barrierBottomMenu;

    /**
     * Typed as plain View, so only View methods are available without a cast. The same holds for
     * the other View-typed fields: bottomDividingLine, bottomDividingOriginalInterpretationLine,
     * caseBottomDividingLine, shadowView and vEmpty.
     */
    @NonNull
    public final View bottomDetailLine;

    @NonNull
    public final View bottomDividingLine;

    @NonNull
    public final View bottomDividingOriginalInterpretationLine;

    /**
     * bind assigns whatever view carries R.id.btnRefresh. A view of an unrelated class under that
     * id fails at the assignment with a ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final MaterialButton btnRefresh;

    @NonNull
    public final View caseBottomDividingLine;

    /**
     * The field name is the camel-case form of R.id.cl_about_law_info, while some other ids, such
     * as R.id.clGoFeedBack, are already camel case. bind refers to each id by its exact spelling,
     * and the field name plays no part in the lookup.
     */
    @NonNull
    public final ConstraintLayout clAboutLawInfo;

    @NonNull
    public final ConstraintLayout clBottomMenu;

    @NonNull
    public final ConstraintLayout clBottomMenuOriginalInterpretation;

    @NonNull
    public final ConstraintLayout clGoFeedBack;

    @NonNull
    public final ConstraintLayout clLawAbout;

    @NonNull
    public final ConstraintLayout clLawAssociated;

    @NonNull
    public final ConstraintLayout clLawBasis;

    @NonNull
    public final ConstraintLayout clLawCaseClass;

    /**
     * Although it shares the cl prefix with the ConstraintLayout fields around it, this field is
     * typed LinearLayoutCompat, as is clLawMenu, so code using it gets LinearLayoutCompat methods,
     * not ConstraintLayout ones.
     */
    @NonNull
    public final LinearLayoutCompat clLawCaseMenu;

    @NonNull
    public final ConstraintLayout clLawCaseReview;

    @NonNull
    public final ConstraintLayout clLawCollect;

    @NonNull
    public final ConstraintLayout clLawDirectory;

    @NonNull
    public final ConstraintLayout clLawDownload;

    @NonNull
    public final LinearLayoutCompat clLawMenu;

    @NonNull
    public final ConstraintLayout clLawRelatedCases;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ConstraintLayout clTopTouch;

    /**
     * FrameLayout fields start here. Like every field, each is non-null for the lifetime of the
     * binding, so callers need no null check before using them.
     */
    @NonNull
    public final FrameLayout flAboutLaw;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flFeedback;

    @NonNull
    public final FrameLayout flNetworkError;

    @NonNull
    public final FrameLayout flOriginalInterpretationBecomeVip;

    @NonNull
    public final FrameLayout flOriginalInterpretationCollect;

    @NonNull
    public final FrameLayout flOriginalInterpretationComment;

    @NonNull
    public final FrameLayout flOriginalInterpretationLike;

    @NonNull
    public final FrameLayout flRecommendedInterpretation;

    /**
     * Image fields are typed AppCompatImageView, and bind's generic lookup returns them already
     * cast to that type, so no cast is needed at the call site.
     */
    @NonNull
    public final AppCompatImageView ivAboutLaw;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBasicInfo;

    @NonNull
    public final AppCompatImageView ivDownLoad;

    @NonNull
    public final AppCompatImageView ivFeedback;

    @NonNull
    public final AppCompatImageView ivFeedbackClose;

    @NonNull
    public final AppCompatImageView ivFeedbackGo;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivLawAbout;

    @NonNull
    public final AppCompatImageView ivLawAssociated;

    @NonNull
    public final AppCompatImageView ivLawBasis;

    @NonNull
    public final AppCompatImageView ivLawCaseClass;

    @NonNull
    public final AppCompatImageView ivLawCaseReview;

    @NonNull
    public final AppCompatImageView ivLawCollect;

    @NonNull
    public final AppCompatImageView ivLawDirectory;

    @NonNull
    public final AppCompatImageView ivLawDownload;

    @NonNull
    public final AppCompatImageView ivLawRelatedCases;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final AppCompatImageView ivOriginalInterpretationBecomeVip;

    @NonNull
    public final AppCompatImageView ivOriginalInterpretationCollect;

    @NonNull
    public final AppCompatImageView ivOriginalInterpretationComment;

    @NonNull
    public final AppCompatImageView ivOriginalInterpretationLike;

    @NonNull
    public final AppCompatImageView ivRecommendedInterpretation;

    /**
     * This is the platform LinearLayout, unlike clLawCaseMenu and clLawMenu, which use AppCompat's
     * LinearLayoutCompat; the two classes are separate and cannot stand in for each other.
     */
    @NonNull
    public final LinearLayout llErrorNetwork;

    @NonNull
    public final LinearLayout llOriginalInterpretationBottomLeft;

    @NonNull
    public final LinearLayout llOriginalInterpretationBottomRight;

    @NonNull
    public final View shadowView;

    /**
     * TabLayout from the Material library. The binding only holds the reference, and nothing in
     * this class connects it to viewPager.
     */
    @NonNull
    public final TabLayout tabAboutLayout;

    /**
     * Text fields are AppCompatTextView, so text and AppCompat styling calls can be made on them
     * directly.
     */
    @NonNull
    public final AppCompatTextView tvAboutLaw;

    @NonNull
    public final AppCompatTextView tvFeedback;

    @NonNull
    public final AppCompatTextView tvLawAbout;

    @NonNull
    public final AppCompatTextView tvLawAssociated;

    @NonNull
    public final AppCompatTextView tvLawBasis;

    @NonNull
    public final AppCompatTextView tvLawCaseClass;

    @NonNull
    public final AppCompatTextView tvLawCaseReview;

    @NonNull
    public final AppCompatTextView tvLawCollect;

    @NonNull
    public final AppCompatTextView tvLawDirectory;

    @NonNull
    public final AppCompatTextView tvLawDownload;

    @NonNull
    public final AppCompatTextView tvLawRelatedCases;

    @NonNull
    public final AppCompatTextView tvOriginalInterpretationBecomeVip;

    @NonNull
    public final AppCompatTextView tvOriginalInterpretationCollect;

    @NonNull
    public final AppCompatTextView tvOriginalInterpretationComment;

    @NonNull
    public final AppCompatTextView tvOriginalInterpretationLike;

    @NonNull
    public final AppCompatTextView tvRecommendedInterpretation;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vEmpty;

    /**
     * ViewPager2 is only referenced here; this class sets no adapter or callbacks on it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Last field, matching the last lookup in bind and the last constructor argument.
     */
    @NonNull
    public final FrameLayout webContent;

    /**
     * Only bind calls this constructor, after every lookup has succeeded. Many neighbouring
     * parameters share a type (runs of View, ConstraintLayout, FrameLayout, AppCompatImageView and
     * AppCompatTextView), so swapping two arguments of the same type would still compile but put
     * views in the wrong fields. The argument order in bind must match this parameter order
     * exactly.
     */
    private ActivityDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottomMenu,
            @NonNull View bottomDetailLine, @NonNull View bottomDividingLine,
            @NonNull View bottomDividingOriginalInterpretationLine, @NonNull MaterialButton btnRefresh,
            @NonNull View caseBottomDividingLine, @NonNull ConstraintLayout clAboutLawInfo,
            @NonNull ConstraintLayout clBottomMenu, @NonNull ConstraintLayout clBottomMenuOriginalInterpretation,
            @NonNull ConstraintLayout clGoFeedBack, @NonNull ConstraintLayout clLawAbout,
            @NonNull ConstraintLayout clLawAssociated, @NonNull ConstraintLayout clLawBasis,
            @NonNull ConstraintLayout clLawCaseClass, @NonNull LinearLayoutCompat clLawCaseMenu,
            @NonNull ConstraintLayout clLawCaseReview, @NonNull ConstraintLayout clLawCollect,
            @NonNull ConstraintLayout clLawDirectory, @NonNull ConstraintLayout clLawDownload,
            @NonNull LinearLayoutCompat clLawMenu, @NonNull ConstraintLayout clLawRelatedCases,
            @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clTopTouch,
            @NonNull FrameLayout flAboutLaw, @NonNull FrameLayout flBack,
            @NonNull FrameLayout flFeedback, @NonNull FrameLayout flNetworkError,
            @NonNull FrameLayout flOriginalInterpretationBecomeVip,
            @NonNull FrameLayout flOriginalInterpretationCollect,
            @NonNull FrameLayout flOriginalInterpretationComment,
            @NonNull FrameLayout flOriginalInterpretationLike,
            @NonNull FrameLayout flRecommendedInterpretation, @NonNull AppCompatImageView ivAboutLaw,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBasicInfo,
            @NonNull AppCompatImageView ivDownLoad, @NonNull AppCompatImageView ivFeedback,
            @NonNull AppCompatImageView ivFeedbackClose, @NonNull AppCompatImageView ivFeedbackGo,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivLawAbout,
            @NonNull AppCompatImageView ivLawAssociated, @NonNull AppCompatImageView ivLawBasis,
            @NonNull AppCompatImageView ivLawCaseClass, @NonNull AppCompatImageView ivLawCaseReview,
            @NonNull AppCompatImageView ivLawCollect, @NonNull AppCompatImageView ivLawDirectory,
            @NonNull AppCompatImageView ivLawDownload, @NonNull AppCompatImageView ivLawRelatedCases,
            @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivOriginalInterpretationBecomeVip,
            @NonNull AppCompatImageView ivOriginalInterpretationCollect,
            @NonNull AppCompatImageView ivOriginalInterpretationComment,
            @NonNull AppCompatImageView ivOriginalInterpretationLike,
            @NonNull AppCompatImageView ivRecommendedInterpretation,
            @NonNull LinearLayout llErrorNetwork, @NonNull LinearLayout llOriginalInterpretationBottomLeft,
            @NonNull LinearLayout llOriginalInterpretationBottomRight, @NonNull View shadowView,
            @NonNull TabLayout tabAboutLayout, @NonNull AppCompatTextView tvAboutLaw,
            @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvLawAbout,
            @NonNull AppCompatTextView tvLawAssociated, @NonNull AppCompatTextView tvLawBasis,
            @NonNull AppCompatTextView tvLawCaseClass, @NonNull AppCompatTextView tvLawCaseReview,
            @NonNull AppCompatTextView tvLawCollect, @NonNull AppCompatTextView tvLawDirectory,
            @NonNull AppCompatTextView tvLawDownload, @NonNull AppCompatTextView tvLawRelatedCases,
            @NonNull AppCompatTextView tvOriginalInterpretationBecomeVip,
            @NonNull AppCompatTextView tvOriginalInterpretationCollect,
            @NonNull AppCompatTextView tvOriginalInterpretationComment,
            @NonNull AppCompatTextView tvOriginalInterpretationLike,
            @NonNull AppCompatTextView tvRecommendedInterpretation, @NonNull AppCompatTextView tvTitle,
            @NonNull View vEmpty, @NonNull ViewPager2 viewPager,
            @NonNull FrameLayout webContent) {
        // These are plain stores with no checks of their own; the non-null guarantee comes
        // entirely from bind having rejected any missing view.
        this.rootView = rootView;
        this.barrierBottomMenu = barrierBottomMenu;
        this.bottomDetailLine = bottomDetailLine;
        this.bottomDividingLine = bottomDividingLine;
        this.bottomDividingOriginalInterpretationLine = bottomDividingOriginalInterpretationLine;
        this.btnRefresh = btnRefresh;
        this.caseBottomDividingLine = caseBottomDividingLine;
        this.clAboutLawInfo = clAboutLawInfo;
        this.clBottomMenu = clBottomMenu;
        this.clBottomMenuOriginalInterpretation = clBottomMenuOriginalInterpretation;
        this.clGoFeedBack = clGoFeedBack;
        this.clLawAbout = clLawAbout;
        this.clLawAssociated = clLawAssociated;
        this.clLawBasis = clLawBasis;
        this.clLawCaseClass = clLawCaseClass;
        this.clLawCaseMenu = clLawCaseMenu;
        this.clLawCaseReview = clLawCaseReview;
        this.clLawCollect = clLawCollect;
        this.clLawDirectory = clLawDirectory;
        this.clLawDownload = clLawDownload;
        this.clLawMenu = clLawMenu;
        this.clLawRelatedCases = clLawRelatedCases;
        this.clToolbar = clToolbar;
        this.clTopTouch = clTopTouch;
        this.flAboutLaw = flAboutLaw;
        this.flBack = flBack;
        this.flFeedback = flFeedback;
        this.flNetworkError = flNetworkError;
        this.flOriginalInterpretationBecomeVip = flOriginalInterpretationBecomeVip;
        this.flOriginalInterpretationCollect = flOriginalInterpretationCollect;
        this.flOriginalInterpretationComment = flOriginalInterpretationComment;
        this.flOriginalInterpretationLike = flOriginalInterpretationLike;
        this.flRecommendedInterpretation = flRecommendedInterpretation;
        this.ivAboutLaw = ivAboutLaw;
        this.ivBack = ivBack;
        this.ivBasicInfo = ivBasicInfo;
        this.ivDownLoad = ivDownLoad;
        this.ivFeedback = ivFeedback;
        this.ivFeedbackClose = ivFeedbackClose;
        this.ivFeedbackGo = ivFeedbackGo;
        this.ivImage = ivImage;
        this.ivLawAbout = ivLawAbout;
        this.ivLawAssociated = ivLawAssociated;
        this.ivLawBasis = ivLawBasis;
        this.ivLawCaseClass = ivLawCaseClass;
        this.ivLawCaseReview = ivLawCaseReview;
        this.ivLawCollect = ivLawCollect;
        this.ivLawDirectory = ivLawDirectory;
        this.ivLawDownload = ivLawDownload;
        this.ivLawRelatedCases = ivLawRelatedCases;
        this.ivMenu = ivMenu;
        this.ivOriginalInterpretationBecomeVip = ivOriginalInterpretationBecomeVip;
        this.ivOriginalInterpretationCollect = ivOriginalInterpretationCollect;
        this.ivOriginalInterpretationComment = ivOriginalInterpretationComment;
        this.ivOriginalInterpretationLike = ivOriginalInterpretationLike;
        this.ivRecommendedInterpretation = ivRecommendedInterpretation;
        this.llErrorNetwork = llErrorNetwork;
        this.llOriginalInterpretationBottomLeft = llOriginalInterpretationBottomLeft;
        this.llOriginalInterpretationBottomRight = llOriginalInterpretationBottomRight;
        this.shadowView = shadowView;
        this.tabAboutLayout = tabAboutLayout;
        this.tvAboutLaw = tvAboutLaw;
        this.tvFeedback = tvFeedback;
        this.tvLawAbout = tvLawAbout;
        this.tvLawAssociated = tvLawAssociated;
        this.tvLawBasis = tvLawBasis;
        this.tvLawCaseClass = tvLawCaseClass;
        this.tvLawCaseReview = tvLawCaseReview;
        this.tvLawCollect = tvLawCollect;
        this.tvLawDirectory = tvLawDirectory;
        this.tvLawDownload = tvLawDownload;
        this.tvLawRelatedCases = tvLawRelatedCases;
        this.tvOriginalInterpretationBecomeVip = tvOriginalInterpretationBecomeVip;
        this.tvOriginalInterpretationCollect = tvOriginalInterpretationCollect;
        this.tvOriginalInterpretationComment = tvOriginalInterpretationComment;
        this.tvOriginalInterpretationLike = tvOriginalInterpretationLike;
        this.tvRecommendedInterpretation = tvRecommendedInterpretation;
        this.tvTitle = tvTitle;
        this.vEmpty = vEmpty;
        this.viewPager = viewPager;
        this.webContent = webContent;
    }

    /**
     * Required by ViewBinding. It returns the same root instance on every call, typed as
     * ConstraintLayout rather than View, so callers get layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form for use without a parent. It delegates with a null parent, so LayoutInflater has
     * nothing from which to build layout params for the root's layout_ attributes, and the root is
     * not added to any view.
     */
    @NonNull
    public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false makes the three-argument form skip addView, which is what allows the
        // parent to be null here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_detail_new and binds it. parent may be null only when
     * attachToParent is false; a null parent with true makes the addView call throw a
     * NullPointerException.
     */
    @NonNull
    public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so inflate returns the
        // layout's own root instead of parent. A non-null parent still lets LayoutInflater build
        // the root's layout params from it. bind needs that own root, because it casts it to
        // ConstraintLayout and searches beneath it.
        View root = inflater.inflate(R.layout.activity_detail_new, parent, false);
        // Attaching is done by hand after inflation and before binding, so the view is already in
        // parent if bind below then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the fully checked binding. No exception is caught here, so a failure in bind
        // reaches the caller of inflate unchanged.
        return bind(root);
    }

    /**
     * Binds an existing hierarchy. rootView must be a ConstraintLayout holding views for all 80
     * ids. The cast to ConstraintLayout happens only in the final constructor call, so a wrong
     * root type shows up as a ClassCastException only after every lookup has passed.
     */
    @NonNull
    public static ActivityDetailNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that the first missing view can be reported.
        int id;
        // Labeled block used as a forward jump: any break missingId skips the remaining lookups
        // and the constructor call and lands at the error code after the block. Only a complete
        // run through the block reaches the return.
        missingId: {
            // Lookups run in field order, one id at a time. Because the block stops at the first
            // failure, a layout missing several views reports only the earliest in this sequence,
            // and supplying that view may then expose the next one.
            id = R.id.barrierBottomMenu;
            // findChildViewById is generic in its return type, so the Barrier type comes from this
            // assignment. A view of a different class under this id fails with a
            // ClassCastException instead of reaching the null check.
            Barrier barrierBottomMenu = ViewBindings.findChildViewById(rootView, id);
            // null means no view with this id was found under rootView. Breaking here leaves id
            // holding R.id.barrierBottomMenu for the error message.
            if (barrierBottomMenu == null) {
                break missingId;
            }

            id = R.id.bottom_detail_line;
            View bottomDetailLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomDetailLine == null) {
                break missingId;
            }

            id = R.id.bottom_dividing_line;
            View bottomDividingLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividingLine == null) {
                break missingId;
            }

            id = R.id.bottom_dividing_original_interpretation_line;
            View bottomDividingOriginalInterpretationLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividingOriginalInterpretationLine == null) {
                break missingId;
            }

            // Worked case: if the layout lacked only the view with this id, the first four lookups
            // would succeed and this one would return null. id would stay R.id.btnRefresh, and the
            // exception message would end with id/btnRefresh as the resource name.
            id = R.id.btnRefresh;
            MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.case_bottom_dividing_line;
            View caseBottomDividingLine = ViewBindings.findChildViewById(rootView, id);
            if (caseBottomDividingLine == null) {
                break missingId;
            }

            // ConstraintLayout lookups start here. Each names a separate view inside the
            // hierarchy; rootView is also a ConstraintLayout but is never looked up.
            id = R.id.cl_about_law_info;
            ConstraintLayout clAboutLawInfo = ViewBindings.findChildViewById(rootView, id);
            if (clAboutLawInfo == null) {
                break missingId;
            }

            id = R.id.cl_bottom_menu;
            ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (clBottomMenu == null) {
                break missingId;
            }

            id = R.id.cl_bottom_menu_original_interpretation;
            ConstraintLayout clBottomMenuOriginalInterpretation = ViewBindings.findChildViewById(rootView, id);
            if (clBottomMenuOriginalInterpretation == null) {
                break missingId;
            }

            id = R.id.clGoFeedBack;
            ConstraintLayout clGoFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (clGoFeedBack == null) {
                break missingId;
            }

            id = R.id.cl_law_about;
            ConstraintLayout clLawAbout = ViewBindings.findChildViewById(rootView, id);
            if (clLawAbout == null) {
                break missingId;
            }

            id = R.id.cl_law_associated;
            ConstraintLayout clLawAssociated = ViewBindings.findChildViewById(rootView, id);
            if (clLawAssociated == null) {
                break missingId;
            }

            id = R.id.cl_law_basis;
            ConstraintLayout clLawBasis = ViewBindings.findChildViewById(rootView, id);
            if (clLawBasis == null) {
                break missingId;
            }

            id = R.id.cl_law_case_class;
            ConstraintLayout clLawCaseClass = ViewBindings.findChildViewById(rootView, id);
            if (clLawCaseClass == null) {
                break missingId;
            }

            // Looked up as LinearLayoutCompat, so the layout must declare that class, or a
            // subclass of it, under R.id.cl_law_case_menu, or the assignment fails with a
            // ClassCastException.
            id = R.id.cl_law_case_menu;
            LinearLayoutCompat clLawCaseMenu = ViewBindings.findChildViewById(rootView, id);
            if (clLawCaseMenu == null) {
                break missingId;
            }

            id = R.id.cl_law_case_review;
            ConstraintLayout clLawCaseReview = ViewBindings.findChildViewById(rootView, id);
            if (clLawCaseReview == null) {
                break missingId;
            }

            id = R.id.cl_law_collect;
            ConstraintLayout clLawCollect = ViewBindings.findChildViewById(rootView, id);
            if (clLawCollect == null) {
                break missingId;
            }

            id = R.id.cl_law_directory;
            ConstraintLayout clLawDirectory = ViewBindings.findChildViewById(rootView, id);
            if (clLawDirectory == null) {
                break missingId;
            }

            id = R.id.cl_law_download;
            ConstraintLayout clLawDownload = ViewBindings.findChildViewById(rootView, id);
            if (clLawDownload == null) {
                break missingId;
            }

            // The same LinearLayoutCompat requirement applies to R.id.cl_law_menu.
            id = R.id.cl_law_menu;
            LinearLayoutCompat clLawMenu = ViewBindings.findChildViewById(rootView, id);
            if (clLawMenu == null) {
                break missingId;
            }

            id = R.id.cl_law_related_cases;
            ConstraintLayout clLawRelatedCases = ViewBindings.findChildViewById(rootView, id);
            if (clLawRelatedCases == null) {
                break missingId;
            }

            id = R.id.cl_toolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.cl_top_touch;
            ConstraintLayout clTopTouch = ViewBindings.findChildViewById(rootView, id);
            if (clTopTouch == null) {
                break missingId;
            }

            // Ids mix spellings: R.id.flAboutLaw and R.id.flBack are camel case, while
            // R.id.fl_feedback and R.id.fl_network_error use underscores. Each must match the
            // layout's id exactly, and the local variable name does not affect the lookup.
            id = R.id.flAboutLaw;
            FrameLayout flAboutLaw = ViewBindings.findChildViewById(rootView, id);
            if (flAboutLaw == null) {
                break missingId;
            }

            id = R.id.flBack;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_feedback;
            FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
            if (flFeedback == null) {
                break missingId;
            }

            id = R.id.fl_network_error;
            FrameLayout flNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (flNetworkError == null) {
                break missingId;
            }

            id = R.id.flOriginalInterpretationBecomeVip;
            FrameLayout flOriginalInterpretationBecomeVip = ViewBindings.findChildViewById(rootView, id);
            if (flOriginalInterpretationBecomeVip == null) {
                break missingId;
            }

            id = R.id.flOriginalInterpretationCollect;
            FrameLayout flOriginalInterpretationCollect = ViewBindings.findChildViewById(rootView, id);
            if (flOriginalInterpretationCollect == null) {
                break missingId;
            }

            id = R.id.flOriginalInterpretationComment;
            FrameLayout flOriginalInterpretationComment = ViewBindings.findChildViewById(rootView, id);
            if (flOriginalInterpretationComment == null) {
                break missingId;
            }

            id = R.id.flOriginalInterpretationLike;
            FrameLayout flOriginalInterpretationLike = ViewBindings.findChildViewById(rootView, id);
            if (flOriginalInterpretationLike == null) {
                break missingId;
            }

            id = R.id.flRecommendedInterpretation;
            FrameLayout flRecommendedInterpretation = ViewBindings.findChildViewById(rootView, id);
            if (flRecommendedInterpretation == null) {
                break missingId;
            }

            // Image lookups start here. Each view under these ids must be an AppCompatImageView or
            // a subclass of it for the assignment to succeed; a plain ImageView would fail the
            // cast.
            id = R.id.ivAboutLaw;
            AppCompatImageView ivAboutLaw = ViewBindings.findChildViewById(rootView, id);
            if (ivAboutLaw == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_basic_info;
            AppCompatImageView ivBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivBasicInfo == null) {
                break missingId;
            }

            id = R.id.ivDownLoad;
            AppCompatImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivDownLoad == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.ivFeedbackClose;
            AppCompatImageView ivFeedbackClose = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedbackClose == null) {
                break missingId;
            }

            id = R.id.iv_feedback_go;
            AppCompatImageView ivFeedbackGo = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedbackGo == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_law_about;
            AppCompatImageView ivLawAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivLawAbout == null) {
                break missingId;
            }

            id = R.id.iv_law_associated;
            AppCompatImageView ivLawAssociated = ViewBindings.findChildViewById(rootView, id);
            if (ivLawAssociated == null) {
                break missingId;
            }

            id = R.id.iv_law_basis;
            AppCompatImageView ivLawBasis = ViewBindings.findChildViewById(rootView, id);
            if (ivLawBasis == null) {
                break missingId;
            }

            id = R.id.iv_law_case_class;
            AppCompatImageView ivLawCaseClass = ViewBindings.findChildViewById(rootView, id);
            if (ivLawCaseClass == null) {
                break missingId;
            }

            id = R.id.iv_law_case_review;
            AppCompatImageView ivLawCaseReview = ViewBindings.findChildViewById(rootView, id);
            if (ivLawCaseReview == null) {
                break missingId;
            }

            id = R.id.iv_law_collect;
            AppCompatImageView ivLawCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivLawCollect == null) {
                break missingId;
            }

            id = R.id.iv_law_directory;
            AppCompatImageView ivLawDirectory = ViewBindings.findChildViewById(rootView, id);
            if (ivLawDirectory == null) {
                break missingId;
            }

            id = R.id.iv_law_download;
            AppCompatImageView ivLawDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivLawDownload == null) {
                break missingId;
            }

            id = R.id.iv_law_related_cases;
            AppCompatImageView ivLawRelatedCases = ViewBindings.findChildViewById(rootView, id);
            if (ivLawRelatedCases == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivOriginalInterpretationBecomeVip;
            AppCompatImageView ivOriginalInterpretationBecomeVip = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginalInterpretationBecomeVip == null) {
                break missingId;
            }

            id = R.id.ivOriginalInterpretationCollect;
            AppCompatImageView ivOriginalInterpretationCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginalInterpretationCollect == null) {
                break missingId;
            }

            id = R.id.ivOriginalInterpretationComment;
            AppCompatImageView ivOriginalInterpretationComment = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginalInterpretationComment == null) {
                break missingId;
            }

            id = R.id.ivOriginalInterpretationLike;
            AppCompatImageView ivOriginalInterpretationLike = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginalInterpretationLike == null) {
                break missingId;
            }

            id = R.id.ivRecommendedInterpretation;
            AppCompatImageView ivRecommendedInterpretation = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendedInterpretation == null) {
                break missingId;
            }

            // The platform LinearLayout is required here. A LinearLayoutCompat under these ids
            // would fail the cast, because it does not extend LinearLayout.
            id = R.id.llErrorNetwork;
            LinearLayout llErrorNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llErrorNetwork == null) {
                break missingId;
            }

            id = R.id.llOriginalInterpretationBottomLeft;
            LinearLayout llOriginalInterpretationBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (llOriginalInterpretationBottomLeft == null) {
                break missingId;
            }

            id = R.id.llOriginalInterpretationBottomRight;
            LinearLayout llOriginalInterpretationBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (llOriginalInterpretationBottomRight == null) {
                break missingId;
            }

            // Declared as plain View, so any view class under R.id.shadow_view is accepted; only
            // its presence is checked.
            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // Like every other step, this only locates the TabLayout and does not configure its
            // tabs.
            id = R.id.tab_about_layout;
            TabLayout tabAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabAboutLayout == null) {
                break missingId;
            }

            // Text lookups start here. The exact-spelling rule still holds across both styles, for
            // example R.id.tvAboutLaw next to R.id.tv_feedback.
            id = R.id.tvAboutLaw;
            AppCompatTextView tvAboutLaw = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutLaw == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_law_about;
            AppCompatTextView tvLawAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvLawAbout == null) {
                break missingId;
            }

            id = R.id.tv_law_associated;
            AppCompatTextView tvLawAssociated = ViewBindings.findChildViewById(rootView, id);
            if (tvLawAssociated == null) {
                break missingId;
            }

            id = R.id.tv_law_basis;
            AppCompatTextView tvLawBasis = ViewBindings.findChildViewById(rootView, id);
            if (tvLawBasis == null) {
                break missingId;
            }

            id = R.id.tv_law_case_class;
            AppCompatTextView tvLawCaseClass = ViewBindings.findChildViewById(rootView, id);
            if (tvLawCaseClass == null) {
                break missingId;
            }

            id = R.id.tv_law_case_review;
            AppCompatTextView tvLawCaseReview = ViewBindings.findChildViewById(rootView, id);
            if (tvLawCaseReview == null) {
                break missingId;
            }

            id = R.id.tv_law_collect;
            AppCompatTextView tvLawCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvLawCollect == null) {
                break missingId;
            }

            id = R.id.tv_law_directory;
            AppCompatTextView tvLawDirectory = ViewBindings.findChildViewById(rootView, id);
            if (tvLawDirectory == null) {
                break missingId;
            }

            id = R.id.tv_law_download;
            AppCompatTextView tvLawDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvLawDownload == null) {
                break missingId;
            }

            id = R.id.tv_law_related_cases;
            AppCompatTextView tvLawRelatedCases = ViewBindings.findChildViewById(rootView, id);
            if (tvLawRelatedCases == null) {
                break missingId;
            }

            id = R.id.tvOriginalInterpretationBecomeVip;
            AppCompatTextView tvOriginalInterpretationBecomeVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalInterpretationBecomeVip == null) {
                break missingId;
            }

            id = R.id.tvOriginalInterpretationCollect;
            AppCompatTextView tvOriginalInterpretationCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalInterpretationCollect == null) {
                break missingId;
            }

            id = R.id.tvOriginalInterpretationComment;
            AppCompatTextView tvOriginalInterpretationComment = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalInterpretationComment == null) {
                break missingId;
            }

            id = R.id.tvOriginalInterpretationLike;
            AppCompatTextView tvOriginalInterpretationLike = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalInterpretationLike == null) {
                break missingId;
            }

            id = R.id.tvRecommendedInterpretation;
            AppCompatTextView tvRecommendedInterpretation = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedInterpretation == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // vEmpty is a plain View, so, as with shadow_view, only its presence is required.
            id = R.id.vEmpty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // R.id.view_pager must be a ViewPager2 or a subclass of it for this assignment to
            // succeed.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Final lookup. Once this check passes, all 80 locals are non-null, which is what lets
            // the constructor below take them as @NonNull.
            id = R.id.web_content;
            FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
            if (webContent == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The (ConstraintLayout)
            // cast on rootView is the only check of the root's own type and can throw a
            // ClassCastException here, after all child lookups have passed.
            return new ActivityDetailNewBinding((ConstraintLayout) rootView, barrierBottomMenu, bottomDetailLine,
                    bottomDividingLine, bottomDividingOriginalInterpretationLine, btnRefresh, caseBottomDividingLine,
                    clAboutLawInfo, clBottomMenu, clBottomMenuOriginalInterpretation, clGoFeedBack, clLawAbout,
                    clLawAssociated, clLawBasis, clLawCaseClass, clLawCaseMenu, clLawCaseReview, clLawCollect,
                    clLawDirectory, clLawDownload, clLawMenu, clLawRelatedCases, clToolbar, clTopTouch, flAboutLaw,
                    flBack, flFeedback, flNetworkError, flOriginalInterpretationBecomeVip,
                    flOriginalInterpretationCollect, flOriginalInterpretationComment, flOriginalInterpretationLike,
                    flRecommendedInterpretation, ivAboutLaw, ivBack, ivBasicInfo, ivDownLoad, ivFeedback,
                    ivFeedbackClose, ivFeedbackGo, ivImage, ivLawAbout, ivLawAssociated, ivLawBasis, ivLawCaseClass,
                    ivLawCaseReview, ivLawCollect, ivLawDirectory, ivLawDownload, ivLawRelatedCases, ivMenu,
                    ivOriginalInterpretationBecomeVip, ivOriginalInterpretationCollect,
                    ivOriginalInterpretationComment, ivOriginalInterpretationLike, ivRecommendedInterpretation,
                    llErrorNetwork, llOriginalInterpretationBottomLeft, llOriginalInterpretationBottomRight, shadowView,
                    tabAboutLayout, tvAboutLaw, tvFeedback, tvLawAbout, tvLawAssociated, tvLawBasis, tvLawCaseClass,
                    tvLawCaseReview, tvLawCollect, tvLawDirectory, tvLawDownload, tvLawRelatedCases,
                    tvOriginalInterpretationBecomeVip, tvOriginalInterpretationCollect,
                    tvOriginalInterpretationComment, tvOriginalInterpretationLike, tvRecommendedInterpretation,
                    tvTitle, vEmpty, viewPager, webContent);
        }
        // Reached only through a break, so id is the first id whose lookup returned null.
        // getResourceName turns it into the package:type/entry form, for example ending in
        // id/btnRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException carrying the resource name, so a binding
        // with a missing view is never returned. Callers of either inflate method get the same
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
