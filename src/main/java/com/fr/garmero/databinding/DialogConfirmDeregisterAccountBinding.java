/*
 * Binds dialog_confirm_deregister_account, a ConstraintLayout whose only required child is a
 * ComposeView, the view that hosts Compose UI inside a view hierarchy. inflate builds the tree,
 * optionally attaches it, and delegates to bind. bind resolves the ComposeView and throws if it is
 * missing.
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

public final class DialogConfirmDeregisterAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this view by id and stores it; it sets no content on it.
   */
  @NonNull
  public final ComposeView deregisterAccountConfirmCompose;

  private DialogConfirmDeregisterAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView deregisterAccountConfirmCompose) {
    this.rootView = rootView;
    this.deregisterAccountConfirmCompose = deregisterAccountConfirmCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeregisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeregisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_deregister_account, parent, false);
    // attachToParent true requires a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeregisterAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing deregisterAccountConfirmCompose leaves id set to its value, which the code after
    // the block turns into the exception message.
    missingId: {
      id = R.id.deregisterAccountConfirmCompose;
      ComposeView deregisterAccountConfirmCompose = ViewBindings.findChildViewById(rootView, id);
      if (deregisterAccountConfirmCompose == null) {
        break missingId;
      }

      return new DialogConfirmDeregisterAccountBinding((ConstraintLayout) rootView,
          deregisterAccountConfirmCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
