/*
 * Gives typed access to the views of the activity_my_download layout, whose root is a LinearLayout
 * holding a toolbar, a TabLayout, a RecyclerView, a ProgressBar and a bottom row of select and
 * delete controls. inflate builds the tree from the layout resource and passes the root to bind,
 * which resolves seventeen child ids in a fixed order. If every lookup succeeds, bind returns an
 * instance carrying them all. Otherwise it throws with the resource name of the first id it
 * missed. The instance holds final references only, so it is a view holder without further
 * behaviour or shared state.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyDownloadBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public fields can be null on a built instance, because bind only calls the
   * constructor after all seventeen lookups returned a view.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBatchDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBatchDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSizeDesc;

  /**
   * Only bind calls this constructor; arguments are positional, so reordering fields means
   * reordering the new call in bind too. Several neighbouring parameters share a type, such as the
   * two MaterialButtons and the three LinearLayouts, so a swap would not be caught by type
   * checking.
   */
  private ActivityMyDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDelete,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flBack,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBatchDelete,
      @NonNull AppCompatImageView ivSearch, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llSelectAll, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBatchDelete, @NonNull TextView tvSelectAll, @NonNull TextView tvSizeDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.clToolbar = clToolbar;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivBatchDelete = ivBatchDelete;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llSelectAll = llSelectAll;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvBatchDelete = tvBatchDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvSizeDesc = tvSizeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent only shapes layout params here, and
    // attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException from addView,
    // so the flag requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the block with its id.
    int id;
    // The first check to fail wins: if btnCancel and tvSizeDesc are both absent, the error names
    // btnCancel because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      // Several ids use underscores while fields use camel case; iv_back, iv_search, recycler_view
      // and tab_layout map to ivBack, ivSearch, recyclerView and tabLayout.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBatchDelete;
      ImageView ivBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      // The lookup infers its return type from the variable, so a view with this id but of another
      // class fails on assignment, not through the null check.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBatchDelete;
      TextView tvBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDelete == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSizeDesc;
      TextView tvSizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeDesc == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this class to a layout whose root is a LinearLayout; another
      // root type throws ClassCastException here.
      return new ActivityMyDownloadBinding((LinearLayout) rootView, btnCancel, btnDelete, clToolbar,
          flBack, ivBack, ivBatchDelete, ivSearch, ivSelectAll, llBottom, llDelete, llSelectAll,
          progressBar, recyclerView, tabLayout, tvBatchDelete, tvSelectAll, tvSizeDesc);
    }
    // id still holds the value from the failed step, and getResourceName converts it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
