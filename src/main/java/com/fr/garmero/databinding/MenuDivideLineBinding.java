package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fr.garmero.R;

/**
 * Wraps the menu_divide_line layout, whose root view is itself the divider. inflate loads it
 * detached, adds it to the parent only if asked, and calls bind, which checks for null and returns
 * the root as both getRoot and divideLine.
 */
public final class MenuDivideLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divideLine;

  private MenuDivideLineBinding(@NonNull View rootView, @NonNull View divideLine) {
    this.rootView = rootView;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDivideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the divider root itself rather than the parent.
    View root = inflater.inflate(R.layout.menu_divide_line, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDivideLineBinding bind(@NonNull View rootView) {
    // This check is the only guard; with no lookups or narrowing cast, any non-null View is
    // accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root is the divider, so divideLine and getRoot return the same view.
    View divideLine = rootView;

    return new MenuDivideLineBinding((View) rootView, divideLine);
  }
}
