// Stand-in for the android_drag_flowlayout library (com.fr.wx.utils.android_drag_flowlayout; not
// served by any reachable registry), written from the app's calls: tells a DragFlowLayout which
// layout each item's view is inflated from, binds an item to its view and reads it back.
package com.fr.wx.utils.android_drag_flowlayout;

import android.view.View;

public abstract class DragAdapter<T> {

    public abstract int getItemLayoutId();

    /** Binds data to itemView; dragState is the layout's current DragFlowLayout.DRAG_STATE_*. */
    public abstract void onBindData(View itemView, int dragState, T data);

    /** The item bound to itemView. */
    public abstract T getData(View itemView);
}
