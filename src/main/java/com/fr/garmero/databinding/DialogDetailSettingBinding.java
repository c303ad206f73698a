/*
 * Wraps the inflated settings-dialog layout in an object that holds a typed reference to each of
 * its 34 required child views. Callers go through one of the two inflate methods or call bind on a
 * view they already have. Both routes end in bind, which finds each child by ID and fails fast if
 * any is absent. Because only bind calls the private constructor, every public field of a finished
 * instance is non-null, and the references are fixed for the life of the binding.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no logic beyond lookup: setting values, listeners and visibility are left to the code that
 * owns the binding.
 */
public final class DialogDetailSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root by way of the
   * ViewBinding contract rather than a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seek bar found under brightness_seek_bar; its range and current value come from the layout
   * or from callers.
   */
  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clBrightness;

  @NonNull
  public final ConstraintLayout clHighlight;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clReadingMode;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clShowNotation;

  @NonNull
  public final ConstraintLayout clShowQuestion;

  @NonNull
  public final ConstraintLayout clTextSize;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for
   * divider_line_mode.
   */
  @NonNull
  public final View dividerLineMode;

  /**
   * The five colour image views are separate fields with no array, so code that treats them as a
   * group must name all five.
   */
  @NonNull
  public final AppCompatImageView ivColor1;

  @NonNull
  public final AppCompatImageView ivColor2;

  @NonNull
  public final AppCompatImageView ivColor3;

  @NonNull
  public final AppCompatImageView ivColor4;

  @NonNull
  public final AppCompatImageView ivColor5;

  @NonNull
  public final AppCompatImageView ivHighBrightness;

  @NonNull
  public final AppCompatImageView ivLowBrightness;

  @NonNull
  public final SwitchCompat switchHighlight;

  @NonNull
  public final SwitchCompat switchNotation;

  @NonNull
  public final SwitchCompat switchQuestion;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBackground;

  @NonNull
  public final AppCompatTextView tvBrightness;

  @NonNull
  public final AppCompatTextView tvHighlight;

  @NonNull
  public final AppCompatTextView tvLenovo;

  @NonNull
  public final AppCompatTextView tvNotation;

  @NonNull
  public final AppCompatTextView tvPure;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvReadingMode;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Despite the tv prefix this is an image button, so it offers button and image calls and no text
   * calls; the same holds for tvSizeMin.
   */
  @NonNull
  public final AppCompatImageButton tvSizeMax;

  @NonNull
  public final AppCompatImageButton tvSizeMin;

  @NonNull
  public final AppCompatTextView tvText;

  private DialogDetailSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar brightnessSeekBar, @NonNull ConstraintLayout clBackground,
      @NonNull ConstraintLayout clBrightness, @NonNull ConstraintLayout clHighlight,
      @NonNull ConstraintLayout clMode, @NonNull ConstraintLayout clReadingMode,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clShowNotation,
      @NonNull ConstraintLayout clShowQuestion, @NonNull ConstraintLayout clTextSize,
      @NonNull View dividerLineMode, @NonNull AppCompatImageView ivColor1,
      @NonNull AppCompatImageView ivColor2, @NonNull AppCompatImageView ivColor3,
      @NonNull AppCompatImageView ivColor4, @NonNull AppCompatImageView ivColor5,
      @NonNull AppCompatImageView ivHighBrightness, @NonNull AppCompatImageView ivLowBrightness,
      @NonNull SwitchCompat switchHighlight, @NonNull SwitchCompat switchNotation,
      @NonNull SwitchCompat switchQuestion, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvBackground, @NonNull AppCompatTextView tvBrightness,
      @NonNull AppCompatTextView tvHighlight, @NonNull AppCompatTextView tvLenovo,
      @NonNull AppCompatTextView tvNotation, @NonNull AppCompatTextView tvPure,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvReadingMode,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatImageButton tvSizeMax,
      @NonNull AppCompatImageButton tvSizeMin, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.clBackground = clBackground;
    this.clBrightness = clBrightness;
    this.clHighlight = clHighlight;
    this.clMode = clMode;
    this.clReadingMode = clReadingMode;
    this.clSetting = clSetting;
    this.clShowNotation = clShowNotation;
    this.clShowQuestion = clShowQuestion;
    this.clTextSize = clTextSize;
    this.dividerLineMode = dividerLineMode;
    this.ivColor1 = ivColor1;
    this.ivColor2 = ivColor2;
    this.ivColor3 = ivColor3;
    this.ivColor4 = ivColor4;
    this.ivColor5 = ivColor5;
    this.ivHighBrightness = ivHighBrightness;
    this.ivLowBrightness = ivLowBrightness;
    this.switchHighlight = switchHighlight;
    this.switchNotation = switchNotation;
    this.switchQuestion = switchQuestion;
    this.tabLayout = tabLayout;
    this.tvBackground = tvBackground;
    this.tvBrightness = tvBrightness;
    this.tvHighlight = tvHighlight;
    this.tvLenovo = tvLenovo;
    this.tvNotation = tvNotation;
    this.tvPure = tvPure;
    this.tvQuestion = tvQuestion;
    this.tvReadingMode = tvReadingMode;
    this.tvSize = tvSize;
    this.tvSizeMax = tvSizeMax;
    this.tvSizeMin = tvSizeMin;
    this.tvText = tvText;
  }

  /**
   * Returns the same ConstraintLayout that bind received; it is the view to hand to a dialog or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout attributes of the XML root and the view
   * stays unattached.
   */
  @NonNull
  public static DialogDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true but a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so it can supply layout params but always attaches false, because inflate
    // with attach true returns the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_detail_setting, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still adding it to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants include all 34 IDs with
   * the expected view classes, otherwise this throws instead of returning.
   */
  @NonNull
  public static DialogDetailSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below,
    // with id still set to the ID that was just tried.
    missingId: {
      id = R.id.brightness_seek_bar;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent; a view of the wrong class surfaces as a ClassCastException on this assignment, not
      // as a null.
      AppCompatSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_brightness;
      ConstraintLayout clBrightness = ViewBindings.findChildViewById(rootView, id);
      if (clBrightness == null) {
        break missingId;
      }

      id = R.id.cl_highlight;
      ConstraintLayout clHighlight = ViewBindings.findChildViewById(rootView, id);
      if (clHighlight == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_reading_mode;
      ConstraintLayout clReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (clReadingMode == null) {
        break missingId;
      }

      // cl_setting is checked like every other child, so a layout missing any single group fails
      // the whole bind.
      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_show_notation;
      ConstraintLayout clShowNotation = ViewBindings.findChildViewById(rootView, id);
      if (clShowNotation == null) {
        break missingId;
      }

      id = R.id.cl_show_question;
      ConstraintLayout clShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clShowQuestion == null) {
        break missingId;
      }

      id = R.id.cl_text_size;
      ConstraintLayout clTextSize = ViewBindings.findChildViewById(rootView, id);
      if (clTextSize == null) {
        break missingId;
      }

      id = R.id.divider_line_mode;
      View dividerLineMode = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineMode == null) {
        break missingId;
      }

      id = R.id.iv_color_1;
      AppCompatImageView ivColor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor1 == null) {
        break missingId;
      }

      id = R.id.iv_color_2;
      AppCompatImageView ivColor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor2 == null) {
        break missingId;
      }

      id = R.id.iv_color_3;
      AppCompatImageView ivColor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor3 == null) {
        break missingId;
      }

      id = R.id.iv_color_4;
      AppCompatImageView ivColor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor4 == null) {
        break missingId;
      }

      id = R.id.iv_color_5;
      AppCompatImageView ivColor5 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor5 == null) {
        break missingId;
      }

      id = R.id.iv_high_brightness;
      AppCompatImageView ivHighBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivHighBrightness == null) {
        break missingId;
      }

      id = R.id.iv_low_brightness;
      AppCompatImageView ivLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivLowBrightness == null) {
        break missingId;
      }

      id = R.id.switch_highlight;
      SwitchCompat switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.switch_notation;
      SwitchCompat switchNotation = ViewBindings.findChildViewById(rootView, id);
      if (switchNotation == null) {
        break missingId;
      }

      id = R.id.switch_question;
      SwitchCompat switchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (switchQuestion == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The TabLayout comes from the Material components library; its tabs are not checked here
      // and may be set up in the layout or by the caller.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_background;
      AppCompatTextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      AppCompatTextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_highlight;
      AppCompatTextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tv_lenovo;
      AppCompatTextView tvLenovo = ViewBindings.findChildViewById(rootView, id);
      if (tvLenovo == null) {
        break missingId;
      }

      id = R.id.tv_notation;
      AppCompatTextView tvNotation = ViewBindings.findChildViewById(rootView, id);
      if (tvNotation == null) {
        break missingId;
      }

      id = R.id.tv_pure;
      AppCompatTextView tvPure = ViewBindings.findChildViewById(rootView, id);
      if (tvPure == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_reading_mode;
      AppCompatTextView tvReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingMode == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_max;
      // Looked up as an image button, so the layout must declare tv_size_max as one or the
      // assignment fails.
      AppCompatImageButton tvSizeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMax == null) {
        break missingId;
      }

      id = R.id.tv_size_min;
      AppCompatImageButton tvSizeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMin == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Runs only after all 34 lookups succeed; the cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogDetailSettingBinding((ConstraintLayout) rootView, brightnessSeekBar,
          clBackground, clBrightness, clHighlight, clMode, clReadingMode, clSetting,
          clShowNotation, clShowQuestion, clTextSize, dividerLineMode, ivColor1, ivColor2, ivColor3,
          ivColor4, ivColor5, ivHighBrightness, ivLowBrightness, switchHighlight, switchNotation,
          switchQuestion, tabLayout, tvBackground, tvBrightness, tvHighlight, tvLenovo, tvNotation,
          tvPure, tvQuestion, tvReadingMode, tvSize, tvSizeMax, tvSizeMin, tvText);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example one ending in id/cl_mode when cl_mode was the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException naming the view, so the failing ID shows up
    // directly in the crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
