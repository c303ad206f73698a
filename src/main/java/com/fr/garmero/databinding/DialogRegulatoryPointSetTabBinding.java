/*
 * Binds dialog_regulatory_point_set_tab, whose only required child is a ComposeView, so the tab
 * content can be supplied as Compose UI inside a ConstraintLayout view tree. The inflate overloads
 * funnel into bind, which looks up tabCompose and either wraps it together with the root or
 * throws, naming the missing id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogRegulatoryPointSetTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose content; it renders nothing until the caller sets content on it.
   */
  @NonNull
  public final ComposeView tabCompose;

  private DialogRegulatoryPointSetTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView tabCompose) {
    this.rootView = rootView;
    this.tabCompose = tabCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegulatoryPointSetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegulatoryPointSetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_regulatory_point_set_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegulatoryPointSetTabBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block gives the same failure path as the multi-view
    // bindings: id names tabCompose when that view is absent.
    missingId: {
      id = R.id.tabCompose;
      ComposeView tabCompose = ViewBindings.findChildViewById(rootView, id);
      if (tabCompose == null) {
        break missingId;
      }

      return new DialogRegulatoryPointSetTabBinding((ConstraintLayout) rootView, tabCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
