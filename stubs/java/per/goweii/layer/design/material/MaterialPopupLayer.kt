// Stand-in for the Layer library (per.goweii.layer), not served by any reachable registry: only
// what this app calls. The Material-styled PopupLayer; here it lays out and behaves as PopupLayer,
// and the content's own layout gives its look.
package per.goweii.layer.design.material

import android.view.View
import per.goweii.layer.popup.PopupLayer

open class MaterialPopupLayer(targetView: View) : PopupLayer(targetView)
