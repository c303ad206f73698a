/*
 * Wraps the dialog_statute_domain_search layout, whose ConstraintLayout root contains a
 * ComposeView, an EditText, a material TabLayout and two TextViews, each exposed as a final field.
 * Instances come only from bind, reached directly or through inflate; bind looks up the five
 * children by id in field order and stops at the first one absent, so a binding is either complete
 * or not created at all.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogStatuteDomainSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeList;

    /**
     * EditText bound to id etSearchContent; a subclass of EditText in the layout also satisfies
     * the assignment in bind.
     */
    @NonNull
    public final EditText etSearchContent;

    /**
     * TabLayout from the material components library, found under id tabClass.
     */
    @NonNull
    public final TabLayout tabClass;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDomainTitle;

    /**
     * Takes the root plus the five looked-up children and stores them without checks, because bind
     * has already rejected nulls.
     */
    private DialogStatuteDomainSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeList, @NonNull EditText etSearchContent,
            @NonNull TabLayout tabClass, @NonNull TextView tvCancel,
            @NonNull TextView tvDomainTitle) {
        this.rootView = rootView;
        this.composeList = composeList;
        this.etSearchContent = etSearchContent;
        this.tabClass = tabClass;
        this.tvCancel = tvCancel;
        this.tvDomainTitle = tvDomainTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatuteDomainSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatuteDomainSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_statute_domain_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatuteDomainSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets each failed lookup break to one shared throw, with id holding
        // the last id tried; for example, if tabClass is absent, composeList and etSearchContent
        // were already found, id equals R.id.tabClass, and the error names that id.
        missingId: {
            id = R.id.composeList;
            ComposeView composeList = ViewBindings.findChildViewById(rootView, id);
            if (composeList == null) {
                break missingId;
            }

            id = R.id.etSearchContent;
            EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.tabClass;
            TabLayout tabClass = ViewBindings.findChildViewById(rootView, id);
            if (tabClass == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDomainTitle;
            TextView tvDomainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDomainTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires rootView to be a
            // ConstraintLayout.
            return new DialogStatuteDomainSearchBinding((ConstraintLayout) rootView, composeList,
                    etSearchContent, tabClass, tvCancel, tvDomainTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
