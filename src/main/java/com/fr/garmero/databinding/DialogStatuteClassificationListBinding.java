/*
 * Holds typed references for the dialog_statute_classification_list layout: its LinearLayout root
 * and a ComposeView with id composeList. inflate creates the view tree and hands it to bind, which
 * verifies that the ComposeView is present before constructing the binding, so the public field is
 * never left null.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogStatuteClassificationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeList;

    private DialogStatuteClassificationListBinding(@NonNull LinearLayout rootView,
            @NonNull ComposeView composeList) {
        this.rootView = rootView;
        this.composeList = composeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatuteClassificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that neither gives the root a parent nor attaches it; the caller
        // must place getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatuteClassificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added with
        // addView instead, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_statute_classification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatuteClassificationListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.composeList;
            ComposeView composeList = ViewBindings.findChildViewById(rootView, id);
            if (composeList == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, so the view must come
            // from this layout or one with the same root type.
            return new DialogStatuteClassificationListBinding((LinearLayout) rootView, composeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
