/*
 * Gives typed access to the activity_main layout: a ConstraintLayout root and six required
 * children, including a DraggableButton and a BottomNavigationView. inflate builds the tree and
 * passes it to bind. bind finds the children by id in declaration order and either returns an
 * instance with all fields set or throws naming the first absent id. Fields are final, so a
 * binding stays tied to the tree it was built from, and a new tree needs a new inflate or bind.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.fr.garmero.widget.DraggableButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout, separate from the root view held in rootView.
   */
  @NonNull
  public final ConstraintLayout clAiTip;

  @NonNull
  public final DraggableButton dragBtnToAi;

  @NonNull
  public final ImageView fabtn;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AppCompatTextView tvIKnow;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAiTip,
      @NonNull DraggableButton dragBtnToAi, @NonNull ImageView fabtn,
      @NonNull FrameLayout flContent, @NonNull BottomNavigationView navView,
      @NonNull AppCompatTextView tvIKnow) {
    this.rootView = rootView;
    this.clAiTip = clAiTip;
    this.dragBtnToAi = dragBtnToAi;
    this.fabtn = fabtn;
    this.flContent = flContent;
    this.navView = navView;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The optional parent only shapes layout
    // params, and addView below attaches when asked. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, clAiTip through tvIKnow. The first null breaks out with id
    // still set to that child's id, so only the earliest missing view is reported.
    missingId: {
      id = R.id.clAiTip;
      ConstraintLayout clAiTip = ViewBindings.findChildViewById(rootView, id);
      if (clAiTip == null) {
        break missingId;
      }

      id = R.id.dragBtnToAi;
      DraggableButton dragBtnToAi = ViewBindings.findChildViewById(rootView, id);
      if (dragBtnToAi == null) {
        break missingId;
      }

      id = R.id.fabtn;
      ImageView fabtn = ViewBindings.findChildViewById(rootView, id);
      if (fabtn == null) {
        break missingId;
      }

      // The lookup uses only the R.id.fl_content constant; the field name flContent plays no part
      // in finding the view.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      AppCompatTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, clAiTip, dragBtnToAi, fabtn,
          flContent, navView, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
