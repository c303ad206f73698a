/*
 * Shows a dialog with the basic facts of a detail item, one labelled row per fact. newInstance
 * packs seven strings into the arguments Bundle, and initView reads them back through initInfo
 * before it fills any row. Type "0" fills all five rows. Any other type shows only the issuing
 * unit and publish date and hides the rest. The cancel button closes the dialog.
 */
package com.fr.garmero.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogBasicInfoBinding
import com.fr.garmero.viewmodel.detail.DetailInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 详情页面基本信息
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class DetailBasicInfoDialog : Hilt_DetailBasicInfoDialog<DialogBasicInfoBinding>() {

    private var infoId: String? = null
    /**
     * Starts as "0" so the full five-row layout is used when no type argument arrives.
     */
    private var infoType = "0"
    private var enactUnit = ""//颁布部门
    private var publishDate = ""//颁布时间
    private var effectiveDate = ""//生效日期
    private var effective = ""//时效性
    private var lawHierarchy = ""//法规层级

    private val detailViewModel: DetailInfoViewModel by viewModels()

    override fun getViewBinding(): DialogBasicInfoBinding = DialogBasicInfoBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        initInfo()
        // The branch depends on initInfo having run first, since initInfo is what overwrites
        // infoType from the arguments.
        if (infoType == "0") {
            setLawSpanString()
        }else {
            setDynamicSpanString()
        }

        initListener()
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    private fun initInfo() {
        arguments?.let {
            // getString with a default returns that default when the key is absent or holds null,
            // so every field except infoId stays a non-null String.
            infoId = it.getString(INFO_ID, "")
            infoType = it.getString(INFO_TYPE, "0")
            enactUnit = it.getString(ENACT_UNIT, "")
            publishDate = it.getString(PUBLISH_DATE, "")
            effectiveDate = it.getString(EFFECTIVE_DATE, "")
            effective = it.getString(EFFECTIVE, "")
            lawHierarchy = it.getString(LAW_HIERARCHY, "")
        }
    }

    /**
     * Makes all five rows visible in case they were hidden, then writes each row as a fixed label
     * followed by its value.
     */
    private fun setLawSpanString() {
        mBinding.tvEnactUnit.visibility = View.VISIBLE
        mBinding.tvEnactTime.visibility = View.VISIBLE
        mBinding.tvEffectiveTime.visibility = View.VISIBLE
        mBinding.tvEffective.visibility = View.VISIBLE
        mBinding.tvLawHierarchy.visibility = View.VISIBLE

        val sb = StringBuilder()
        sb.append("颁布部门: ")
        sb.append(enactUnit)
        mBinding.tvEnactUnit.text = sb

        // One builder is cleared and reused for each row, so each row's text is built fresh from
        // its own label.
        sb.clear()
        sb.append("颁布日期: ")
        if (publishDate.isNotEmpty()) {
            // Keeps only the first ten characters after trimming, which assumes the trimmed
            // publish date has at least ten characters.
            sb.append(SpannableString(publishDate).trim().subSequence(0, 10).toString())
        }
        mBinding.tvEnactTime.text = sb

        sb.clear()
        sb.append("生效日期: ")
        if (effectiveDate.isNotEmpty()) {
            sb.append(StringBuffer(effectiveDate).trim().subSequence(0, 10).toString())
        }
        mBinding.tvEffectiveTime.text = sb

        // Maps the status code to its display text. An empty or unknown code gives an empty
        // string, so the row shows only its label.
        val effectiveStr = when (effective) {
            "Revised" -> "已修订"
            "NotEffect" -> "未生效"
            "Invalid" -> "失效"
            "Effective" -> "有效"
            else -> ""
        }
        sb.clear()
        sb.append("时效性: ")
        sb.append(effectiveStr)
        mBinding.tvEffective.text = sb

        sb.clear()
        sb.append("法规层级: ")
        sb.append(lawHierarchy)
        mBinding.tvLawHierarchy.text = sb
    }

    private fun setDynamicSpanString() {
        mBinding.tvEnactUnit.visibility = View.VISIBLE
        mBinding.tvEnactTime.visibility = View.VISIBLE
        // The effective-date, status and hierarchy rows apply only to type "0", so they are
        // removed from the layout here.
        mBinding.tvEffectiveTime.visibility = View.GONE
        mBinding.tvEffective.visibility = View.GONE
        mBinding.tvLawHierarchy.visibility = View.GONE

        val sb = StringBuilder()
        sb.append("颁布部门: ")
        sb.append(enactUnit)
        mBinding.tvEnactUnit.text = sb

        // Uses the same ten-character cut as the law branch, so both layouts format the publish
        // date the same way.
        val date = if (publishDate.isNotEmpty()) {
            SpannableString(publishDate).trim().subSequence(0, 10).toString()
        } else ""

        sb.clear()
        sb.append("颁布日期: ")
        sb.append(date)
        mBinding.tvEnactTime.text = sb
    }

    private fun initListener() {
        mBinding.tvCancel.setOnClickListener {
            // Allows dismissal even after the host's state has been saved, instead of the
            // dismissal being rejected at that point.
            dismissAllowingStateLoss()
        }
    }

    override fun isBottom(): Boolean = true

    companion object {

        const val INFO_ID = "info_id"
        const val INFO_TYPE = "info_type"
        const val ENACT_UNIT = "enactUnit"
        const val PUBLISH_DATE = "publishDate"
        const val EFFECTIVE_DATE = "effectiveDate"
        const val EFFECTIVE = "effective"
        const val LAW_HIERARCHY = "lawHierarchy"

        /**
         * Puts every argument under the keys above, so initInfo can read them back after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(
            infoId: String, infoType: String, enactUnit: String, publishDate: String,
            effectiveDate: String, effective: String, lawHierarchy: String
        ) =
            DetailBasicInfoDialog().apply {
                arguments = Bundle().apply {
                    putString(INFO_ID, infoId)
                    putString(INFO_TYPE, infoType)
                    putString(ENACT_UNIT, enactUnit)
                    putString(PUBLISH_DATE, publishDate)
                    putString(EFFECTIVE_DATE, effectiveDate)
                    putString(EFFECTIVE, effective)
                    putString(LAW_HIERARCHY, lawHierarchy)
                }
            }
    }
}
