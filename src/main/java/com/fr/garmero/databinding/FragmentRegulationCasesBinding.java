/*
 * Binds the fragment_regulation_cases layout: a ConstraintLayout root holding one RecyclerView,
 * rv_cases. Both inflate overloads inflate the tree and funnel into bind, which can also be used
 * on a view inflated elsewhere; bind succeeds only when rv_cases is present among the root's
 * descendants.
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

public final class FragmentRegulationCasesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCases;

    private FragmentRegulationCasesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvCases) {
        this.rootView = rootView;
        this.rvCases = rvCases;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegulationCasesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout params unresolved against any
        // container and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegulationCasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_regulation_cases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegulationCasesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_cases;
            // The generic lookup result is cast to RecyclerView on assignment, so a view with this
            // id but of another type throws ClassCastException rather than reaching the null
            // check.
            RecyclerView rvCases = ViewBindings.findChildViewById(rootView, id);
            if (rvCases == null) {
                break missingId;
            }

            return new FragmentRegulationCasesBinding((ConstraintLayout) rootView, rvCases);
        }
        // The only id that can reach here is rv_cases.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
