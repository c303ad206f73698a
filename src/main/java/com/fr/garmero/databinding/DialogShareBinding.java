/*
 * Gives typed access to the dialog_share layout: a LinearLayout root holding three LinearLayout
 * children (ll_circle, ll_friends, ll_service) and a TextView tv_cancel. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing root to bind; both paths
 * construct the binding only inside bind, after all four children are found.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llFriends;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private, so instances come only from bind, which guarantees each argument is non-null.
     */
    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCircle,
            @NonNull LinearLayout llFriends, @NonNull LinearLayout llService,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.llCircle = llCircle;
        this.llFriends = llFriends;
        this.llService = llService;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each id is stored before its lookup so that, after a break, the variable still names
            // the view that was missing; lookups run in this order, so if several are missing only
            // the first one is reported, ll_circle before ll_friends and so on.
            id = R.id.ll_circle;
            LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.ll_friends;
            LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
            if (llFriends == null) {
                break missingId;
            }

            id = R.id.ll_service;
            LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new DialogShareBinding((LinearLayout) rootView, llCircle, llFriends, llService,
                    tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
