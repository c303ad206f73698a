/*
 * Binds the dialog_statute_sort layout, whose FrameLayout root holds a RelativeLayout rlTop, a
 * RecyclerView rvSort and two TextViews, tvFinish and tvSortTitle. Unlike the child fields,
 * flRootView is not looked up by id: bind sets it to the root itself, so flRootView and getRoot()
 * return the same object. inflate feeds its result to bind, which builds the instance only when
 * all four children are found.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogStatuteSortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, exposed publicly while rootView itself is reachable only through
     * getRoot().
     */
    @NonNull
    public final FrameLayout flRootView;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvSort;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvSortTitle;

    /**
     * Receives the root twice, once as rootView and once as flRootView, both from a cast of the
     * same view in bind.
     */
    private DialogStatuteSortBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRootView, @NonNull RelativeLayout rlTop,
            @NonNull RecyclerView rvSort, @NonNull TextView tvFinish,
            @NonNull TextView tvSortTitle) {
        this.rootView = rootView;
        this.flRootView = flRootView;
        this.rlTop = rlTop;
        this.rvSort = rvSort;
        this.tvFinish = tvFinish;
        this.tvSortTitle = tvSortTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatuteSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatuteSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_statute_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatuteSortBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Taken from the root rather than found by id, so it cannot fail and sets no id; a
            // ClassCastException here means rootView is not a FrameLayout.
            FrameLayout flRootView = (FrameLayout) rootView;

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rvSort;
            // Only the RecyclerView reference is bound; its adapter and layout manager are left to
            // the caller.
            RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
            if (rvSort == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvSortTitle;
            TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTitle == null) {
                break missingId;
            }

            return new DialogStatuteSortBinding((FrameLayout) rootView, flRootView, rlTop, rvSort,
                    tvFinish, tvSortTitle);
        }
        // id here is one of rlTop, rvSort, tvFinish or tvSortTitle, never the root, since the root
        // needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
