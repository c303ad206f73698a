/*
 * Wraps the view tree inflated from R.layout.home_tag_difang so callers reach its child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the tree
 * and passes it to bind. bind looks up each required child by id under the root, and calls the
 * private constructor only once all twenty-six are found. The fields cover six numbered sets, each
 * with an ImageView, a TextView and two nested LinearLayouts, plus a container layout and a plain
 * View named vLine, and none can be reassigned after construction. A missing child stops bind with
 * a NullPointerException naming that id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class HomeTagDifangBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to RelativeLayout,
   * so the layout's root must be of that type or bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivFilterRight1;

  @NonNull
  public final ImageView ivFilterRight2;

  @NonNull
  public final ImageView ivFilterRight3;

  @NonNull
  public final ImageView ivFilterRight4;

  @NonNull
  public final ImageView ivFilterRight5;

  @NonNull
  public final ImageView ivFilterRight6;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layoutContainer1;

  @NonNull
  public final LinearLayout layoutContainer2;

  @NonNull
  public final LinearLayout layoutContainer3;

  @NonNull
  public final LinearLayout layoutContainer4;

  @NonNull
  public final LinearLayout layoutContainer5;

  @NonNull
  public final LinearLayout layoutContainer6;

  @NonNull
  public final TextView tvItemTag1;

  @NonNull
  public final TextView tvItemTag2;

  @NonNull
  public final TextView tvItemTag3;

  @NonNull
  public final TextView tvItemTag4;

  @NonNull
  public final TextView tvItemTag5;

  @NonNull
  public final TextView tvItemTag6;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null. The
   * argument order must match the call in bind: many parameters share a type, so swapping two
   * would still compile but bind the wrong views.
   */
  private HomeTagDifangBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivFilterRight1, @NonNull ImageView ivFilterRight2,
      @NonNull ImageView ivFilterRight3, @NonNull ImageView ivFilterRight4,
      @NonNull ImageView ivFilterRight5, @NonNull ImageView ivFilterRight6,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull LinearLayout layoutContainer1, @NonNull LinearLayout layoutContainer2,
      @NonNull LinearLayout layoutContainer3, @NonNull LinearLayout layoutContainer4,
      @NonNull LinearLayout layoutContainer5, @NonNull LinearLayout layoutContainer6,
      @NonNull TextView tvItemTag1, @NonNull TextView tvItemTag2, @NonNull TextView tvItemTag3,
      @NonNull TextView tvItemTag4, @NonNull TextView tvItemTag5, @NonNull TextView tvItemTag6,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.container = container;
    this.ivFilterRight1 = ivFilterRight1;
    this.ivFilterRight2 = ivFilterRight2;
    this.ivFilterRight3 = ivFilterRight3;
    this.ivFilterRight4 = ivFilterRight4;
    this.ivFilterRight5 = ivFilterRight5;
    this.ivFilterRight6 = ivFilterRight6;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layoutContainer1 = layoutContainer1;
    this.layoutContainer2 = layoutContainer2;
    this.layoutContainer3 = layoutContainer3;
    this.layoutContainer4 = layoutContainer4;
    this.layoutContainer5 = layoutContainer5;
    this.layoutContainer6 = layoutContainer6;
    this.tvItemTag1 = tvItemTag1;
    this.tvItemTag2 = tvItemTag2;
    this.tvItemTag3 = tvItemTag3;
    this.tvItemTag4 = tvItemTag4;
    this.tvItemTag5 = tvItemTag5;
    this.tvItemTag6 = tvItemTag6;
    this.vLine = vLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. With no parent the inflater has nothing to build LayoutParams from,
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HomeTagDifangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but with attachToRoot false. The inflater can then derive
   * LayoutParams from parent, while the root is added only when attachToParent is true. The
   * resulting tree always goes through bind, so inflate fails the same way bind does when a child
   * is missing.
   */
  @NonNull
  public static HomeTagDifangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tag_difang, parent, false);
    if (attachToParent) {
      // Runs only on the attachToParent path, so a caller asking to attach must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order. Each step stores the id before its lookup, so when a
   * lookup returns null the break leaves id naming exactly that view. Example: if layout3 is
   * absent, the nine earlier lookups succeed, id holds R.id.layout3, and the exception message
   * ends with that resource's name.
   */
  @NonNull
  public static HomeTagDifangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root element would not be found by this lookup.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_filter_right1;
      ImageView ivFilterRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight1 == null) {
        break missingId;
      }

      id = R.id.iv_filter_right2;
      ImageView ivFilterRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight2 == null) {
        break missingId;
      }

      id = R.id.iv_filter_right3;
      ImageView ivFilterRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight3 == null) {
        break missingId;
      }

      id = R.id.iv_filter_right4;
      ImageView ivFilterRight4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight4 == null) {
        break missingId;
      }

      id = R.id.iv_filter_right5;
      ImageView ivFilterRight5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight5 == null) {
        break missingId;
      }

      id = R.id.iv_filter_right6;
      ImageView ivFilterRight6 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterRight6 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout_container1;
      LinearLayout layoutContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer1 == null) {
        break missingId;
      }

      id = R.id.layout_container2;
      LinearLayout layoutContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer2 == null) {
        break missingId;
      }

      id = R.id.layout_container3;
      LinearLayout layoutContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer3 == null) {
        break missingId;
      }

      id = R.id.layout_container4;
      LinearLayout layoutContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer4 == null) {
        break missingId;
      }

      id = R.id.layout_container5;
      LinearLayout layoutContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer5 == null) {
        break missingId;
      }

      id = R.id.layout_container6;
      LinearLayout layoutContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer6 == null) {
        break missingId;
      }

      id = R.id.tv_item_tag1;
      TextView tvItemTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag1 == null) {
        break missingId;
      }

      id = R.id.tv_item_tag2;
      TextView tvItemTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag2 == null) {
        break missingId;
      }

      id = R.id.tv_item_tag3;
      TextView tvItemTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag3 == null) {
        break missingId;
      }

      id = R.id.tv_item_tag4;
      TextView tvItemTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag4 == null) {
        break missingId;
      }

      id = R.id.tv_item_tag5;
      TextView tvItemTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag5 == null) {
        break missingId;
      }

      id = R.id.tv_item_tag6;
      TextView tvItemTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag6 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is not a RelativeLayout, even though all children were present.
      return new HomeTagDifangBinding((RelativeLayout) rootView, container, ivFilterRight1,
          ivFilterRight2, ivFilterRight3, ivFilterRight4, ivFilterRight5, ivFilterRight6, layout1,
          layout2, layout3, layout4, layout5, layout6, layoutContainer1, layoutContainer2,
          layoutContainer3, layoutContainer4, layoutContainer5, layoutContainer6, tvItemTag1,
          tvItemTag2, tvItemTag3, tvItemTag4, tvItemTag5, tvItemTag6, vLine);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form so the message is readable, and it throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
