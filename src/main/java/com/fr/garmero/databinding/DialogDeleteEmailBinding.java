/*
 * Binds dialog_delete_email, a ConstraintLayout containing one required ComposeView. inflate
 * builds the layout, optionally attaches it, and calls bind. bind locates deleteEmailCompose and
 * either wraps it with the root or throws a NullPointerException carrying its resource name.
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

public final class DialogDeleteEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id and stored as is; bind sets no content or state on it.
   */
  @NonNull
  public final ComposeView deleteEmailCompose;

  private DialogDeleteEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView deleteEmailCompose) {
    this.rootView = rootView;
    this.deleteEmailCompose = deleteEmailCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_email, parent, false);
    // With true, the parent must be non-null. The view is added only after inflation, so bind
    // still sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so the break can only happen for deleteEmailCompose and the error
    // always names it.
    missingId: {
      id = R.id.deleteEmailCompose;
      ComposeView deleteEmailCompose = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmailCompose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogDeleteEmailBinding((ConstraintLayout) rootView, deleteEmailCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
