/*
 * Binds the fragment_regulation_interpertation layout, a ConstraintLayout root with one required
 * RecyclerView, rv_interpretation. The inflate overloads create the tree, optionally add it to a
 * parent, and call bind. bind either returns a binding with a non-null rvInterpretation or throws,
 * naming the missing id.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class FragmentRegulationInterpertationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvInterpretation;

    private FragmentRegulationInterpertationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvInterpretation) {
        this.rootView = rootView;
        this.rvInterpretation = rvInterpretation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegulationInterpertationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegulationInterpertationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent, and the
        // root is the view bind must search.
        View root = inflater.inflate(R.layout.fragment_regulation_interpertation, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; the root becomes the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegulationInterpertationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_interpretation;
            RecyclerView rvInterpretation = ViewBindings.findChildViewById(rootView, id);
            if (rvInterpretation == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentRegulationInterpertationBinding((ConstraintLayout) rootView,
                    rvInterpretation);
        }
        // getResourceName yields the full package:type/entry name of rv_interpretation for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
