/*
 * Gives typed access to the views of the activity_relevant_law layout: a ConstraintLayout root
 * holding another ConstraintLayout, a material TabLayout and a ViewPager2. bind resolves the three
 * children by ID and is the only path to an instance; both inflate overloads inflate the layout
 * and end in bind. No link between the tab layout and the pager is made here.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fr.garmero.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRelevantLawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopTouch;

  @NonNull
  public final TabLayout tabAboutLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance has passed bind's checks and holds three non-null children.
   */
  private ActivityRelevantLawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTouch, @NonNull TabLayout tabAboutLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTopTouch = clTopTouch;
    this.tabAboutLayout = tabAboutLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelevantLawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelevantLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_relevant_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelevantLawBinding bind(@NonNull View rootView) {
    int id;
    // If clTopTouch is absent, the block exits at once and neither tabAboutLayout nor viewPager is
    // looked up. id then still holds R.id.clTopTouch for the message below.
    missingId: {
      id = R.id.clTopTouch;
      ConstraintLayout clTopTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTopTouch == null) {
        break missingId;
      }

      id = R.id.tabAboutLayout;
      TabLayout tabAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAboutLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityRelevantLawBinding((ConstraintLayout) rootView, clTopTouch, tabAboutLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
