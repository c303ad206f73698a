/*
 * Lets DiffUtil match CaseBean.Row entries by casusId. Full data-class equality then decides
 * whether a matched row must be rebound.
 */
package com.fr.garmero.ui.main.home.cases

import androidx.recyclerview.widget.DiffUtil
import com.fr.garmero.data.bean.CaseBean

class CaseNewDiffCallback : DiffUtil.ItemCallback<CaseBean.Row>() {
    override fun areItemsTheSame(oldItem: CaseBean.Row, newItem: CaseBean.Row): Boolean {
        // Identity is casusId alone.
        return oldItem.casusId == newItem.casusId
    }

    override fun areContentsTheSame(oldItem: CaseBean.Row, newItem: CaseBean.Row): Boolean {
        return oldItem == newItem
    }
}
