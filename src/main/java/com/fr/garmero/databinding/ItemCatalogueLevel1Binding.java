/*
 * Holds typed references to the three required children of the item_catalogue_level_1 layout: a
 * nested RecyclerView and two text views. inflate creates the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order and stops at the first absent one, so a half-built
 * binding never exists. getRoot returns the same ConstraintLayout that was inflated.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

public final class ItemCatalogueLevel1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvCatalogueName;

  @NonNull
  public final TextView tvCatalogueNum;

  private ItemCatalogueLevel1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull TextView tvCatalogueName,
      @NonNull TextView tvCatalogueNum) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvCatalogueName = tvCatalogueName;
    this.tvCatalogueNum = tvCatalogueNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogueLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogueLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView then attaches the root when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_catalogue_level_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogueLevel1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The assignment inside the argument records which id is being checked, so if this lookup
      // returns null the exception below reports rvChild.
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id = R.id.rvChild);
      if (rvChild == null) {
        break missingId;
      }

      TextView tvCatalogueName = ViewBindings.findChildViewById(rootView, id = R.id.tvCatalogueName);
      if (tvCatalogueName == null) {
        break missingId;
      }

      TextView tvCatalogueNum = ViewBindings.findChildViewById(rootView, id = R.id.tvCatalogueNum);
      if (tvCatalogueNum == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type shows
      // up as ClassCastException rather than the missing-view message.
      return new ItemCatalogueLevel1Binding((ConstraintLayout) rootView, rvChild, tvCatalogueName,
          tvCatalogueNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
