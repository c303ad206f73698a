// Stand-in for the android_drag_flowlayout library (com.fr.wx.utils.android_drag_flowlayout; not
// served by any reachable registry), written from the app's calls: an item of a DragFlowLayout that
// says whether the user may drag it.
package com.fr.wx.utils.android_drag_flowlayout;

public interface IDraggable {
    boolean isDraggable();
}
