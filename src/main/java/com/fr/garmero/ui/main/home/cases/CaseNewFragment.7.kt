package com.fr.garmero.ui.main.home.cases

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.data.bean.Child
import com.fr.garmero.data.bean.FilterData
import com.fr.garmero.data.bean.PunishCompanyTypeBean
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.alphaAnimation
import com.fr.garmero.util.topAnimation
import com.google.gson.Gson
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.anim.DelayedZoomAnimatorCreator
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

@AndroidEntryPoint
class CaseNewFragment :
    BaseVMFragment<FragmentCaseNewBinding, CaseViewModel>() {

    private var mAdapter: CaseNewAdapter? = null

    private var currSelIndex = 0
    private var mPunishmentPopupLayer: DialogLayer? = null
    private var dataType: Int? = null
    private var childDataType: Int? = null
    private var pageIndex = 0


    private fun scrollSubtagToDetail(detail: CaseExhibitionGroupTagDetail?, context: CaseNewFragment) {
        // With a null detail the list scrolls to the first subtag.
        val index = if (detail == null) 0 else {
            context.mCaseGroupLargeTag2Adapter.getItemPosition(detail)
        }
        context.mBinding.rvSubtag.scrollToPosition(index)
        val layoutManager = context.mBinding.rvSubtag.layoutManager as LinearLayoutManager
        // The offset of 0 puts the item at the start edge, not just somewhere in view.
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    private var sortDirection = 0//0-降序 1-升序
    private var punishType //处罚类型：机构-1 个人-2
            : String? = null
    private val punishmentObjects: MutableList<FilterData> = mutableListOf()
    private val punishmentTimes: MutableList<FilterData> = mutableListOf()
    private var punishmentObject: FilterData? = null
    private var punishmentTime: FilterData? = null
    private var relevantTypeLayer: DialogLayer? = null

    /**
     * 分类选择弹窗
     */
    private fun showRelevantTypeDialog() {
        // Any earlier dialog is dismissed first, so only one stays referenced.
        if (relevantTypeLayer != null) {
            relevantTypeLayer?.dismiss()
            relevantTypeLayer = null
        }
        val dialog = DialogLayer()
        dialog.contentView(R.layout.dialog_relevant_type)
        dialog.gravity(Gravity.BOTTOM)
        dialog.swipeDismiss(0)
        dialog.backgroundDimDefault()
        dialog.animStyle(AnimStyle.BOTTOM)
        dialog.onBindData {
            val rvInstitutionName = findViewById<RecyclerView>(R.id.rvInstitutionName)
            val rvInstitutionSubName = findViewById<RecyclerView>(R.id.rvInstitutionSubName)
            val vLine = findViewById<View>(R.id.vLine)
            rvInstitutionName?.adapter = punishCompanyTypeAdapter
            rvInstitutionSubName?.adapter = mPunishCompanySubTypeAdapter
        }
        // Both buttons dismiss the dialog after their branch runs.
        dialog.addOnClickToDismissListener({ layer, v ->
            when (v.id) {
                R.id.tvRelevantTypeCancel -> {
                    // Cancel redraws the chips from selectedCompanyTypeNameList, which only
                    // changes on confirm. The checked states inside the dialog are not rolled
                    // back.
                    mRelevantTypeAdapter.setList(selectedCompanyTypeNameList)
                }

                R.id.tvRelevantTypeConfirm -> {
                    //已经存在的选择
                    val existingItemList: MutableList<PunishCompanyTypeBean> = mutableListOf()
                    existingItemList.clear()
                    existingItemList.addAll(punishCompanyTypeAdapter.data)
                    if (existingItemList.isNotEmpty())
                        for (item in existingItemList) {
                            if (item.isChecked) {
                                if (item.hasChildren) {
                                    val chileItemList: MutableList<Child> = mutableListOf()
                                    chileItemList.clear()
                                    chileItemList.addAll(item.children)
                                    // A parent with more than one child is stored per child at
                                    // level 2. Children with id -1 are skipped. A parent with one
                                    // child or none is stored under its own name at level 1.
                                    if (chileItemList.isNotEmpty() && chileItemList.size > 1) {
                                        for (childItem in chileItemList) {
                                            if (childItem.id != -1) {
                                                if (childItem.isChecked) {
                                                    mViewModel.addCompanyTypeName(childItem.name, 2)
                                                } else {
                                                    mViewModel.removeCompanyTypeName(childItem.name, 2)
                                                }
                                            }
                                        }
                                    } else {
                                        mViewModel.addCompanyTypeName(item.name, 1)
                                    }
                                } else {
                                    mViewModel.addCompanyTypeName(item.name, 1)
                                }

                            } else {
                                // Unchecking mirrors the checked branch: a parent with several
                                // children removes its children's names, otherwise it removes its
                                // own name.
                                if (item.hasChildren && item.children != null && item.children.isNotEmpty() && item.children.size > 1) {
                                    for (childItem in item.children) {
                                        if (childItem.id != -1) {
                                            mViewModel.removeCompanyTypeName(childItem.name, 2)
                                        }
                                    }
                                } else {
                                    mViewModel.removeCompanyTypeName(item.name, 1)
                                }
                            }
                        }


                    val existingList = mViewModel.selectedCompanyTypeNameList.value
                    // An empty or null selection shows the placeholder row and hides the content
                    // row.
                    mBinding.rlRelevantType.visibility = if (existingList != null && existingList.isNotEmpty()) View.GONE else View.VISIBLE
                    mBinding.rlRelevantContentType.visibility = if (existingList != null && existingList.isNotEmpty()) View.VISIBLE else View.GONE
                    mRelevantTypeAdapter.setList(existingList)
                    // On a null value the local copy keeps its previous contents.
                    if (existingList != null) {
                        selectedCompanyTypeNameList.clear()
                        selectedCompanyTypeNameList.addAll(existingList)
                    }
                }
            }
        }, R.id.tvRelevantTypeCancel, R.id.tvRelevantTypeConfirm)
        relevantTypeLayer = dialog

        dialog.show()
    }

    private fun showLevel1Label() {
        mBinding.btnSelectedSubtag.visibility = View.GONE
        mBinding.rvSubtag.visibility = View.VISIBLE
        mBinding.flMore.visibility = View.VISIBLE
    }

    private fun showSelectedSubtag() {
        mBinding.btnSelectedSubtag.visibility = View.VISIBLE
        mBinding.rvSubtag.visibility = View.GONE
        mBinding.flMore.visibility = View.GONE
    }

    fun onClick(index: Int) {
        mBinding.rlPullDown.visibility = View.VISIBLE
        // Tapping the tab that is already open closes the panel instead of rebuilding it.
        if (currSelIndex == index && mBinding.rlPullDownContainer.visibility == View.VISIBLE) {
            hideTypeView()
            return
        }
        // The previous tab's arrow and colour are reset before currSelIndex moves, otherwise the
        // old tab would stay highlighted.
        mBinding.filterView.setImageRotate(currSelIndex, 0f)
        mBinding.filterView.setTitleTagTextDefaultColor(currSelIndex)
        mBinding.filterView.setImageRotate(index, -180f)
        mBinding.filterView.setTitleTagTextColor(index)
        currSelIndex = index
        // Tab 0 lists punishment objects and every other index lists the sort options.
        val dataList = if (index == 0) punishmentObjects else punishmentTimes

        for (data in dataList) {
            data.isShowLine = false
        }
        // The container is emptied before filterItemLayout is added, so the same layout is never
        // attached twice.
        mBinding.rlPullDownContainer.removeAllViews()
        val localScreenshotTypeList = dataList
        mBinding.rlPullDownContainer.addView(filterItemLayout)
        filterItemLayout.setList(localScreenshotTypeList) { indexType: Int ->
            onClickFilterResult(index, this, dataList, indexType)
        }
        topAnimation(mBinding.rlPullDownContainer, true)
        alphaAnimation(mBinding.viewPullDownBg, true)
        val params = mBinding.viewPullDownBg.layoutParams
        // The dim view reaches from the container's top to the bottom of the screen. With a screen
        // height of 2000 and a top of 300, its height is 1700.
        params.height = DisplayUtil.getScreenHeight() - mBinding.rlPullDownContainer.top
        mBinding.viewPullDownBg.layoutParams = params
    }

    private fun onClickFilterResult(position: Int, context: CaseNewFragment, dataList: List<FilterData?>, indexType: Int) {

        var selectImage = "发布时间降序"
        when (position) {
            0 -> {
                // Names other than the three below leave punishType as it was.
                context.punishmentObject = context.punishmentObjects[indexType]
                when (context.punishmentObject?.name) {
                    "全部" -> context.punishType = null
                    "机构" -> context.punishType = "1"
                    "个人" -> context.punishType = "2"
                }
                // The first entry puts back the placeholder title for tab 0.
                selectImage = if (indexType == 0) "处罚对象" else punishmentObjects[indexType].name
            }

            1 -> {
                // The first sort entry keeps the default tag text
                if (indexType != 0) {
                    selectImage = punishmentTimes[indexType].name
                }
                context.punishmentTime = context.punishmentTimes[indexType]
                // sort picks the field (2 for publish time, 4 for amount) and sortDirection picks
                // the order. An unmatched name leaves both unchanged.
                when (context.punishmentTime?.name) {
                    "发布时间升序" -> {
                        context.sortDirection = 1
                        context.sort=2
                    }

                    "发布时间降序" -> {
                        context.sortDirection = 0
                        context.sort=2
                    }

                    "罚没金额升序" -> {
                        context.sortDirection = 1
                        context.sort=4
                    }

                    "罚没金额降序" -> {
                        context.sortDirection = 0
                        context.sort=4
                    }
                }
            }
        }

        // Single selection: every entry is cleared first. Because of that, the toggles below
        // always leave only the tapped entry checked and showing its image.
        for (data in dataList) {
            data!!.isCheck = false
            data.isShowImg = false
        }
        // The entries in dataList must be non-null, or these non-null assertions throw.
        dataList[indexType]!!.isShowImg = !dataList[indexType]!!.isShowImg
        dataList[indexType]!!.isCheck = !dataList[indexType]!!.isCheck
        filterItemLayout.changeList(dataList)
        hideTypeView()
        mBinding.filterView.setTagText(position, selectImage)
        // Entry 0 counts as the default choice when the tag colour is set.
        val isDefault = indexType == 0
        LogUtil.e("点击的position=$indexType")
        LogUtil.e("isDefault=$isDefault")
        mBinding.filterView.setTagTextColor(position, isDefault, true)
        setAdapter()
        // The page goes back to 0 so the new filter starts from the first page.
        pageIndex = 0
        doSearch()
    }

    private fun showPunishmentPopLayer() {
        // The previous popup is dismissed so only one stays referenced.
        if (mPunishmentPopupLayer != null) {
            mPunishmentPopupLayer?.dismiss()
            mPunishmentPopupLayer = null
        }
        val popup = MaterialPopupLayer(mBinding.rlRootFilterView)
        popup.apply {
            gravity(Gravity.BOTTOM)
            contentView(R.layout.dialog_case_punishment)
            contentAnimator(
                DelayedZoomAnimatorCreator()
                    .setCenterPercentX(0.5f)
            )
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.ALIGN_RIGHT)
            setBackgroundDimAmount(0.5f)
            // Outside touches are intercepted and dismiss the popup rather than reaching the views
            // below.
            setOutsideInterceptTouchEvent(true)
            setOnOutsideTouchListener { popup.dismiss() }
            addOnBindDataListener {
                val rvCasePunishment1 = popup.findViewById<RecyclerView>(R.id.rvCasePunishment1)
                val rvCasePunishment2 = popup.findViewById<RecyclerView>(R.id.rvCasePunishment2)
                val vLine1 = popup.findViewById<View>(R.id.vLine1)
                rvCasePunishment1?.adapter = mPunishmentAdapter
                rvCasePunishment2?.adapter = mPunishmentOneLevelAdapter
                vLine1?.visibility = View.GONE
            }
        }
        mPunishmentPopupLayer = popup
        popup.show()
    }

    private fun initRecyclerView() {
        mAdapter = CaseNewAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            setOnItemClickListener { adapter, view, position ->
                val intent =
                    Intent(context, NewContentActivity::class.java)
                // The tapped row is logged as JSON under code 1010 before the detail screen opens.
                mViewModel.saveTrajectory(
                    1010, null, (data[position] as CaseBean.Row).casusId,
                    null, Gson().toJson(data[position]),
                    false
                )
                intent.putExtra("title", (data[position] as CaseBean.Row).title)
                intent.putExtra("id", (data[position] as CaseBean.Row).casusId)
                // childDataType wins over dataType, and 1 is the fallback when both are null. A
                // resolved 1 sends type 3 and anything else sends 4, so childDataType null with
                // dataType 2 gives 4.
                intent.putExtra("type", if ((childDataType ?: dataType ?: 1) == 1) 3 else 4)
                startActivity(intent)
            }
            // More pages load automatically when the end of the list is reached.
            loadMoreModule.isAutoLoadMore = true
        }
        this.mAdapter?.addHeaderView(headCase)
    }

}
