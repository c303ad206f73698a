/*
 * Gives typed access to the views of the fragment_home layout: a FrameLayout root holding a
 * ConstraintLayout, a FrameLayout, the app's HomeTabLayout, a LinearLayout, a TextView and an
 * androidx.viewpager ViewPager. bind resolves these six by ID in declaration order and throws with
 * the first missing ID's name. Both inflate overloads inflate the layout and finish in bind.
 * Fields are final and set once, so the binding reflects the view tree as it was at bind time.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fr.garmero.R;
import com.fr.garmero.widget.HomeTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAiSearchRoot;

  @NonNull
  public final FrameLayout flBackTop;

  @NonNull
  public final HomeTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabScrolling;

  @NonNull
  public final TextView txtTitle;

  /**
   * This is androidx.viewpager's ViewPager, not ViewPager2 as in the other bindings here. A layout
   * that switches to ViewPager2 would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; instances come only from bind, after all six lookups succeed.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAiSearchRoot, @NonNull FrameLayout flBackTop,
      @NonNull HomeTabLayout tabLayout, @NonNull LinearLayout tabScrolling,
      @NonNull TextView txtTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clAiSearchRoot = clAiSearchRoot;
    this.flBackTop = flBackTop;
    this.tabLayout = tabLayout;
    this.tabScrolling = tabScrolling;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; addView below does that when asked, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. On a null result, the break skips to the exception with
    // id naming that view.
    missingId: {
      id = R.id.clAiSearchRoot;
      ConstraintLayout clAiSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAiSearchRoot == null) {
        break missingId;
      }

      id = R.id.flBackTop;
      FrameLayout flBackTop = ViewBindings.findChildViewById(rootView, id);
      if (flBackTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The found view is assigned as HomeTabLayout, so the layout must use that class under
      // R.id.tabLayout.
      HomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabScrolling;
      LinearLayout tabScrolling = ViewBindings.findChildViewById(rootView, id);
      if (tabScrolling == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, clAiSearchRoot, flBackTop, tabLayout,
          tabScrolling, txtTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
