/*
 * Keeps direct references to the views of the fragment_phone layout so callers can reach its input
 * field, button and text views without repeated id searches. Both inflate overloads build the view
 * tree and then hand it to bind, which can also be called on a tree inflated elsewhere. bind looks
 * up nine child views by id in a fixed order and passes them to the private constructor, so an
 * instance exists only when every one was found. getRoot returns the top ConstraintLayout that the
 * caller places on screen.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPhoneBinding implements ViewBinding {
    /**
     * Top view of the tree; it is private and reached only through getRoot, while the child views
     * below are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnGet;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivInputClose;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvTips;

    /**
     * Private so that instances come only from bind, after each argument has already been checked
     * against null.
     */
    private FragmentPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnGet, @NonNull EditText etInput,
            @NonNull ImageView ivInputClose, @NonNull LinearLayout llInput,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvAfter,
            @NonNull TextView tvError, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.etInput = etInput;
        this.ivInputClose = ivInputClose;
        this.llInput = llInput;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.tvAfter = tvAfter;
        this.tvError = tvError;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout params
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the root itself; passing true would return
        // parent, and bind would then search the wrong tree, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_get;
            // findChildViewById searches the descendants of rootView and returns a generic type
            // that is cast on assignment, so a view with this id but of another class throws
            // ClassCastException instead of breaking out.
            MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_input_close;
            ImageView ivInputClose = ViewBindings.findChildViewById(rootView, id);
            if (ivInputClose == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_after;
            TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvAfter == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new FragmentPhoneBinding((ConstraintLayout) rootView, btnGet, etInput,
                    ivInputClose, llInput, textView6, textView7, tvAfter, tvError, tvTips);
        }
        // getResourceName returns the package:type/entry form, so if et_input is the first view
        // not found, the message ends in id/et_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
