/*
 * Gives typed access to the views of the activity_msg_set layout, whose root is a ConstraintLayout
 * holding a toolbar, three SwitchButtons and the text views beside them. Both inflate methods
 * build the view tree and pass its root to bind. bind can also be called on a tree inflated
 * elsewhere. bind resolves all thirteen child ids and either returns an instance holding them all
 * or throws, naming the first id it could not resolve. Once built, the object only holds final
 * references and keeps no other state.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityMsgSetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its ConstraintLayout type, so callers need no cast
   * to use it as the content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from a bind lookup that has already passed its null check,
   * so none of them is null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clServiceMsgSet;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SwitchButton switchButtonArticle;

  @NonNull
  public final SwitchButton switchButtonLaw;

  @NonNull
  public final SwitchButton switchButtonPunishmentCase;

  @NonNull
  public final CheckedTextView tvArticle;

  @NonNull
  public final CheckedTextView tvLaw;

  @NonNull
  public final TextView tvMsgPushOpenState;

  @NonNull
  public final TextView tvOpenNotification;

  @NonNull
  public final CheckedTextView tvPunishmentCase;

  @NonNull
  public final TextView tvPushReceiveModel;

  /**
   * Private, so every instance comes from bind; the parameter order must match the new call in
   * bind, or views of the same type such as the three SwitchButtons would land in the wrong
   * fields.
   */
  private ActivityMsgSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clServiceMsgSet, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView ivBack,
      @NonNull SwitchButton switchButtonArticle, @NonNull SwitchButton switchButtonLaw,
      @NonNull SwitchButton switchButtonPunishmentCase, @NonNull CheckedTextView tvArticle,
      @NonNull CheckedTextView tvLaw, @NonNull TextView tvMsgPushOpenState,
      @NonNull TextView tvOpenNotification, @NonNull CheckedTextView tvPunishmentCase,
      @NonNull TextView tvPushReceiveModel) {
    this.rootView = rootView;
    this.clServiceMsgSet = clServiceMsgSet;
    this.clToolbar = clToolbar;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.switchButtonArticle = switchButtonArticle;
    this.switchButtonLaw = switchButtonLaw;
    this.switchButtonPunishmentCase = switchButtonPunishmentCase;
    this.tvArticle = tvArticle;
    this.tvLaw = tvLaw;
    this.tvMsgPushOpenState = tvMsgPushOpenState;
    this.tvOpenNotification = tvOpenNotification;
    this.tvPunishmentCase = tvPunishmentCase;
    this.tvPushReceiveModel = tvPushReceiveModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // false flag leaves attaching to the next step.
    View root = inflater.inflate(R.layout.activity_msg_set, parent, false);
    // Passing true with a null parent reaches addView on null, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the earliest is
    // reported; with both tvArticle and tvLaw missing, the message names tvArticle.
    missingId: {
      id = R.id.clServiceMsgSet;
      ConstraintLayout clServiceMsgSet = ViewBindings.findChildViewById(rootView, id);
      if (clServiceMsgSet == null) {
        break missingId;
      }

      // Resource ids do not always match field names: clToolbar comes from cl_toolbar and ivBack
      // from iv_back.
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switchButtonArticle;
      SwitchButton switchButtonArticle = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonArticle == null) {
        break missingId;
      }

      id = R.id.switchButtonLaw;
      SwitchButton switchButtonLaw = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonLaw == null) {
        break missingId;
      }

      id = R.id.switchButtonPunishmentCase;
      SwitchButton switchButtonPunishmentCase = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonPunishmentCase == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      CheckedTextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tvLaw;
      CheckedTextView tvLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvLaw == null) {
        break missingId;
      }

      id = R.id.tvMsgPushOpenState;
      TextView tvMsgPushOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPushOpenState == null) {
        break missingId;
      }

      id = R.id.tvOpenNotification;
      TextView tvOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotification == null) {
        break missingId;
      }

      id = R.id.tvPunishmentCase;
      CheckedTextView tvPunishmentCase = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishmentCase == null) {
        break missingId;
      }

      id = R.id.tvPushReceiveModel;
      TextView tvPushReceiveModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPushReceiveModel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException before an instance exists.
      return new ActivityMsgSetBinding((ConstraintLayout) rootView, clServiceMsgSet, clToolbar,
          flBack, ivBack, switchButtonArticle, switchButtonLaw, switchButtonPunishmentCase,
          tvArticle, tvLaw, tvMsgPushOpenState, tvOpenNotification, tvPunishmentCase,
          tvPushReceiveModel);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // the int into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
