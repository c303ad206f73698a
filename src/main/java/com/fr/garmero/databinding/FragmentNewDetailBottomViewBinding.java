/*
 * Binds the views of the fragment_new_detail_bottom_view layout to typed fields, so callers can
 * reach them without repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads or hand an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id in a fixed order and passes the results to the private constructor.
 * If any of those ids is absent, bind throws instead of returning a partly filled object, so a
 * binding that exists has every field set.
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

import com.fr.garmero.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private. Each public field is final and is set exactly
 * once.
 */
public final class FragmentNewDetailBottomViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts the view it receives
   * to that type. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below it, this reference is captured once at bind time and never reassigned,
   * so replacing this view in the hierarchy later does not update the field.
   */
  @NonNull
  public final Barrier barrierBottomMenu;

  /**
   * This field and the three dividing-line fields after it are looked up as plain View with no
   * narrower class, so callers get only View methods on them, such as changing visibility.
   */
  @NonNull
  public final View bottomDetailLine;

  @NonNull
  public final View bottomDividingLine;

  @NonNull
  public final View bottomDividingOriginalInterpretationLine;

  @NonNull
  public final View caseBottomDividingLine;

  /**
   * Field names are camelCase while the ids used in bind for this group are snake_case; for
   * example, clBottomMenu comes from R.id.cl_bottom_menu. Renaming an id in the layout therefore
   * means finding the matching lookup in bind rather than searching for the field name.
   */
  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ConstraintLayout clBottomMenuOriginalInterpretation;

  @NonNull
  public final ConstraintLayout clLawAbout;

  @NonNull
  public final ConstraintLayout clLawAssociated;

  @NonNull
  public final ConstraintLayout clLawBasis;

  @NonNull
  public final ConstraintLayout clLawCaseClass;

  /**
   * Despite the cl prefix it shares with the ConstraintLayout fields, this field and clLawMenu are
   * LinearLayoutCompat, matching the type requested in bind. Code that treats them as
   * ConstraintLayout will not compile.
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

  /**
   * The FrameLayout fields use ids spelled exactly like the field, such as R.id.flAboutLaw, unlike
   * the snake_case ids of the law menu views above.
   */
  @NonNull
  public final FrameLayout flAboutLaw;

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
   * ivAboutLaw and ivLawAbout are separate views bound from different ids (R.id.ivAboutLaw and
   * R.id.iv_law_about). The same pairing exists for tvAboutLaw and tvLawAbout, so swapping one
   * name for the other targets a different view.
   */
  @NonNull
  public final AppCompatImageView ivAboutLaw;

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
   * Plain LinearLayout, not the compat variant used for clLawMenu and clLawCaseMenu, so only
   * framework LinearLayout methods are available here.
   */
  @NonNull
  public final LinearLayout llOriginalInterpretationBottomLeft;

  @NonNull
  public final LinearLayout llOriginalInterpretationBottomRight;

  /**
   * Each AppCompatTextView below has an AppCompatImageView above with the same suffix, for example
   * tvLawBasis and ivLawBasis. Each image view is looked up in bind in the same relative order as
   * its text view.
   */
  @NonNull
  public final AppCompatTextView tvAboutLaw;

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

  private FragmentNewDetailBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomMenu, @NonNull View bottomDetailLine,
      @NonNull View bottomDividingLine, @NonNull View bottomDividingOriginalInterpretationLine,
      @NonNull View caseBottomDividingLine, @NonNull ConstraintLayout clBottomMenu,
      @NonNull ConstraintLayout clBottomMenuOriginalInterpretation,
      @NonNull ConstraintLayout clLawAbout, @NonNull ConstraintLayout clLawAssociated,
      @NonNull ConstraintLayout clLawBasis, @NonNull ConstraintLayout clLawCaseClass,
      @NonNull LinearLayoutCompat clLawCaseMenu, @NonNull ConstraintLayout clLawCaseReview,
      @NonNull ConstraintLayout clLawCollect, @NonNull ConstraintLayout clLawDirectory,
      @NonNull ConstraintLayout clLawDownload, @NonNull LinearLayoutCompat clLawMenu,
      @NonNull ConstraintLayout clLawRelatedCases, @NonNull FrameLayout flAboutLaw,
      @NonNull FrameLayout flOriginalInterpretationBecomeVip,
      @NonNull FrameLayout flOriginalInterpretationCollect,
      @NonNull FrameLayout flOriginalInterpretationComment,
      @NonNull FrameLayout flOriginalInterpretationLike,
      @NonNull FrameLayout flRecommendedInterpretation, @NonNull AppCompatImageView ivAboutLaw,
      @NonNull AppCompatImageView ivLawAbout, @NonNull AppCompatImageView ivLawAssociated,
      @NonNull AppCompatImageView ivLawBasis, @NonNull AppCompatImageView ivLawCaseClass,
      @NonNull AppCompatImageView ivLawCaseReview, @NonNull AppCompatImageView ivLawCollect,
      @NonNull AppCompatImageView ivLawDirectory, @NonNull AppCompatImageView ivLawDownload,
      @NonNull AppCompatImageView ivLawRelatedCases,
      @NonNull AppCompatImageView ivOriginalInterpretationBecomeVip,
      @NonNull AppCompatImageView ivOriginalInterpretationCollect,
      @NonNull AppCompatImageView ivOriginalInterpretationComment,
      @NonNull AppCompatImageView ivOriginalInterpretationLike,
      @NonNull AppCompatImageView ivRecommendedInterpretation,
      @NonNull LinearLayout llOriginalInterpretationBottomLeft,
      @NonNull LinearLayout llOriginalInterpretationBottomRight,
      @NonNull AppCompatTextView tvAboutLaw, @NonNull AppCompatTextView tvLawAbout,
      @NonNull AppCompatTextView tvLawAssociated, @NonNull AppCompatTextView tvLawBasis,
      @NonNull AppCompatTextView tvLawCaseClass, @NonNull AppCompatTextView tvLawCaseReview,
      @NonNull AppCompatTextView tvLawCollect, @NonNull AppCompatTextView tvLawDirectory,
      @NonNull AppCompatTextView tvLawDownload, @NonNull AppCompatTextView tvLawRelatedCases,
      @NonNull AppCompatTextView tvOriginalInterpretationBecomeVip,
      @NonNull AppCompatTextView tvOriginalInterpretationCollect,
      @NonNull AppCompatTextView tvOriginalInterpretationComment,
      @NonNull AppCompatTextView tvOriginalInterpretationLike,
      @NonNull AppCompatTextView tvRecommendedInterpretation) {
    // Nothing here configures the views: no text, listeners or visibility are set, so any setup
    // happens on the fields after binding.
    this.rootView = rootView;
    this.barrierBottomMenu = barrierBottomMenu;
    this.bottomDetailLine = bottomDetailLine;
    this.bottomDividingLine = bottomDividingLine;
    this.bottomDividingOriginalInterpretationLine = bottomDividingOriginalInterpretationLine;
    this.caseBottomDividingLine = caseBottomDividingLine;
    this.clBottomMenu = clBottomMenu;
    this.clBottomMenuOriginalInterpretation = clBottomMenuOriginalInterpretation;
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
    this.flAboutLaw = flAboutLaw;
    this.flOriginalInterpretationBecomeVip = flOriginalInterpretationBecomeVip;
    this.flOriginalInterpretationCollect = flOriginalInterpretationCollect;
    this.flOriginalInterpretationComment = flOriginalInterpretationComment;
    this.flOriginalInterpretationLike = flOriginalInterpretationLike;
    this.flRecommendedInterpretation = flRecommendedInterpretation;
    this.ivAboutLaw = ivAboutLaw;
    this.ivLawAbout = ivLawAbout;
    this.ivLawAssociated = ivLawAssociated;
    this.ivLawBasis = ivLawBasis;
    this.ivLawCaseClass = ivLawCaseClass;
    this.ivLawCaseReview = ivLawCaseReview;
    this.ivLawCollect = ivLawCollect;
    this.ivLawDirectory = ivLawDirectory;
    this.ivLawDownload = ivLawDownload;
    this.ivLawRelatedCases = ivLawRelatedCases;
    this.ivOriginalInterpretationBecomeVip = ivOriginalInterpretationBecomeVip;
    this.ivOriginalInterpretationCollect = ivOriginalInterpretationCollect;
    this.ivOriginalInterpretationComment = ivOriginalInterpretationComment;
    this.ivOriginalInterpretationLike = ivOriginalInterpretationLike;
    this.ivRecommendedInterpretation = ivRecommendedInterpretation;
    this.llOriginalInterpretationBottomLeft = llOriginalInterpretationBottomLeft;
    this.llOriginalInterpretationBottomRight = llOriginalInterpretationBottomRight;
    this.tvAboutLaw = tvAboutLaw;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was handed to bind, so adding it to a parent or comparing
    // it with the inflated root works on that exact instance.
    return rootView;
  }

  @NonNull
  public static FragmentNewDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters from the layout
    // are not resolved against any container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so inflate returns
    // the layout's own root rather than the parent, and bind needs that root. Passing parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_new_detail_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException. With a parent and attachToParent false, the root gets the
    // parent's layout params but stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflate overloads add nothing beyond inflation and optional attachment; all lookup and
    // validation lives in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentNewDetailBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed lookup leaves this labeled block with break missingId, which skips the
    // constructor call. A full pass returns from inside the block, so the code after it runs only
    // when some view is missing.
    missingId: {
      // Lookups run in this fixed order and the first null stops the scan. If both
      // barrierBottomMenu and bottom_detail_line were missing, only R.id.barrierBottomMenu would
      // be named in the error.
      id = R.id.barrierBottomMenu;
      Barrier barrierBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomMenu == null) {
        break missingId;
      }

      id = R.id.bottom_detail_line;
      View bottomDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailLine == null) {
        break missingId;
      }

      // id is reassigned before every lookup so that, at any break, it holds exactly the id that
      // failed. A new lookup added without this assignment would report the previous view's name
      // on failure.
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

      id = R.id.case_bottom_dividing_line;
      View caseBottomDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (caseBottomDividingLine == null) {
        break missingId;
      }

      // Container lookups come before their child image and text views here, but they are found by
      // id alone, not by walking into the container, so this order does not affect the result.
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

      id = R.id.cl_law_case_menu;
      // findChildViewById is generic and its result is cast to the declared variable type. A view
      // with this id but of another class fails with ClassCastException rather than being reported
      // as missing.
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

      // clLawMenu is requested as LinearLayoutCompat, like clLawCaseMenu, so the layout must
      // declare both ids with that class or a subclass.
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

      // From here ids switch to camelCase spellings that match the field names, up to the iv_law_
      // lookups further down.
      id = R.id.flAboutLaw;
      FrameLayout flAboutLaw = ViewBindings.findChildViewById(rootView, id);
      if (flAboutLaw == null) {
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

      // Both ivAboutLaw and iv_law_about are required. Removing either from the layout makes bind
      // throw, even if the other is still present.
      id = R.id.ivAboutLaw;
      AppCompatImageView ivAboutLaw = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLaw == null) {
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

      // The four OriginalInterpretation image lookups use camelCase ids again, unlike the iv_law_
      // group just before them.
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

      // Both bottom LinearLayouts must be present. A missing one makes bind fail, naming that id,
      // before any text view is checked.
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

      // The text view lookups repeat the image view order, so a layout that lacks both tvAboutLaw
      // and ivAboutLaw reports ivAboutLaw, since it is checked first.
      id = R.id.tvAboutLaw;
      AppCompatTextView tvAboutLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutLaw == null) {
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

      // Last lookup. Getting past it means all 56 child views were found.
      id = R.id.tvRecommendedInterpretation;
      AppCompatTextView tvRecommendedInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedInterpretation == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // wrong root type surfaces as ClassCastException rather than a missing-view error.
      return new FragmentNewDetailBottomViewBinding((ConstraintLayout) rootView, barrierBottomMenu,
          bottomDetailLine, bottomDividingLine, bottomDividingOriginalInterpretationLine,
          caseBottomDividingLine, clBottomMenu, clBottomMenuOriginalInterpretation, clLawAbout,
          clLawAssociated, clLawBasis, clLawCaseClass, clLawCaseMenu, clLawCaseReview, clLawCollect,
          clLawDirectory, clLawDownload, clLawMenu, clLawRelatedCases, flAboutLaw,
          flOriginalInterpretationBecomeVip, flOriginalInterpretationCollect,
          flOriginalInterpretationComment, flOriginalInterpretationLike,
          flRecommendedInterpretation, ivAboutLaw, ivLawAbout, ivLawAssociated, ivLawBasis,
          ivLawCaseClass, ivLawCaseReview, ivLawCollect, ivLawDirectory, ivLawDownload,
          ivLawRelatedCases, ivOriginalInterpretationBecomeVip, ivOriginalInterpretationCollect,
          ivOriginalInterpretationComment, ivOriginalInterpretationLike,
          ivRecommendedInterpretation, llOriginalInterpretationBottomLeft,
          llOriginalInterpretationBottomRight, tvAboutLaw, tvLawAbout, tvLawAssociated, tvLawBasis,
          tvLawCaseClass, tvLawCaseReview, tvLawCollect, tvLawDirectory, tvLawDownload,
          tvLawRelatedCases, tvOriginalInterpretationBecomeVip, tvOriginalInterpretationCollect,
          tvOriginalInterpretationComment, tvOriginalInterpretationLike,
          tvRecommendedInterpretation);
    }
    // id still holds the resource id whose lookup returned null. getResourceName turns it into the
    // full resource name, for example one ending in id/cl_law_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with empty fields. The
    // message names only the first missing view, and views later in the lookup order may also be
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
