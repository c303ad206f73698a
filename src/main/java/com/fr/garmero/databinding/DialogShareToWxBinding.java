/*
 * Inflates or binds the dialog_share_to_wx layout and exposes its FrameLayout root and one
 * ComposeView child with id shareToWxCompose. The only path to an instance is bind, which checks
 * that this child exists before calling the private constructor.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogShareToWxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView shareToWxCompose;

    private DialogShareToWxBinding(@NonNull FrameLayout rootView,
            @NonNull ComposeView shareToWxCompose) {
        this.rootView = rootView;
        this.shareToWxCompose = shareToWxCompose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root view that was inflated or passed to bind; the binding never
        // creates a second view.
        return rootView;
    }

    @NonNull
    public static DialogShareToWxBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned detached and without
        // layout parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareToWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share_to_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareToWxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.shareToWxCompose;
            ComposeView shareToWxCompose = ViewBindings.findChildViewById(rootView, id);
            // A null here means no view with this id exists among rootView's descendants; control
            // jumps past the return to the throw.
            if (shareToWxCompose == null) {
                break missingId;
            }

            return new DialogShareToWxBinding((FrameLayout) rootView, shareToWxCompose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
