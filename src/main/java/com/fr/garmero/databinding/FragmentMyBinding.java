/*
 * Gives typed access to the forty-two named views of the fragment_my layout under a LinearLayout
 * root: two FrameLayouts, a ShapeableImageView, two ImageViews, a LinearLayout, a RelativeLayout
 * and thirty-five TextViews. bind looks all of them up by ID, in the same order as the fields are
 * declared. It constructs the binding only if none is missing; otherwise it throws with the
 * resource name of the first missing ID. The inflate overloads inflate the layout and delegate to
 * bind, so no instance exists with a null view. Constructor parameters, field assignments, lookups
 * and the final constructor call all follow one shared order.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(). It is not looked up by ID but cast from the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout distinct from the TextView tvFeedBackBadge. Both IDs are looked up separately
   * and both must exist in the layout even if one is never shown.
   */
  @NonNull
  public final FrameLayout flFeedBackBadge;

  /**
   * Independent of the TextView tvMineMsgBadge. The two have unrelated IDs, and each lookup must
   * succeed on its own.
   */
  @NonNull
  public final FrameLayout flMsgBadge;

  /**
   * Found under R.id.iv_head_img, the only ID in this binding whose name differs from its field.
   * Renaming that ID in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivXufei;

  /**
   * A LinearLayout looked up by ID inside the tree, separate from the root LinearLayout that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llMemberDesc;

  /**
   * Declared as RelativeLayout. If the layout changes this view's class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlEmailSet;

  /**
   * Each of the thirty-five TextView fields from here to tvUpdate is backed by an ID of the same
   * name, and every one of them must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArticleOrder;

  /**
   * A separate view with its own ID, R.id.tvArticleOrder1, not another name for tvArticleOrder.
   */
  @NonNull
  public final TextView tvArticleOrder1;

  @NonNull
  public final TextView tvCourseOrder;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvFeedBackBadge;

  @NonNull
  public final TextView tvFulLaw;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvJoinVip;

  @NonNull
  public final TextView tvLawClassification;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberState;

  @NonNull
  public final TextView tvMineMsg;

  /**
   * A TextView distinct from the FrameLayout flMsgBadge, checked by its own lookup.
   */
  @NonNull
  public final TextView tvMineMsgBadge;

  @NonNull
  public final TextView tvMineNotes;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvMyFootprint;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMySearch;

  @NonNull
  public final TextView tvMyTabOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPenaltyAnalysis;

  @NonNull
  public final TextView tvRegistrationID;

  @NonNull
  public final TextView tvRegulatoryDynamic;

  @NonNull
  public final TextView tvRegulatoryPoints;

  @NonNull
  public final TextView tvResidueDays;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvService;

  /**
   * Required like every other field; removing this view from the layout makes bind throw even
   * though no other field depends on it.
   */
  @NonNull
  public final TextView tvSetBadge;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Takes the root followed by all forty-two views in field order. bind is its only caller, so
   * every argument has already passed a null check.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFeedBackBadge,
      @NonNull FrameLayout flMsgBadge, @NonNull ShapeableImageView ivHeadImg,
      @NonNull ImageView ivSettings, @NonNull ImageView ivXufei, @NonNull LinearLayout llMemberDesc,
      @NonNull RelativeLayout rlEmailSet, @NonNull TextView tvAgreement,
      @NonNull TextView tvArticleOrder, @NonNull TextView tvArticleOrder1,
      @NonNull TextView tvCourseOrder, @NonNull TextView tvDownload, @NonNull TextView tvFeedBack,
      @NonNull TextView tvFeedBackBadge, @NonNull TextView tvFulLaw, @NonNull TextView tvHelper,
      @NonNull TextView tvJoinVip, @NonNull TextView tvLawClassification,
      @NonNull TextView tvMember, @NonNull TextView tvMemberDesc, @NonNull TextView tvMemberState,
      @NonNull TextView tvMineMsg, @NonNull TextView tvMineMsgBadge, @NonNull TextView tvMineNotes,
      @NonNull TextView tvMyCollect, @NonNull TextView tvMyDownload,
      @NonNull TextView tvMyFootprint, @NonNull TextView tvMyOrder, @NonNull TextView tvMySearch,
      @NonNull TextView tvMyTabOrder, @NonNull TextView tvName, @NonNull TextView tvPenaltyAnalysis,
      @NonNull TextView tvRegistrationID, @NonNull TextView tvRegulatoryDynamic,
      @NonNull TextView tvRegulatoryPoints, @NonNull TextView tvResidueDays,
      @NonNull TextView tvRights, @NonNull TextView tvSearch, @NonNull TextView tvService,
      @NonNull TextView tvSetBadge, @NonNull TextView tvToken, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.flFeedBackBadge = flFeedBackBadge;
    this.flMsgBadge = flMsgBadge;
    this.ivHeadImg = ivHeadImg;
    this.ivSettings = ivSettings;
    this.ivXufei = ivXufei;
    this.llMemberDesc = llMemberDesc;
    this.rlEmailSet = rlEmailSet;
    this.tvAgreement = tvAgreement;
    this.tvArticleOrder = tvArticleOrder;
    this.tvArticleOrder1 = tvArticleOrder1;
    this.tvCourseOrder = tvCourseOrder;
    this.tvDownload = tvDownload;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedBackBadge = tvFeedBackBadge;
    this.tvFulLaw = tvFulLaw;
    this.tvHelper = tvHelper;
    this.tvJoinVip = tvJoinVip;
    this.tvLawClassification = tvLawClassification;
    this.tvMember = tvMember;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberState = tvMemberState;
    this.tvMineMsg = tvMineMsg;
    this.tvMineMsgBadge = tvMineMsgBadge;
    this.tvMineNotes = tvMineNotes;
    this.tvMyCollect = tvMyCollect;
    this.tvMyDownload = tvMyDownload;
    this.tvMyFootprint = tvMyFootprint;
    this.tvMyOrder = tvMyOrder;
    this.tvMySearch = tvMySearch;
    this.tvMyTabOrder = tvMyTabOrder;
    this.tvName = tvName;
    this.tvPenaltyAnalysis = tvPenaltyAnalysis;
    this.tvRegistrationID = tvRegistrationID;
    this.tvRegulatoryDynamic = tvRegulatoryDynamic;
    this.tvRegulatoryPoints = tvRegulatoryPoints;
    this.tvResidueDays = tvResidueDays;
    this.tvRights = tvRights;
    this.tvSearch = tvSearch;
    this.tvService = tvService;
    this.tvSetBadge = tvSetBadge;
    this.tvToken = tvToken;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout parameters. addView below attaches the
    // view when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Example: if every view through tvMember is found but tvMemberDesc is absent, the break at
    // that step leaves id as R.id.tvMemberDesc. The remaining lookups are skipped, and the
    // exception names that ID.
    missingId: {
      id = R.id.flFeedBackBadge;
      FrameLayout flFeedBackBadge = ViewBindings.findChildViewById(rootView, id);
      if (flFeedBackBadge == null) {
        break missingId;
      }

      id = R.id.flMsgBadge;
      FrameLayout flMsgBadge = ViewBindings.findChildViewById(rootView, id);
      if (flMsgBadge == null) {
        break missingId;
      }

      // The lookup uses iv_head_img while the local and field are ivHeadImg. A missing view
      // therefore reports a name ending in :id/iv_head_img.
      id = R.id.iv_head_img;
      // Assigned as ShapeableImageView, so a plain ImageView under this ID throws
      // ClassCastException here.
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivXufei;
      ImageView ivXufei = ViewBindings.findChildViewById(rootView, id);
      if (ivXufei == null) {
        break missingId;
      }

      id = R.id.llMemberDesc;
      LinearLayout llMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDesc == null) {
        break missingId;
      }

      id = R.id.rlEmailSet;
      RelativeLayout rlEmailSet = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailSet == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvArticleOrder;
      TextView tvArticleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleOrder == null) {
        break missingId;
      }

      id = R.id.tvArticleOrder1;
      TextView tvArticleOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleOrder1 == null) {
        break missingId;
      }

      id = R.id.tvCourseOrder;
      TextView tvCourseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOrder == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      // Checked separately from flFeedBackBadge; finding one does not satisfy the other.
      id = R.id.tvFeedBackBadge;
      TextView tvFeedBackBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackBadge == null) {
        break missingId;
      }

      id = R.id.tvFulLaw;
      TextView tvFulLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvFulLaw == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvJoinVip;
      TextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVip == null) {
        break missingId;
      }

      id = R.id.tvLawClassification;
      TextView tvLawClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvLawClassification == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMemberDesc;
      TextView tvMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc == null) {
        break missingId;
      }

      id = R.id.tvMemberState;
      TextView tvMemberState = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberState == null) {
        break missingId;
      }

      id = R.id.tvMineMsg;
      TextView tvMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsg == null) {
        break missingId;
      }

      // Likewise independent of flMsgBadge, which was checked earlier with a different ID.
      id = R.id.tvMineMsgBadge;
      TextView tvMineMsgBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsgBadge == null) {
        break missingId;
      }

      id = R.id.tvMineNotes;
      TextView tvMineNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNotes == null) {
        break missingId;
      }

      id = R.id.tvMyCollect;
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tvMyDownload;
      TextView tvMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tvMyFootprint;
      TextView tvMyFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFootprint == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tvMySearch;
      TextView tvMySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMySearch == null) {
        break missingId;
      }

      id = R.id.tvMyTabOrder;
      TextView tvMyTabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTabOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPenaltyAnalysis;
      TextView tvPenaltyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyAnalysis == null) {
        break missingId;
      }

      id = R.id.tvRegistrationID;
      TextView tvRegistrationID = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationID == null) {
        break missingId;
      }

      id = R.id.tvRegulatoryDynamic;
      TextView tvRegulatoryDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulatoryDynamic == null) {
        break missingId;
      }

      id = R.id.tvRegulatoryPoints;
      TextView tvRegulatoryPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulatoryPoints == null) {
        break missingId;
      }

      id = R.id.tvResidueDays;
      TextView tvResidueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueDays == null) {
        break missingId;
      }

      id = R.id.tvRights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSetBadge;
      TextView tvSetBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBadge == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all forty-two views were found.
      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Arguments must match the constructor order exactly: most
      // parameters share the TextView type, so a swapped pair would still compile but bind the
      // wrong views.
      return new FragmentMyBinding((LinearLayout) rootView, flFeedBackBadge, flMsgBadge, ivHeadImg,
          ivSettings, ivXufei, llMemberDesc, rlEmailSet, tvAgreement, tvArticleOrder,
          tvArticleOrder1, tvCourseOrder, tvDownload, tvFeedBack, tvFeedBackBadge, tvFulLaw,
          tvHelper, tvJoinVip, tvLawClassification, tvMember, tvMemberDesc, tvMemberState,
          tvMineMsg, tvMineMsgBadge, tvMineNotes, tvMyCollect, tvMyDownload, tvMyFootprint,
          tvMyOrder, tvMySearch, tvMyTabOrder, tvName, tvPenaltyAnalysis, tvRegistrationID,
          tvRegulatoryDynamic, tvRegulatoryPoints, tvResidueDays, tvRights, tvSearch, tvService,
          tvSetBadge, tvToken, tvUpdate);
    }
    // getResourceName gives the package:type/entry form, so the message ends with, for example,
    // :id/tvToken when tvToken is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
