/*
 * Gives typed access to the views of the fragment_case_root layout: a LinearLayout root, a
 * TabLayout, a TextView and a ViewPager2. bind casts the root, then resolves the other three by
 * ID, and throws naming the first one that is absent. The inflate overloads inflate the layout and
 * delegate to bind. The llRootView field is the root view itself rather than a separate child.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fr.garmero.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCaseRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), not a nested view.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TabLayout tabRootModeSelectTop;

  @NonNull
  public final TextView tvGenerateReport;

  @NonNull
  public final ViewPager2 vpCaseModel;

  private FragmentCaseRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView,
      @NonNull TabLayout tabRootModeSelectTop, @NonNull TextView tvGenerateReport,
      @NonNull ViewPager2 vpCaseModel) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.tabRootModeSelectTop = tabRootModeSelectTop;
    this.tvGenerateReport = tvGenerateReport;
    this.vpCaseModel = vpCaseModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_case_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because findChildViewById looks only
      // among rootView's descendants. A root that is not a LinearLayout throws ClassCastException
      // here, before any ID check.
      LinearLayout llRootView = (LinearLayout) rootView;

      // id is first assigned here, so every break below leaves it holding a real ID for
      // getResourceName.
      id = R.id.tabRootModeSelectTop;
      TabLayout tabRootModeSelectTop = ViewBindings.findChildViewById(rootView, id);
      if (tabRootModeSelectTop == null) {
        break missingId;
      }

      id = R.id.tvGenerateReport;
      TextView tvGenerateReport = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateReport == null) {
        break missingId;
      }

      id = R.id.vpCaseModel;
      ViewPager2 vpCaseModel = ViewBindings.findChildViewById(rootView, id);
      if (vpCaseModel == null) {
        break missingId;
      }

      // rootView and llRootView are the same instance, passed twice.
      return new FragmentCaseRootBinding((LinearLayout) rootView, llRootView, tabRootModeSelectTop,
          tvGenerateReport, vpCaseModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
