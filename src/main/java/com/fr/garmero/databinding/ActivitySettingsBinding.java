/*
 * Gives typed access to the views of the activity_settings layout. Both inflate overloads inflate
 * the layout and then hand the root to bind. bind finds each required child and passes them to the
 * private constructor, or throws an exception naming the first id it could not find. The switch
 * comes from the com.kyleduo.switchbutton library and is bound like any other view.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances come only from bind, so every public field has passed a null check.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so this must be the layout's top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final SwitchButton switchButtonLaw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvLogoutUser;

  @NonNull
  public final TextView tvPersonalInfoCollectedList;

  @NonNull
  public final TextView tvPushStatus;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTagNewVersion;

  @NonNull
  public final TextView tvThirdInfoCollectedList;

  @NonNull
  public final TextView tvVersion;

  /**
   * bind is the only caller. Each argument is stored unchanged, with no checks here.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClear,
      @NonNull RelativeLayout rlPush, @NonNull SwitchButton switchButtonLaw,
      @NonNull Toolbar toolbar, @NonNull TextView tvAbout, @NonNull TextView tvAgreement,
      @NonNull TextView tvBeian, @NonNull TextView tvCheckUpdate, @NonNull TextView tvDeleteUser,
      @NonNull TextView tvLogoutUser, @NonNull TextView tvPersonalInfoCollectedList,
      @NonNull TextView tvPushStatus, @NonNull TextView tvService,
      @NonNull TextView tvTagNewVersion, @NonNull TextView tvThirdInfoCollectedList,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.rlPush = rlPush;
    this.switchButtonLaw = switchButtonLaw;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvBeian = tvBeian;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvDeleteUser = tvDeleteUser;
    this.tvLogoutUser = tvLogoutUser;
    this.tvPersonalInfoCollectedList = tvPersonalInfoCollectedList;
    this.tvPushStatus = tvPushStatus;
    this.tvService = tvService;
    this.tvTagNewVersion = tvTagNewVersion;
    this.tvThirdInfoCollectedList = tvThirdInfoCollectedList;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root gets no LayoutParams from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create LayoutParams, because attachToRoot is false. Attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // root is then attached before bind runs, so a missing child throws with the root already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is declared before this block so that it still holds the failing id after a break. The
    // return at the end runs only if no lookup returned null.
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // Some ids use camelCase (rlPush, switchButtonLaw, tvTagNewVersion, tvVersion) and others
      // use snake_case. Each name must match the id in the layout exactly.
      id = R.id.rlPush;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.switchButtonLaw;
      // The result is assigned to SwitchButton, so a view of another class under this id throws
      // ClassCastException here rather than failing the null check.
      SwitchButton switchButtonLaw = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonLaw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_delete_user;
      TextView tvDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = R.id.tv_logout_user;
      TextView tvLogoutUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutUser == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_collected_list;
      TextView tvPersonalInfoCollectedList = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoCollectedList == null) {
        break missingId;
      }

      id = R.id.tv_push_status;
      TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTagNewVersion;
      TextView tvTagNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_third_info_collected_list;
      TextView tvThirdInfoCollectedList = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdInfoCollectedList == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This runs only when all lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnClear, rlPush, switchButtonLaw,
          toolbar, tvAbout, tvAgreement, tvBeian, tvCheckUpdate, tvDeleteUser, tvLogoutUser,
          tvPersonalInfoCollectedList, tvPushStatus, tvService, tvTagNewVersion,
          tvThirdInfoCollectedList, tvVersion);
    }
    // For example, if tv_about is missing, id holds R.id.tv_about here and the message ends with
    // its resource name. getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
