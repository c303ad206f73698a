/*
 * Inflates the dialog_send_email_tip layout, or wraps an already inflated copy of it, and holds
 * typed references to its ConstraintLayout root and its single ComposeView child. Both inflate
 * overloads end in bind, the only place an instance is built, so a binding exists only after every
 * required view has been found.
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

public final class DialogSendEmailTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the id sendEmailCompose; bind refuses to build the binding if that view is absent,
     * so this field is never null.
     */
    @NonNull
    public final ComposeView sendEmailCompose;

    private DialogSendEmailTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView sendEmailCompose) {
        this.rootView = rootView;
        this.sendEmailCompose = sendEmailCompose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendEmailTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendEmailTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // parameters here; the addView call below does the attaching.
        View root = inflater.inflate(R.layout.dialog_send_email_tip, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendEmailTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.sendEmailCompose;
            ComposeView sendEmailCompose = ViewBindings.findChildViewById(rootView, id);
            if (sendEmailCompose == null) {
                break missingId;
            }

            return new DialogSendEmailTipBinding((ConstraintLayout) rootView, sendEmailCompose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
