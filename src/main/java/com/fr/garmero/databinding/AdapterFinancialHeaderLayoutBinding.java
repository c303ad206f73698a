/*
 * Binds R.layout.adapter_financial_header_layout, giving typed access to a header LinearLayout and
 * two TextViews under the LinearLayout root. Inflation through either overload ends in bind. bind
 * resolves the three ids in order and throws on the first one that is absent.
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

public final class AdapterFinancialHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root rather than being the root itself, so it is a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private AdapterFinancialHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFinancialHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFinancialHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.adapter_financial_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFinancialHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the missing view. For example, if ll_header and
    // tv_count exist but tv_title does not, the message names tv_title.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new AdapterFinancialHeaderLayoutBinding((LinearLayout) rootView, llHeader, tvCount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
