package com.fr.garmero.ui.main.home.cases

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import per.goweii.layer.core.anim.DelayedZoomAnimatorCreator
import per.goweii.layer.core.ktx.onPostDismiss
import per.goweii.layer.core.ktx.onPostShow
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.popup.PopupLayer

@AndroidEntryPoint
class CaseNewFragment : BaseCaseEntryFragment<FragmentCaseNewBinding, CaseViewModel>() {

    private var punishedObjectPopupLayer: DialogLayer? = null

    /**
     * 处罚手段弹出层
     */
    private var mPunishmentPopupLayer: DialogLayer? = null
    private var unitTipLayer: DialogLayer? = null
    private var materialPopupLayer: DialogLayer? = null
    private val punishMethods = mutableListOf<String>()
    private var isUnitTipLayerLoadFinish = false

    /**
     * 收起升起单位提示
     */
    private fun hideUnitTipLayer() {

        // The reference is cleared only when the tip is showing. A hidden layer is kept and reused
        // by showUnitTipLayer.
        unitTipLayer?.let {
            if (it.isShown) {
                it.dismiss()
                unitTipLayer = null
            }
        }
    }

    /**
     * 同步“全部”项及父类型的选中状态
     */
    private fun checkAllSunTypeCheckState() {
        val mPunishCompanySubTypeData = getMPunishCompanySubTypeAdapter().data
        // Index 0 of the sub-type list is the "all" entry, so it is dropped here and only the real
        // sub-types decide whether everything is checked.
        val isCheckAll = mPunishCompanySubTypeData.drop(1)
        var isCheckSubParent = false
        if (isCheckAll.isNotEmpty()) {
            // 第一条 设置全选
            if (isCheckAll.all { d -> d.isChecked }) {
                val mPunishCompanyType = mPunishCompanySubTypeData[0]
                mPunishCompanyType.isChecked = true
                getMPunishCompanySubTypeAdapter().notifyDataSetChanged()
            }
            // 去掉"全部"的选中
            if (!isCheckAll.all { d -> d.isChecked }) {
                val mPunishCompanyType = mPunishCompanySubTypeData[0]
                mPunishCompanyType.isChecked = false
                getMPunishCompanySubTypeAdapter().notifyDataSetChanged()
            }
            // 只要选中一个，那么对应的相应标签就选中
            isCheckSubParent = mPunishCompanySubTypeData.any { d -> d.isChecked }
        } else {
            getMPunishCompanySubTypeAdapter().notifyDataSetChanged()
            getMPunishCompanySubTypeAdapter().notifyDataSetChanged()
            // Only the "all" entry exists here, so its own state decides the parent. The list must
            // hold at least one item, or index 0 throws.
            isCheckSubParent = mPunishCompanySubTypeData[0].isChecked
        }

        // The parent type is found through the "all" entry's parentId. singleOrNull gives null
        // when no type matches or more than one does, and then the parent is left unchanged.
        val mPunishCompanyType = getPunishCompanyTypeAdapter().data.singleOrNull { t -> t.id == mPunishCompanySubTypeData[0].parentId }
        if (mPunishCompanyType != null) {
            if (isCheckSubParent) {
                mPunishCompanyType.isChecked = true
                mPunishCompanyType.showImg = true
            } else {
                mPunishCompanyType.isChecked = false
                mPunishCompanyType.showImg = false
            }
            getPunishCompanyTypeAdapter().notifyDataSetChanged()
        }
    }

    /**
     * 全选/取消全选所有数据
     */
    private fun setAllSubTypeData() {
        val subTypeList = getMPunishCompanySubTypeAdapter().data
        // Index 0 must be the "all" entry, and an empty list throws here.
        val isAll = subTypeList[0].isChecked

        // Every item, "all" included, is set to the opposite of the current "all" state. For
        // example, if "all" was checked, all items become unchecked.
        subTypeList.map { data -> data.isChecked = !isAll }
        getMPunishCompanySubTypeAdapter().data
        getMPunishCompanySubTypeAdapter().notifyDataSetChanged()
    }

    /**
     * 重置"处罚机关类型"左边一级处罚类型点击条状态
     */
    private fun setPunishCompanyTypeDefaultClickState() {
        // Only the click highlight is cleared, and the checked state of each type stays as it was.
        val data = getPunishCompanyTypeAdapter().data
        if (data.isNotEmpty()) {
            data.map {
                it.click = false
            }
        }
        getPunishCompanyTypeAdapter().notifyDataSetChanged()
    }

    private fun clearPunishMethod() {
        // This restores the default label, text color and icon tint, and empties the chosen
        // methods.
        mBinding.tvTag.setText("处罚手段")
        mBinding.container.background = null
        mBinding.tvTag.setTextColor(resources.getColor(R.color.color_474B4F))
        mBinding.ivTag.imageTintList =null
        punishMethods.clear()
        // The punishment layer is only dismissed, and the reference is kept for reuse.
        if (null != mPunishmentPopupLayer) {
            mPunishmentPopupLayer?.dismiss()
        }
    }

    /**
     * 案件单位提示
     */
    private fun showUnitTipLayer() {
        // The tip layer is built once and then reused, so its show, dismiss and bind listeners are
        // registered only once.
        if (null == unitTipLayer) {
            unitTipLayer = MaterialPopupLayer(mBinding.tvUnit).apply {
                gravity(Gravity.BOTTOM)
                contentView(R.layout.dialog_case_unit)
                contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
                setDirection(PopupLayer.Align.Direction.VERTICAL)
                setHorizontal(PopupLayer.Align.Horizontal.CENTER_PARENT)
                setBackgroundDimAmount(0.5F)
                setOutsideInterceptTouchEvent(false)
                onPostShow {
                    (mBinding.topAppBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                    lifecycleScope.launch {
                        if (!isUnitTipLayerLoadFinish) {
                            isUnitTipLayerLoadFinish = true
                        }
                    }

                }
                onPostDismiss {
                    (mBinding.topAppBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams).scrollFlags = 10
                    // This is reset on dismiss so the next show marks loading as finished again.
                    isUnitTipLayerLoadFinish = false
                }
                addOnBindDataListener {
                    findViewById<RecyclerView>(R.id.rvUnitTip)?.apply {
                        adapter = getMUnitTipAdapter()
                    }
                }
            }
        }
        // Show is skipped when the tip is already visible.
        if (!unitTipLayer!!.isShown) {
            unitTipLayer?.show()
        }
    }

    /**
     * 受罚对象选择
     */
    private fun showPunishedObjectPopupLayer() {
        // Each call dismisses the old layer and builds a new one, so click listeners are bound to
        // the views of the new layer.
        if (null != punishedObjectPopupLayer) {
            punishedObjectPopupLayer?.dismiss()
            punishedObjectPopupLayer = null
        }

        punishedObjectPopupLayer = MaterialPopupLayer(mBinding.rlRelevantObject).apply {
            gravity(Gravity.BOTTOM)
            contentView(R.layout.dialog_punished_object)
            contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.ALIGN_LEFT)
            setBackgroundDimAmount(0f)
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }
            addOnBindDataListener {

                val tvUnit = findViewById<TextView>(R.id.tvUnit)
                val tvPerson = findViewById<TextView>(R.id.tvPerson)

                // Picking unit or person writes the choice into tvRelevantObject and switches the
                // input hint to match it.
                tvUnit?.setOnClickListener {
                    mBinding.tvRelevantObject.setText(tvUnit.text.toString())
                    mBinding.etRelevant.hint = "受罚单位/受罚人任职单位"
                    dismiss()
                }
                tvPerson?.setOnClickListener {
                    mBinding.tvRelevantObject.setText(tvPerson.text.toString())
                    mBinding.etRelevant.hint = "“部门职位”或受罚人“姓名”"
                    dismiss()
                }
            }
        }
        punishedObjectPopupLayer!!.show()
    }


    /**
     * 案件分类选择
     */
    private fun showCaseClassGroup() {
        // Any earlier classification layer is dismissed and replaced on every call.
        if (null != materialPopupLayer) {
            materialPopupLayer?.dismiss()
            materialPopupLayer = null
        }

        materialPopupLayer = MaterialPopupLayer(mBinding.flMore).apply {
            gravity(Gravity.BOTTOM)
            contentView(R.layout.dialog_case_classification)
            contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.ALIGN_RIGHT)
            setBackgroundDimAmount(0.5F)
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }

            addOnBindDataListener {
                val rvCaseClassification1 = findViewById<RecyclerView>(R.id.rvCaseClassification1)
                val rvCaseClassification2 = findViewById<RecyclerView>(R.id.rvCaseClassification2)
                val rvCaseClassification3 = findViewById<RecyclerView>(R.id.rvCaseClassification3)

                val vLine1 = materialPopupLayer?.findViewById<View>(R.id.vLine1)
                val vLine2 = materialPopupLayer?.findViewById<View>(R.id.vLine2)

                // With state "1" the first list starts from the group adapter. Otherwise it starts
                // one level lower. In both cases only the first list is shown at first, and the
                // other list and the dividers stay hidden.
                if (mViewModel.caseGroupState.value == "1") {

                    rvCaseClassification1?.apply {
                        adapter = getMCaseClassGroupAdapter()
                    }

                    rvCaseClassification2?.apply {
                        adapter = getMCaseClassGroupOneLevelAdapter()
                    }

                    rvCaseClassification3?.apply {
                        adapter = getMCaseClassGroupTwoLevelAdapter()
                    }

                    rvCaseClassification1?.visibility = View.VISIBLE
                    rvCaseClassification2?.visibility = View.GONE

                    vLine1?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    rvCaseClassification3?.visibility = View.GONE

                } else {
                    rvCaseClassification1?.apply {
                        adapter = getMCaseClassGroupOneLevelAdapter()
                    }

                    rvCaseClassification2?.apply {
                        adapter = getMCaseClassGroupTwoLevelAdapter()
                    }

                    rvCaseClassification3?.apply {
                        adapter = getMCaseClassGroupTwoLevelAdapter()
                    }

                    rvCaseClassification1?.visibility = View.VISIBLE
                    rvCaseClassification2?.visibility = View.GONE

                    vLine1?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    rvCaseClassification3?.visibility = View.GONE

                }
            }
        }
        materialPopupLayer!!.show()
    }

    /**
     * 重置处罚手段选中状态
     */
    private fun setPunishmentDefault() {
        val mPunishmentAdapter = getMPunishmentAdapter()
        val mPunishmentAdapterData = mPunishmentAdapter.data
        // This only clears the check flags and does not notify the adapter, so the caller has to
        // refresh the list.
        if (!mPunishmentAdapterData.isNullOrEmpty()) {
            mPunishmentAdapter.data.map {
                it.isChecked = false
            }
        }
    }

    /**
     * This clears the check flags of the one-level punishment list and leaves the refresh to the
     * caller.
     */
    private fun setPunishmentOneLevelDefault() {
        val mPunishmentOneLevelAdapter = getMPunishmentOneLevelAdapter()
        val mPunishmentOneLevelAdapterData = mPunishmentOneLevelAdapter.data
        if (!mPunishmentOneLevelAdapterData.isNullOrEmpty()) {
            mPunishmentOneLevelAdapter.data.map {
                it.isChecked = false
            }
        }
    }
}
