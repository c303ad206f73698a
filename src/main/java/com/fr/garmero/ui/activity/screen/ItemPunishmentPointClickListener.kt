/*
 * Turns a click on any view into a call of the given action with the row's id.
 */
package com.fr.garmero.ui.activity.screen

import android.view.View
import com.fr.garmero.data.bean.RegulatoryPointRespBean

class ItemPunishmentPointClickListener(
    private val goDetailAction: (Int) -> Unit, private val item: RegulatoryPointRespBean.Row
) : View.OnClickListener {

    override fun onClick(v: View) {
        goDetailAction(item.id)
    }
}
