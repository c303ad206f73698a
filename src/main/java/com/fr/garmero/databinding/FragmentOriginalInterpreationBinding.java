/*
 * Gives typed, non-null references to the views of the fragment_original_interpreation layout,
 * whose root is a CoordinatorLayout. It covers the search-form views of the sibling binding plus
 * layoutMore and four llLayout containers. Both inflate overloads funnel into bind, which looks
 * each view up by id in a fixed order and throws NullPointerException naming the first id not
 * found. Because the private constructor runs only after every lookup succeeds, each field of a
 * returned instance is non-null. The fields are final, so later changes to the tree are not
 * reflected.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class FragmentOriginalInterpreationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the very object passed to bind, not a lookup
   * result, so it is never searched for by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final Chip cpStatuteTitle;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Typed as TextView, not EditText, so EditText-specific calls on it need a cast.
   */
  @NonNull
  public final TextView etUnit;

  @NonNull
  public final ImageView ivAuthorClear;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivTitleClear;

  @NonNull
  public final ImageView ivUnitClear;

  /**
   * Looked up as R.id.layout_more and required like every other field, so a layout without this
   * container makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Each llLayout field maps to an id written as llLayoutAuthor, llLayoutContent and so on, in the
   * same case as the field, unlike the snake_case ids used elsewhere in this class.
   */
  @NonNull
  public final LinearLayout llLayoutAuthor;

  @NonNull
  public final LinearLayout llLayoutContent;

  @NonNull
  public final LinearLayout llLayoutTag;

  @NonNull
  public final LinearLayout llLayoutTitle;

  @NonNull
  public final LinearLayout llStatuteTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvResultCount;

  /**
   * Only bind calls this, so the constructor can take its arguments as already non-null and just
   * assigns them.
   */
  private FragmentOriginalInterpreationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull Chip cpStatuteTitle, @NonNull EditText etAuthor,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull TextView etUnit,
      @NonNull ImageView ivAuthorClear, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivTitleClear, @NonNull ImageView ivUnitClear,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llLayoutAuthor, @NonNull LinearLayout llLayoutContent,
      @NonNull LinearLayout llLayoutTag, @NonNull LinearLayout llLayoutTitle,
      @NonNull LinearLayout llStatuteTitle, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cpStatuteTitle = cpStatuteTitle;
    this.etAuthor = etAuthor;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.ivAuthorClear = ivAuthorClear;
    this.ivContentClear = ivContentClear;
    this.ivTitleClear = ivTitleClear;
    this.ivUnitClear = ivUnitClear;
    this.layoutMore = layoutMore;
    this.llInput = llInput;
    this.llLayoutAuthor = llLayoutAuthor;
    this.llLayoutContent = llLayoutContent;
    this.llLayoutTag = llLayoutTag;
    this.llLayoutTitle = llLayoutTitle;
    this.llStatuteTitle = llStatuteTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvResultCount = tvResultCount;
  }

  /**
   * Returns the same CoordinatorLayout object bind received, with no copy or re-lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container. The root view is then neither attached nor given container
   * layout params, and the caller is responsible for placing getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentOriginalInterpreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false so inflate yields the layout root itself, and the
   * manual addView then attaches it when requested. attachToParent set to true with a null parent
   * fails at addView, so callers that attach must supply a parent.
   */
  @NonNull
  public static FragmentOriginalInterpreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_original_interpreation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable both after inflate and on a view inflated elsewhere. rootView must hold all the ids
   * below and must be a CoordinatorLayout, or bind throws.
   */
  @NonNull
  public static FragmentOriginalInterpreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each search, so when a search returns null and breaks out, id
    // still names that view. The lookup order therefore fixes which id is reported when several
    // are missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cp_statute_title;
      Chip cpStatuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpStatuteTitle == null) {
        break missingId;
      }

      id = R.id.et_author;
      EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.iv_author_clear;
      ImageView ivAuthorClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorClear == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_title_clear;
      ImageView ivTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClear == null) {
        break missingId;
      }

      id = R.id.iv_unit_clear;
      ImageView ivUnitClear = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitClear == null) {
        break missingId;
      }

      // layout_more and the four llLayout ids below are checked in the same way as the rest.
      // Leaving any of them out of the layout aborts binding with that id named.
      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llLayoutAuthor;
      LinearLayout llLayoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutAuthor == null) {
        break missingId;
      }

      id = R.id.llLayoutContent;
      LinearLayout llLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutContent == null) {
        break missingId;
      }

      id = R.id.llLayoutTag;
      LinearLayout llLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutTag == null) {
        break missingId;
      }

      id = R.id.llLayoutTitle;
      LinearLayout llLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_statute_title;
      LinearLayout llStatuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStatuteTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // Runs only after all lookups return non-null. The final cast throws ClassCastException if
      // the root is not a CoordinatorLayout, regardless of the children found.
      return new FragmentOriginalInterpreationBinding((CoordinatorLayout) rootView, appBar, btnReset,
          btnSearch, cpStatuteTitle, etAuthor, etContent, etTitle, etUnit, ivAuthorClear,
          ivContentClear, ivTitleClear, ivUnitClear, layoutMore, llInput, llLayoutAuthor,
          llLayoutContent, llLayoutTag, llLayoutTitle, llStatuteTitle, recyclerView, toolbar,
          toolbarLayout, toolbarTitle, tvResultCount);
    }
    // Example: if every view up to ivUnitClear is found but layout_more is not, id equals
    // R.id.layout_more. The message then ends with a name of the form package:id/layout_more. An
    // id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
