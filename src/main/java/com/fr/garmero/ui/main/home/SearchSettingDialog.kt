/*
 * Lets the user pick exact or fuzzy matching and grouped or ungrouped results, storing each choice
 * as a SpUtil boolean under isExactMatch and isGroup. On open, each pair is set from its stored
 * value, defaulting to true. Every click writes the preference at once, with no confirm step.
 */
package com.fr.garmero.ui.main.home

import android.view.View
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogSearchSettingBinding
import com.yechaoa.yutilskt.SpUtil

class SearchSettingDialog : BaseDialogFragment<DialogSearchSettingBinding>() {
    override fun getViewBinding() = DialogSearchSettingBinding.inflate(layoutInflater)
    override fun initView(view: View) {
        mBinding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            // The default of true means a first-time user sees exact matching selected.
            if (SpUtil.getBoolean("isExactMatch", true)) {
                rbAccurate.isChecked = true
                ivAccurate.visibility = View.VISIBLE
                ivAccurate.setImageResource(R.mipmap.ic_setting_check)
            } else {
                rbVague.isChecked = true
                ivVague.visibility = View.VISIBLE
            }
            rbAccurate.setOnClickListener {
                // Both buttons' checked states are set by hand so the pair stays exclusive
                // whatever grouping the layout has.
                rbAccurate.isChecked = true
                rbVague.isChecked = false
                ivAccurate.setImageResource(R.mipmap.ic_setting_check)
                ivVague.visibility = View.GONE
                SpUtil.setBoolean("isExactMatch", true)
            }
            rbVague.setOnClickListener {
                rbAccurate.isChecked = false
                rbVague.isChecked = true
                // Choosing fuzzy changes the accurate row's icon image instead of hiding it, and
                // shows the fuzzy row's icon.
                ivAccurate.setImageResource(R.mipmap.ic_recommend1)
                ivVague.visibility = View.VISIBLE
                SpUtil.setBoolean("isExactMatch", false)
            }
            // The default of true means grouped results are selected until the user changes it.
            if (SpUtil.getBoolean("isGroup", true)) {
                rbLevel.isChecked = true
                ivLevel.visibility = View.VISIBLE
            } else {
                rbNotGrouped.isChecked = true
                ivNotGrouped.visibility = View.VISIBLE
            }
            rbLevel.setOnClickListener {
                rbLevel.isChecked = true
                rbNotGrouped.isChecked = false
                ivLevel.visibility = View.VISIBLE
                ivNotGrouped.visibility = View.GONE
                SpUtil.setBoolean("isGroup", true)
            }
            rbNotGrouped.setOnClickListener {
                rbLevel.isChecked = false
                rbNotGrouped.isChecked = true
                ivLevel.visibility = View.GONE
                ivNotGrouped.visibility = View.VISIBLE
                SpUtil.setBoolean("isGroup", false)
            }
        }
    }
}
