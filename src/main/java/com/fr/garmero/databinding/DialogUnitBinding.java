/*
 * Binds the dialog_unit layout: a LinearLayout root with an EditText et_name, two ImageViews
 * iv_clear and iv_close, a RecyclerView recycler_view and a TextView tv_search. Both inflate
 * overloads route through bind, which checks the five children in that order and throws on the
 * first that is absent, naming its id. The binding only holds references; it sets no listeners or
 * adapters, so wiring these views is left to its caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class DialogUnitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * ImageView under id iv_clear; the field type does not distinguish it from ivClose, so the id
     * alone decides which view each field receives.
     */
    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSearch;

    /**
     * Argument order here matches the field order and the lookup order in bind.
     */
    private DialogUnitBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull ImageView ivClear, @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // R.layout.dialog_unit decides which layout this binding reads; bind assumes that layout's
        // ids and root type.
        View root = inflater.inflate(R.layout.dialog_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Same id name as in DialogTradeBinding, but resolved against this root, so it finds
            // the RecyclerView inside dialog_unit.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new DialogUnitBinding((LinearLayout) rootView, etName, ivClear, ivClose,
                    recyclerView, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message text is constant; only the resource name after it varies with the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
