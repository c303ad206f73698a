/*
 * Binds the fragment_regulation_articles layout, whose only required child is the rv_articles
 * RecyclerView, under a ConstraintLayout root. The inflate overloads create the tree and pass it
 * to bind, which looks up the list and throws if it is absent, so a returned instance always holds
 * a non-null rvArticles.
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

public final class FragmentRegulationArticlesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvArticles;

    private FragmentRegulationArticlesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvArticles) {
        this.rootView = rootView;
        this.rvArticles = rvArticles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegulationArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegulationArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; adding the root to
        // parent happens afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_regulation_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegulationArticlesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_articles;
            RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
            if (rvArticles == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentRegulationArticlesBinding((ConstraintLayout) rootView, rvArticles);
        }
        // Turns the numeric id back into its package:type/entry name so the error names
        // rv_articles.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
