/*
 * Wraps the line layout, which is always inflated straight into a caller's parent. That parent
 * becomes the binding's root, and tab_line is looked up below it.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class LineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tabLine;

  private LineBinding(@NonNull View rootView, @NonNull View tabLine) {
    this.rootView = rootView;
    this.tabLine = tabLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this offers no detached inflate: a parent is required.
   */
  @NonNull
  public static LineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes inflate attach the content to it, so the parent, not a new
    // root, is then passed to bind.
    inflater.inflate(R.layout.line, parent);
    return bind(parent);
  }

  @NonNull
  public static LineBinding bind(@NonNull View rootView) {
    // Searches below the given root; when called from inflate that root is the parent, so tab_line
    // is found among the parent's children.
    View tabLine = ViewBindings.findChildViewById(rootView, R.id.tab_line);
    if (tabLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_line)));
    }
    return new LineBinding(rootView, tabLine);
  }
}
