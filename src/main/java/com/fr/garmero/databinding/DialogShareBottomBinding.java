/*
 * Binds the dialog_share_bottom layout to typed fields: a LinearLayout root, two LinearLayout
 * children with ids ll_circle and ll_friends, and an AppCompatTextView tv_cancel. inflate loads
 * the layout and passes its root to bind, which looks up the three children in order and either
 * builds the binding or throws, naming the first absent id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogShareBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llFriends;

    /**
     * Typed as AppCompatTextView, so the view under tv_cancel in the layout must be that class or
     * a subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvCancel;

    private DialogShareBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCircle, @NonNull LinearLayout llFriends,
            @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.llCircle = llCircle;
        this.llFriends = llFriends;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root receives layout parameters that fit it;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.dialog_share_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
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

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new DialogShareBottomBinding((LinearLayout) rootView, llCircle, llFriends,
                    tvCancel);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/tv_cancel, which becomes the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
