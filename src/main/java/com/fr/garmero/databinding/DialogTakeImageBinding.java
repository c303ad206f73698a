/*
 * Gives typed access to the dialog_take_image layout: a LinearLayout root and three TextViews with
 * ids tv_album, tv_camera and tv_cancel. Each inflate overload ends in bind, which finds the three
 * TextViews in that order and throws if any is missing.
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

public final class DialogTakeImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to id tv_album; like the other two TextViews, it is non-null in every constructed
     * binding.
     */
    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvCancel;

    private DialogTakeImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
            @NonNull TextView tvCamera, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTakeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout attributes on the layout's root element
        // are not turned into layout parameters and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTakeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_take_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTakeImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On any failed lookup, break leaves this block with id still set to that lookup's id; for
        // example, a layout lacking tv_camera passes the tv_album lookup, then breaks with id
        // equal to R.id.tv_camera.
        missingId: {
            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new DialogTakeImageBinding((LinearLayout) rootView, tvAlbum, tvCamera,
                    tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returned as null, so callers of bind and
        // inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
