/*
 * Binds the fragment_new_detail_content_web layout to typed fields. inflate inflates the layout
 * without attaching it, adds the root to the parent only when asked, and passes it to bind. bind
 * looks up the webContent child and builds the holder around a FrameLayout root. If that child is
 * not found, bind throws a NullPointerException whose message carries the resource name of the id
 * it was looking for.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class FragmentNewDetailContentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webContent;

  private FragmentNewDetailContentWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webContent) {
    this.rootView = rootView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDetailContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDetailContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the call returns the layout's own root rather than the
    // parent. Attaching is done by hand just below, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_new_detail_content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDetailContentWebBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still set to the view that was not
    // found, so the message below can name it.
    missingId: {
      id = R.id.webContent;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new FragmentNewDetailContentWebBinding((FrameLayout) rootView, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
