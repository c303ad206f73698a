/*
 * Holds typed references to the views of the fragment_voice_conversion_dialog layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks up 12 child IDs in a
 * fixed order and throws naming the first one missing. One of them, loadingView, is not kept as a
 * raw view: it is wrapped in its own LayoutLoadingViewBinding, so the included layout's views are
 * reached through that nested binding.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fr.garmero.R;
import com.fr.garmero.widget.AudioView;

public final class FragmentVoiceConversionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioView audioView;

  /**
   * barrier1 and guideline2 are ConstraintLayout helper views; bind still requires them like any
   * visible child.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final EditText etTextContent;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton ivVoiceStatus;

  /**
   * A nested binding for the included loading layout, built in bind from the view with ID
   * loadingView.
   */
  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final LottieAnimationView lottieVoiceSpeak;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvVoiceDes;

  /**
   * vBg and vBgWhite are typed only as View, so just View-level properties are available on them
   * without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgWhite;

  private FragmentVoiceConversionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioView audioView, @NonNull Barrier barrier1, @NonNull EditText etTextContent,
      @NonNull Guideline guideline2, @NonNull ImageButton ivVoiceStatus,
      @NonNull LayoutLoadingViewBinding loadingView,
      @NonNull LottieAnimationView lottieVoiceSpeak, @NonNull TextView tvCancel,
      @NonNull TextView tvSend, @NonNull TextView tvVoiceDes, @NonNull View vBg,
      @NonNull View vBgWhite) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.barrier1 = barrier1;
    this.etTextContent = etTextContent;
    this.guideline2 = guideline2;
    this.ivVoiceStatus = ivVoiceStatus;
    this.loadingView = loadingView;
    this.lottieVoiceSpeak = lottieVoiceSpeak;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvVoiceDes = tvVoiceDes;
    this.vBg = vBg;
    this.vBgWhite = vBgWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceConversionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceConversionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds to parent by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_conversion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceConversionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.etTextContent;
      EditText etTextContent = ViewBindings.findChildViewById(rootView, id);
      if (etTextContent == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivVoiceStatus;
      ImageButton ivVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceStatus == null) {
        break missingId;
      }

      // Looked up as a plain View, but the null check still runs here, so an absent include is
      // reported through this binding's own message.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Hands the found view to LayoutLoadingViewBinding.bind, whose result is what the
      // loadingView field holds; this runs before lottieVoiceSpeak and the later lookups.
      LayoutLoadingViewBinding binding_loadingView = LayoutLoadingViewBinding.bind(loadingView);

      id = R.id.lottieVoiceSpeak;
      LottieAnimationView lottieVoiceSpeak = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoiceSpeak == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvVoiceDes;
      TextView tvVoiceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDes == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBgWhite;
      View vBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (vBgWhite == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed. The cast to ConstraintLayout happens here, so a
      // root of another type fails with ClassCastException instead of the missing-view message.
      return new FragmentVoiceConversionDialogBinding((ConstraintLayout) rootView, audioView,
          barrier1, etTextContent, guideline2, ivVoiceStatus, binding_loadingView, lottieVoiceSpeak,
          tvCancel, tvSend, tvVoiceDes, vBg, vBgWhite);
    }
    // id holds the first ID in lookup order that was not found; for example, if both tvSend and
    // vBg were absent, tvSend is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
