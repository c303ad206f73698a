/*
 * Turns the activity_info layout into typed references to seventeen children of a LinearLayout
 * root. The children are an image view, three LinearLayouts, a RelativeLayout, a
 * ShapeableImageView, a toolbar and ten TextViews. inflate builds the tree and passes its root to
 * bind, which finds each child by ID in a fixed order. The first absent ID ends the search with an
 * exception; otherwise the private constructor stores every view in a public final field.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * card is an ImageView, separate from the llCard and rlCard containers, and each of the three is
   * found by its own ID.
   */
  @NonNull
  public final ImageView card;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlCard;

  /**
   * Typed as ShapeableImageView, so a view of another class under this ID makes the assignment in
   * bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlter;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHelperNumber;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so all seventeen child fields are non-null on any instance callers receive.
   */
  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView card,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llService, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlCard, @NonNull ShapeableImageView sivImg, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlter, @NonNull TextView tvAuditStatus, @NonNull TextView tvCompany,
      @NonNull TextView tvDepartment, @NonNull TextView tvEmail, @NonNull TextView tvHelperNumber,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNick,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.card = card;
    this.llCard = llCard;
    this.llService = llService;
    this.llShare = llShare;
    this.rlCard = rlCard;
    this.sivImg = sivImg;
    this.toolbar = toolbar;
    this.tvAlter = tvAlter;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvHelperNumber = tvHelperNumber;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNick = tvNick;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached, with no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Adding happens below on request, and attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the ID that came back null.
    int id;
    missingId: {
      // Order decides which ID is reported. If tvEmail and tvName were both missing, card through
      // tvDepartment would pass, the break would come at tvEmail, and tvName would never be tried.
      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.sivImg;
      ShapeableImageView sivImg = ViewBindings.findChildViewById(rootView, id);
      if (sivImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlter;
      TextView tvAlter = ViewBindings.findChildViewById(rootView, id);
      if (tvAlter == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvHelperNumber;
      TextView tvHelperNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperNumber == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups, so it must be a LinearLayout, but a
      // missing child is reported first.
      return new ActivityInfoBinding((LinearLayout) rootView, card, llCard, llService, llShare,
          rlCard, sivImg, toolbar, tvAlter, tvAuditStatus, tvCompany, tvDepartment, tvEmail,
          tvHelperNumber, tvMobile, tvName, tvNick, tvPosition);
    }
    // getResourceName turns the int ID into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
