/*
 * Wraps the layout_home_intro layout, whose CardView root has no bound children. inflate loads it
 * detached, adds it to the parent only if asked, and passes it to bind, which checks for null and
 * casts to CardView.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fr.garmero.R;

public final class LayoutHomeIntroBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LayoutHomeIntroBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes this return the CardView root itself, the type bind casts to.
    View root = inflater.inflate(R.layout.layout_home_intro, parent, false);
    // If attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeIntroBinding bind(@NonNull View rootView) {
    // Nothing else touches rootView before the cast, so a null root would otherwise yield a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHomeIntroBinding((CardView) rootView);
  }
}
