/*
 * Gives typed access to the activity_auth layout: a LinearLayout root with seven EditText views,
 * two ImageView views, a Toolbar and four TextView views. inflate builds the view tree and passes
 * it to bind. bind resolves all fourteen children by id in a fixed order and calls the private
 * constructor only then, so an instance exists only when every view was found.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etWhere;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardAdd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvState;

  /**
   * Each argument is stored once in a final field, so the references never change for the life of
   * the binding.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etEmail, @NonNull EditText etJob, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etPhoneCode, @NonNull EditText etWhere,
      @NonNull ImageView ivCard, @NonNull ImageView ivCardAdd, @NonNull Toolbar toolbar,
      @NonNull TextView tvCall, @NonNull TextView tvGetPhoneCode, @NonNull TextView tvSave,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etWhere = etWhere;
    this.ivCard = ivCard;
    this.ivCardAdd = ivCardAdd;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvSave = tvSave;
    this.tvState = tvState;
  }

  /**
   * Returns the root typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout params, then adds the view
    // itself; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so when a lookup fails, the break skips the return and
    // the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.etCompany;
      // Each result is cast to the declared field type, so a view of another class under one of
      // these ids throws ClassCastException instead of reaching the null check.
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etJob;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.etWhere;
      EditText etWhere = ViewBindings.findChildViewById(rootView, id);
      if (etWhere == null) {
        break missingId;
      }

      // ivCard and ivCardAdd are both required; a layout that lacks either one fails here,
      // whatever the screen does with it.
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivCardAdd;
      ImageView ivCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvGetPhoneCode;
      TextView tvGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here,
      // after all the lookups have run.
      return new ActivityAuthBinding((LinearLayout) rootView, etCompany, etEmail, etJob, etName,
          etPhone, etPhoneCode, etWhere, ivCard, ivCardAdd, toolbar, tvCall, tvGetPhoneCode, tvSave,
          tvState);
    }
    // Example: without tvGetPhoneCode in the layout, the eleven lookups before it succeed, id is
    // R.id.tvGetPhoneCode at the break, and the message ends in id/tvGetPhoneCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
