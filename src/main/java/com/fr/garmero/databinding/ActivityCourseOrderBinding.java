/*
 * Turns the activity_course_order layout into typed references for a DrawerLayout root that holds
 * search views, five TagFlowLayouts, a radio group with five buttons, a SwipeRefreshLayout, a
 * RecyclerView and a toolbar. inflate builds the tree and passes its root to bind, which checks
 * twenty-three child IDs in a fixed order and stops at the first one absent. Only bind calls the
 * private constructor, so any instance it returns has every field filled. Callers use getRoot for
 * the content view.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.utils.flowlayout_lib.TagFlowLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityCourseOrderBinding implements ViewBinding {
  /**
   * Held as the type that the cast in bind produces, so getRoot can return DrawerLayout rather
   * than a plain View.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Refers to the same object as rootView. bind casts the root once and passes that result into
   * both slots, so either name reaches one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerRight;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowLayoutCourse;

  @NonNull
  public final TagFlowLayout flowLayoutDate;

  @NonNull
  public final TagFlowLayout flowLayoutOrder;

  @NonNull
  public final TagFlowLayout flowLayoutStudy;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final TagFlowLayout mFlowLayout;

  /**
   * Looked up by its own ID, like the five rbOrder buttons below. bind does not read the buttons
   * from the group's children.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The rbOrder fields come from IDs written with underscores, such as rb_order_quanbu, turned
   * into camel case. The lookup order in bind follows the field order.
   */
  @NonNull
  public final RadioButton rbOrderQuanbu;

  @NonNull
  public final RadioButton rbOrderSuccess;

  @NonNull
  public final RadioButton rbOrderWeizhifu;

  @NonNull
  public final RadioButton rbOrderYiguanbi;

  @NonNull
  public final RadioButton rbOrderYizhifu;

  /**
   * rvOrder and swipeLayout are separate lookups, and bind does not check whether one sits inside
   * the other.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarFilter;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind, and all twenty-four public fields are non-null on
   * any object a caller holds.
   */
  private ActivityCourseOrderBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnReset,
      @NonNull ImageView deleteBtn, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout drawerRight, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowLayoutCourse, @NonNull TagFlowLayout flowLayoutDate,
      @NonNull TagFlowLayout flowLayoutOrder, @NonNull TagFlowLayout flowLayoutStudy,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llSearchHistory,
      @NonNull TagFlowLayout mFlowLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbOrderQuanbu, @NonNull RadioButton rbOrderSuccess,
      @NonNull RadioButton rbOrderWeizhifu, @NonNull RadioButton rbOrderYiguanbi,
      @NonNull RadioButton rbOrderYizhifu, @NonNull RecyclerView rvOrder,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarFilter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.deleteBtn = deleteBtn;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.etSearch = etSearch;
    this.flowLayoutCourse = flowLayoutCourse;
    this.flowLayoutDate = flowLayoutDate;
    this.flowLayoutOrder = flowLayoutOrder;
    this.flowLayoutStudy = flowLayoutStudy;
    this.ivClearSearch = ivClearSearch;
    this.llSearchHistory = llSearchHistory;
    this.mFlowLayout = mFlowLayout;
    this.radioGroup = radioGroup;
    this.rbOrderQuanbu = rbOrderQuanbu;
    this.rbOrderSuccess = rbOrderSuccess;
    this.rbOrderWeizhifu = rbOrderWeizhifu;
    this.rbOrderYiguanbi = rbOrderYiguanbi;
    this.rbOrderYizhifu = rbOrderYizhifu;
    this.rvOrder = rvOrder;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.toolbarFilter = toolbarFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned DrawerLayout is detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters suited to it without
    // adding the view. The add happens next only on request, so true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with one
    // break, while id keeps the ID just tried.
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before any missing-ID check. A valid root is then reused for the
      // drawerLayout field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // IDs are checked in this order, and the first absent one decides the message. If etSearch
      // were missing, btnConfirm through drawerRight would pass, id would hold R.id.etSearch, and
      // nothing after it would be looked up.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.drawerRight;
      LinearLayout drawerRight = ViewBindings.findChildViewById(rootView, id);
      if (drawerRight == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flowLayoutCourse;
      TagFlowLayout flowLayoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutCourse == null) {
        break missingId;
      }

      id = R.id.flowLayoutDate;
      TagFlowLayout flowLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutDate == null) {
        break missingId;
      }

      id = R.id.flowLayoutOrder;
      TagFlowLayout flowLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutOrder == null) {
        break missingId;
      }

      id = R.id.flowLayoutStudy;
      TagFlowLayout flowLayoutStudy = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutStudy == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.llSearchHistory;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      TagFlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_order_quanbu;
      RadioButton rbOrderQuanbu = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderQuanbu == null) {
        break missingId;
      }

      id = R.id.rb_order_success;
      RadioButton rbOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderSuccess == null) {
        break missingId;
      }

      id = R.id.rb_order_weizhifu;
      RadioButton rbOrderWeizhifu = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderWeizhifu == null) {
        break missingId;
      }

      id = R.id.rb_order_yiguanbi;
      RadioButton rbOrderYiguanbi = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderYiguanbi == null) {
        break missingId;
      }

      id = R.id.rb_order_yizhifu;
      RadioButton rbOrderYizhifu = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderYizhifu == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarFilter;
      ImageView toolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilter == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast a second time here, and it is the same object as drawerLayout.
      return new ActivityCourseOrderBinding((DrawerLayout) rootView, btnConfirm, btnReset,
          deleteBtn, drawerLayout, drawerRight, etSearch, flowLayoutCourse, flowLayoutDate,
          flowLayoutOrder, flowLayoutStudy, ivClearSearch, llSearchHistory, mFlowLayout, radioGroup,
          rbOrderQuanbu, rbOrderSuccess, rbOrderWeizhifu, rbOrderYiguanbi, rbOrderYizhifu, rvOrder,
          swipeLayout, toolbar, toolbarFilter, tvSearch);
    }
    // getResourceName turns the int ID into its package:type/name string, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
