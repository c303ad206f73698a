/*
 * Gives typed access to the activity_article_order layout, whose root is a DrawerLayout. Below the
 * root sit an EditText, three TagFlowLayout views, a RadioGroup with four RadioButton views, a
 * RecyclerView, a SwipeRefreshLayout, a Toolbar, image and text views, two buttons and two
 * LinearLayout containers. inflate produces the view tree, bind resolves the twenty-two children
 * by id one after another, and the private constructor stores them together with the root, which
 * is also exposed as drawerLayout.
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

public final class ActivityArticleOrderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * This is the same DrawerLayout object as rootView, so it and getRoot return the same view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerRight;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowLayoutDate;

  @NonNull
  public final TagFlowLayout flowLayoutOrder;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final TagFlowLayout mFlowLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbArticleAll;

  @NonNull
  public final RadioButton rbArticleInvalid;

  @NonNull
  public final RadioButton rbArticleNotPay;

  @NonNull
  public final RadioButton rbArticlePaid;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarFilter;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSearch;

  /**
   * Takes the root and all twenty-three public references in the order they are stored; only bind
   * calls it, and only after every lookup has succeeded.
   */
  private ActivityArticleOrderBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnReset,
      @NonNull ImageView deleteBtn, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout drawerRight, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowLayoutDate, @NonNull TagFlowLayout flowLayoutOrder,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llSearchHistory,
      @NonNull TagFlowLayout mFlowLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbArticleAll, @NonNull RadioButton rbArticleInvalid,
      @NonNull RadioButton rbArticleNotPay, @NonNull RadioButton rbArticlePaid,
      @NonNull RecyclerView rvOrder, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarFilter, @NonNull TextView tvBeginDate,
      @NonNull TextView tvEndDate, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.deleteBtn = deleteBtn;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.etSearch = etSearch;
    this.flowLayoutDate = flowLayoutDate;
    this.flowLayoutOrder = flowLayoutOrder;
    this.ivClearSearch = ivClearSearch;
    this.llSearchHistory = llSearchHistory;
    this.mFlowLayout = mFlowLayout;
    this.radioGroup = radioGroup;
    this.rbArticleAll = rbArticleAll;
    this.rbArticleInvalid = rbArticleInvalid;
    this.rbArticleNotPay = rbArticleNotPay;
    this.rbArticlePaid = rbArticlePaid;
    this.rvOrder = rvOrder;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.toolbarFilter = toolbarFilter;
    this.tvBeginDate = tvBeginDate;
    this.tvEndDate = tvEndDate;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the root typed as DrawerLayout rather than View, so callers can use drawer methods on
   * it without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the view stays detached, and layout params on its root are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityArticleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout params, then adds the view
    // itself; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_article_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleOrderBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so when a lookup breaks out of the labelled block, the
    // message names the first view that is missing.
    int id;
    missingId: {
      // The root is the drawer itself, so it is cast rather than searched for; findChildViewById
      // only looks below rootView and would never find it. A root of another type throws
      // ClassCastException here, before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.btnConfirm;
      // Each result is cast to the declared type, so a view of another class under one of these
      // ids throws ClassCastException instead of reaching the null check.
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

      // The radio buttons use the ids rb_article_all, rb_article_invalid, rb_article_not_pay and
      // rb_article_paid, while their fields carry the camel-case names.
      id = R.id.rb_article_all;
      RadioButton rbArticleAll = ViewBindings.findChildViewById(rootView, id);
      if (rbArticleAll == null) {
        break missingId;
      }

      id = R.id.rb_article_invalid;
      RadioButton rbArticleInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rbArticleInvalid == null) {
        break missingId;
      }

      id = R.id.rb_article_not_pay;
      RadioButton rbArticleNotPay = ViewBindings.findChildViewById(rootView, id);
      if (rbArticleNotPay == null) {
        break missingId;
      }

      id = R.id.rb_article_paid;
      RadioButton rbArticlePaid = ViewBindings.findChildViewById(rootView, id);
      if (rbArticlePaid == null) {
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

      id = R.id.tvBeginDate;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as drawerLayout, to fill the
      // constructor's two slots.
      return new ActivityArticleOrderBinding((DrawerLayout) rootView, btnConfirm, btnReset,
          deleteBtn, drawerLayout, drawerRight, etSearch, flowLayoutDate, flowLayoutOrder,
          ivClearSearch, llSearchHistory, mFlowLayout, radioGroup, rbArticleAll, rbArticleInvalid,
          rbArticleNotPay, rbArticlePaid, rvOrder, swipeLayout, toolbar, toolbarFilter, tvBeginDate,
          tvEndDate, tvSearch);
    }
    // Example: if the layout lacked tvEndDate, the twenty lookups before it would succeed, id
    // would be R.id.tvEndDate at the break, and the message would end in id/tvEndDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
