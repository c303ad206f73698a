package com.fr.garmero.ui.main.home.cases

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseFragment
import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail
import com.fr.garmero.data.bean.Child
import com.fr.garmero.data.bean.ExhibitionGroupsRequestBean
import com.fr.garmero.data.bean.PunishCompanyTypeBean
import com.fr.garmero.data.bean.RelevantTypeBean
import com.fr.garmero.databinding.FragmentCaseNewBinding
import com.fr.garmero.ui.dialog.ContactServiceDialog
import com.fr.garmero.ui.main.home.cases.listener.AppBarStateChangeListener
import com.fr.garmero.ui.main.home.cases.search.CaseNewAdapter
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.ui.main.home.cases.search.SearchCaseBasisActivity
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Calendar
import per.goweii.layer.dialog.DialogLayer

/**
 * This fragment holds the case search screen's filters and list. Every filter change ends in
 * doSearch with the state kept in these fields.
 */
@AndroidEntryPoint
class CaseNewFragment :
    BaseFragment<FragmentCaseNewBinding, CaseViewModel>(FragmentCaseNewBinding::inflate) {

    /**
     * This is the page size. A page shorter than this marks the last one.
     */
    private var pageSize: Int = 20
    /**
     * This is the item count of the most recent page, compared against pageSize.
     */
    private var currentSize = 0
    /**
     * Pages are zero-based, and every new filter sets this back to 0.
     */
    private var pageIndex: Int = 0
    private var doublePenalty: Boolean = false
    private var dataType: Int? = null
    private var childDataType: Int? = null
    private var relevantTypeLayer: DialogLayer? = null
    private var materialPopupLayer: DialogLayer? = null
    private var mPunishmentPopupLayer: DialogLayer? = null
    private var unitTipLayer: DialogLayer? = null
    /**
     * These are the punish method codes sent with the search. They are empty when no method filter
     * applies.
     */
    private val punishMethods = mutableListOf<String>()
    private lateinit var mAdapter: CaseNewAdapter

    private var selectedCategory: String? = null
    private var lastAppBarLayoutOffset: Int = 0
    private var selectedPunishMethod: String = ""
    /**
     * The value "1" sends group id and name along with the tags. Other values send tags alone.
     */
    private var groupShowType: String = ""
    /**
     * These are the exhibition-group filters sent with the search. Every selection clears the list
     * before adding to it.
     */
    private val tagList = mutableListOf<ExhibitionGroupsRequestBean>()
    /**
     * -1 means no root group is selected.
     */
    private var selectedTagRootId: Int = -1
    private var selectedTagRootName: String = ""
    /**
     * This is the label of the chosen classification, with "全部" meaning no filter.
     */
    private var selectedClassGroupTag: String? = null
    private val mRelevantTypeAdapter = object : BaseQuickAdapter<RelevantTypeBean, BaseViewHolder>(R.layout.item_relevant_type) {
        override fun convert(holder: BaseViewHolder, item: RelevantTypeBean) {
            holder.setText(R.id.tvName, item.name)
        }
    }

    /**
     * All view, popup-list and filter listeners are registered here.
     */
    override fun setListener() {
        super.setListener()
        // The click listener makes the loading overlay consume taps, so views beneath it do not
        // react while it is shown.
        mBinding.flLoading.setOnClickListener {
            LogUtil.e("加载中。。。")
        }
        mBinding.ivContactAssistant.setOnclickNoRepeat {
            activity?.let { ContactServiceDialog().show(it.supportFragmentManager, "ContactServiceDialog") }
        }
        mBinding.tvStartDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.ivStartDataClear.visibility = View.GONE
                } else {
                    mBinding.ivStartDataClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.tvEndDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.ivEndDataClear.visibility = View.GONE
                } else {
                    mBinding.ivEndDataClear.visibility = View.VISIBLE
                }
            }
        })
        // Setting empty text fires the watcher above, which hides this clear icon.
        mBinding.ivStartDataClear.setOnClickListener { mBinding.tvStartDate.text = "" }
        mBinding.ivEndDataClear.setOnClickListener { mBinding.tvEndDate.text = "" }

        // Only an offset change of more than 10 px hides the keyboard, so small jitters while
        // typing keep it open. For example, a move from -40 to -55 is a change of 15, which hides
        // it.
        mBinding.topAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val vb = Math.abs(lastAppBarLayoutOffset - verticalOffset)
            if (vb > 10) {
                hideKeyBoard()
            }
            // The current offset is stored so the next callback measures its change against this
            // one.
            lastAppBarLayoutOffset = verticalOffset
        })
        // Scrolling either the header or the list hides the keyboard.
        mBinding.headScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, i, i1, i2, i3 ->
            hideKeyBoard()
        })
        mBinding.recyclerView.setOnScrollChangeListener(View.OnScrollChangeListener { view, i, i1, i2, i3 ->
            hideKeyBoard()
        })

        // This second offset listener drives only the backgrounds. Collapsed uses the tinted
        // colour and any other state uses white.
        mBinding.topAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.COLLAPSED -> {
                        //折叠状态
                        mBinding.rlCaseClassificationRootView.setBackgroundResource(R.color.color_ECF0F8)
                        mBinding.rlRootFilterView.setBackgroundResource(R.color.color_ECF0F8)
                        mBinding.filterView.setBackgroundResource(R.color.color_ECF0F8)
                        mBinding.rvSubtag.setBackgroundResource(R.color.color_ECF0F8)
                    }
                    else -> {
                        //展开或中间状态
                        mBinding.rlCaseClassificationRootView.setBackgroundResource(R.color.white)
                        mBinding.rlRootFilterView.setBackgroundResource(R.color.white)
                        mBinding.filterView.setBackgroundResource(R.color.white)
                        mBinding.rvSubtag.setBackgroundResource(R.color.white)
                    }
                }
            }
        })

        // A tap while the popup is showing only closes it. Otherwise the popup is rebuilt and
        // shown.
        mBinding.flMore.setOnClickListener {
            if (materialPopupLayer != null) {
                if (materialPopupLayer!!.isShown) {
                    materialPopupLayer?.dismiss()
                    return@setOnClickListener
                }
            }
            showCaseClassGroup()
        }

        // The type view is hidden first. The punishment popup then toggles like the classification
        // popup.
        mBinding.llRootView.setOnClickListener {
            hideTypeView()
            if (mPunishmentPopupLayer != null) {
                if (mPunishmentPopupLayer!!.isShown) {
                    mPunishmentPopupLayer!!.dismiss()
                    return@setOnClickListener
                }
            }
            showPunishmentPopLayer()
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                try {
                    // Both labels are six characters wide. Four characters plus two full-width
                    // spaces, or five plus one, keep the label column aligned whichever text is
                    // shown.
                    if (tab?.tag.toString() == "3") {
                        mBinding.tvPunishNumber.text = ("处罚文号　　")
                    } else {
                        mBinding.tvPunishNumber.text = ("行政处罚号　")
                    }
                    val punishmentAgency = mViewModel.casePunishmentAgencyList.value
                    // The agency is found by matching the tab text. If no entry matches, or more
                    // than one shares the name, singleOrNull gives null and the "does not exist"
                    // toast is shown instead.
                    val item = punishmentAgency?.filter { it.name == tab?.text.toString() }?.singleOrNull()

                    val titles = mViewModel.getPunishmentSubCategory(tab?.text.toString())
                    item?.let { punishmentAgencyBean ->

                        clearPunishMethod()
                        selectedTagRootName = ""
                        setSelectedClassGroupTag("全部")
                        tagList.clear()
                        getCaseNewUIViewModel().cancelSelectedSubtag()
                        resetAdapter()
                        mBinding.etCaseTitle.setText("")
                        mBinding.tvUnit.setText("")
                        mViewModel.clearCompanyTypeName()
                        mBinding.etPunishNumber.setText("")
                        // callOnClick runs the clear buttons' own listeners. This empties the
                        // sub-basis first, then the basis, and the basis listener also resets the
                        // view model's basis text.
                        mBinding.ivBasisClearSub.callOnClick()
                        mBinding.ivBasisClear.callOnClick()

                        // selectedCategory must be assigned before the view-model queries below,
                        // because each of them is passed this value.
                        selectedCategory = punishmentAgencyBean.category

                        // When the agency has sub-categories, the sub-category tabs are shown and
                        // this branch starts no search. Only the no-sub-category path further down
                        // calls doSearch.
                        if (titles.isNotEmpty()) {
                            mBinding.dialogTabLayout.visibility = View.VISIBLE
                            mBinding.dialogTabLayout1.visibility = View.VISIBLE
                            showPunishmentAuthorityDialog(titles)
                        } else {
                            mBinding.dialogTabLayout.removeAllTabs()
                            mBinding.dialogTabLayout.visibility = View.GONE
                            mBinding.dialogTabLayout1.visibility = View.GONE
                        }

                        dataType = mViewModel.getPunishmentSubCategoryDataType(tab?.text.toString())

                        mViewModel.queryUnitList(category = selectedCategory)
                        mViewModel.getPunishMethods(selectedCategory)
                        mViewModel.isShowCategory(selectedCategory)
                        mViewModel.isNeedHideConditionView(selectedCategory)

                        mViewModel.clearCompanyTypeName()

                        // category is a string converted with toInt(). A non-numeric value throws
                        // here and lands in the catch below, which shows the same toast.
                        if (punishmentAgencyBean.category != null) {
                            mViewModel.punishCompanyTypes(punishmentAgencyBean.category.toInt())
                        } else {
                            mViewModel.queryPunishAllCompany()
                        }


                        // Sub-category state from the previous agency is dropped, so a search only
                        // carries a child type after a sub-category is picked again.
                        childDataType = null
                        setSelectedSubCategoryParamName(null)
                        setSelectedSubCategoryParamValue(null)
                        // Both branches set the show type. Only an agency without sub-categories
                        // also sets the top search view type, restarts at page 0 and searches at
                        // once.
                        if (titles.isNotEmpty()) {
                            setShowType(punishmentAgencyBean.showType)
                        } else {
                            setShowType(punishmentAgencyBean.showType)
                            mViewModel.setCaseTopSearchViewType(punishmentAgencyBean.showType)
                            pageIndex = 0
                            tagList.clear()
                            doSearch()
                        }
                    } ?: run {
                        ToastUtil.show("当前选中的处罚机关不存在")
                    }
                } catch (e: Exception) {
                    ToastUtil.show("当前选中的处罚机关不存在")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                LogUtil.e("")
            }

            // Reselecting the current tab repeats the full reset and reload, so tapping the active
            // agency clears all filters.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                try {
                    if (tab?.tag.toString() == "3") {
                        mBinding.tvPunishNumber.text = ("处罚文号　　")
                    } else {
                        mBinding.tvPunishNumber.text = ("行政处罚号　")
                    }
                    val punishmentAgency = mViewModel.casePunishmentAgencyList.value
                    val item = punishmentAgency?.filter { it.name == tab?.text.toString() }?.singleOrNull()

                    val titles = mViewModel.getPunishmentSubCategory(tab?.text.toString())
                    item?.let { punishmentAgencyBean ->

                        clearPunishMethod()
                        selectedTagRootName = ""
                        setSelectedClassGroupTag("全部")
                        tagList.clear()
                        getCaseNewUIViewModel().cancelSelectedSubtag()
                        resetAdapter()
                        mBinding.etCaseTitle.setText("")
                        mBinding.tvUnit.setText("")
                        mViewModel.clearCompanyTypeName()
                        mBinding.etPunishNumber.setText("")
                        mBinding.ivBasisClearSub.callOnClick()
                        mBinding.ivBasisClear.callOnClick()


                        selectedCategory = punishmentAgencyBean.category
                        if (titles.isNotEmpty()) {
                            mBinding.dialogTabLayout.visibility = View.VISIBLE
                            mBinding.dialogTabLayout1.visibility = View.VISIBLE

                            showPunishmentAuthorityDialog(titles)
                        } else {
                            mBinding.dialogTabLayout.removeAllTabs()
                            mBinding.dialogTabLayout.visibility = View.GONE
                            mBinding.dialogTabLayout1.visibility = View.GONE

                        }


                        dataType = mViewModel.getPunishmentSubCategoryDataType(tab?.text.toString())
                        mViewModel.queryUnitList(category = selectedCategory)
                        mViewModel.getPunishMethods(selectedCategory)
                        mViewModel.isShowCategory(selectedCategory)

                        mViewModel.isNeedHideConditionView(selectedCategory)
                        mViewModel.clearCompanyTypeName()
                        if (punishmentAgencyBean.category != null) {
                            mViewModel.punishCompanyTypes(punishmentAgencyBean.category.toInt())
                        } else {
                            mViewModel.queryPunishAllCompany()
                        }


                        childDataType = null
                        setSelectedSubCategoryParamName(null)
                        setSelectedSubCategoryParamValue(null)
                        if (titles.isNotEmpty()) {
                            setShowType(punishmentAgencyBean.showType)
                        } else {
                            setShowType(punishmentAgencyBean.showType)
                            mViewModel.setCaseTopSearchViewType(punishmentAgencyBean.showType)
                            pageIndex = 0
                            tagList.clear()
                            doSearch()
                        }
                    } ?: run {
                        ToastUtil.show("当前选中的处罚机关不存在")
                    }


                } catch (e: Exception) {
                    ToastUtil.show("当前选中的处罚机关不存在")
                }
            }

        })

        // This strip allows a single selection. Id -1 is the entry that clears tag filters. A
        // group without details is sent with an empty detail list. Otherwise, links without tags
        // are sent with their own link type, and tags under a link are sent with type 2. Entries
        // whose id is -1 are skipped.
        mCaseGroupLargeTag1Adapter.setOnItemClickListener { adapter, view, position ->

            tagList.clear()
            val details = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
            val item = adapter.getItem(position) as CaseExhibitionGroupTagBean
            mCaseGroupLargeTag1Adapter.data.forEach { it.isChecked = false }
            item.isChecked = true
            this@CaseNewFragment.selectedClassGroupTag = item.exhibitionGroupName
            mCaseGroupLargeTag1Adapter.notifyDataSetChanged()
            if (item.exhibitionGroupId == -1) {
                tagList.clear()
                selectedTagRootName = ""
                selectedTagRootId = -1
            } else {
                if (item.details.isNullOrEmpty()) {
                    val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, item.exhibitionGroupId, item.exhibitionGroupName))
                } else {
                    item.details?.forEach {
                        if (it.tags.isNullOrEmpty()) {
                            //二级标签数据
                            if (it.linkId != -1) {
                                details.add(ExhibitionGroupsRequestBean.Detail(it.linkId, it.linkType, it.linkName))
                            }
                        } else {
                            //三级标签数据
                            it.tags?.forEach { casesTagDataBeanTag ->
                                if (casesTagDataBeanTag.tagId != -1) {
                                    details.add(ExhibitionGroupsRequestBean.Detail(casesTagDataBeanTag.tagId, 2, casesTagDataBeanTag.tagName))
                                }
                            }
                        }
                    }
                    tagList.add(ExhibitionGroupsRequestBean(details, item.exhibitionGroupId, item.exhibitionGroupName))
                }
            }
            doSearch()
        }
        // A link id of -1 clears the tag filters. A link with no tags gets an error toast and no
        // search. Otherwise its tags are sent with a null group id and name.
        mCaseGroupLargeTag2Adapter.setOnItemClickListener { adapter, view, position ->
            tagList.clear()
            val details = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
            val item = adapter.getItem(position) as CaseExhibitionGroupTagDetail
            mCaseGroupLargeTag2Adapter.data.forEach { it.isChecked = false }
            item.isChecked = true
            this@CaseNewFragment.selectedClassGroupTag = item.linkName
            mCaseGroupLargeTag2Adapter.notifyDataSetChanged()
            val tags = item.tags
            if (item.linkId == -1) {
                tagList.clear()
                doSearch()
            } else {
                if (tags.isNullOrEmpty()) {
                    ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                } else {
                    //三级标签数据
                    tags.forEach {
                        if (it.tagId != -1) {
                            details.add(ExhibitionGroupsRequestBean.Detail(it.tagId, 2, it.tagName))
                        }
                    }
                    tagList.add(ExhibitionGroupsRequestBean(details, null, null))
                    doSearch()
                }
            }

            // This runs after the full refresh above and redraws only the tapped row.
            mCaseGroupLargeTag2Adapter.notifyItemChanged(position)
        }
        mBinding.tvStartDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            // The picker opens on today. Its month is zero-based, so one is added and both parts
            // are zero-padded: month index 2 and day 5 give "-03-05".
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val mon = if (month + 1 < 10) StringBuilder("0").append(month + 1).toString() else (month + 1).toString()
                val dat = if (day < 10) StringBuilder("0").append(day).toString() else day.toString()
                mBinding.tvStartDate.text = "$year-$mon-$dat"

                // The range is recorded under 1019 only once both dates are present, as
                // "start~end".
                if (mBinding.tvEndDate.text.toString().length > 0) {
                    mViewModel.saveTrajectory(1019, content = "$year-$mon-$dat" + "~" + mBinding.tvEndDate.text)
                }
            }, year, c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
        }

        mBinding.tvEndDate.setOnClickListener {
            YUtils.closeSoftKeyboard()
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val mon = if (month + 1 < 10) StringBuilder("0").append(month + 1).toString() else (month + 1).toString()
                val dat = if (day < 10) StringBuilder("0").append(day).toString() else day.toString()
                mBinding.tvEndDate.text = "$year-$mon-$dat"

                // This is the same rule as for the start date, with the new end date last in the
                // range.
                if (mBinding.tvStartDate.text.toString().length > 0) {
                    mViewModel.saveTrajectory(1019, content = mBinding.tvStartDate.text.toString() + "~" + "$year-$mon-$dat")
                }
            }, year, c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
        }
        // With no basis text, the search runs in place from page 0. With basis text, the current
        // filters are passed as extras to SearchCaseBasisActivity, and this list is not searched.
        mBinding.btnSearch.setOnclickNoRepeat {
            if (mBinding.tvBasis.text.toString().trim().isEmpty()) {
                clearFocus()
                clickSearch()
                hideKeyBoard()
                // The page is reset before searching, so results start from the first page.
                pageIndex = 0
                doSearch()
            } else {
                val intent = Intent(context, SearchCaseBasisActivity::class.java)
                // When statuteId has no value, toString() passes the text "null".
                intent.putExtra("statuteId", mViewModel.statuteId.value.toString())
                intent.putExtra("minTotal", mBinding.etMinMoney.text.toString().trim())
                intent.putExtra("maxTotal", mBinding.etMaxMoney.text.toString().trim())
                // paragraphId and paragraphContent are added only when set, so the receiver sees
                // no extra instead of a null one.
                if (mViewModel.paragraphId.value != null) {
                    intent.putExtra("paragraphId", mViewModel.paragraphId.value as Serializable)
                }
                intent.putExtra("punishReason", mBinding.etTitle.text.toString().trim())
                intent.putExtra("publishOrganization", mBinding.tvUnit.text.toString().trim())
                intent.putExtra("basis", mBinding.tvBasis.text.toString().trim())
                intent.putExtra("basisSub", mBinding.tvBasisSub.text.toString().trim())
                if (mViewModel.paragraphContent.value != null) {
                    intent.putExtra("paragraphContent", mViewModel.paragraphContent.value)
                }
                intent.putExtra("punishCompany", mBinding.etRelevant.text.toString().trim())
                intent.putExtra("userName", mBinding.etUser.text.toString().trim())
                intent.putExtra("beginPublishDate", mBinding.tvStartDate.text.toString().trim())
                intent.putExtra("endPublishDate", mBinding.tvEndDate.text.toString().trim())
                intent.putExtra("dataType", dataType as Serializable?)
                intent.putExtra("childDataType", childDataType as Serializable?)
                startActivity(intent)
            }
        }
        mBinding.btnReset.setOnclickNoRepeat {
            resetSearchView()
            pageIndex = 0
            doSearch()
        }

        mBinding.tvUnit.setOnclickNoRepeat {
            OrganizationDialog(mViewModel, selectedCategory, mBinding.tvUnit.text.toString()).show(
                childFragmentManager, "ClauseDialog"
            )
        }
        // The unit list is re-queried as the text changes, but only while the unit tip layer is
        // showing.
        mBinding.tvUnit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (unitTipLayer != null) {
                    if (unitTipLayer!!.isShown) {
                        mViewModel.queryUnitList(searchText = s.toString().trim(), category = selectedCategory)
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUnitClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        mBinding.ivUnitClear.setOnClickListener { mBinding.tvUnit.setText("");mViewModel.setBasisText("") }

        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }
        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }

        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }
        mBinding.etCaseTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCaseTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCaseTitleClear.setOnClickListener { mBinding.etCaseTitle.setText("") }
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivTitleClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivTitleClear.setOnClickListener { mBinding.etTitle.setText("") }

        mBinding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivCityClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivCityClear.setOnClickListener { mBinding.etCity.setText("") }
        mBinding.etRelevant.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivRelevantClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivRelevantClear.setOnClickListener { mBinding.etRelevant.setText("") }
        mBinding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivUserClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivUserClear.setOnClickListener { mBinding.etUser.setText("") }
        mBinding.etPunishNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivPunishNumberClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivPunishNumberClear.setOnClickListener { mBinding.etPunishNumber.setText("") }
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivBasisClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            // Only non-blank basis text is recorded, under 1017. Clearing the field records
            // nothing.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1017, content = s.toString())
                }
            }
        })
        mBinding.ivBasisClear.setOnClickListener { mBinding.tvBasis.setText("");mViewModel.setBasisText("") }
        mBinding.tvBasis.setOnclickNoRepeat {
            ClauseDialog(mViewModel, selectedCategory).show(childFragmentManager, "ClauseDialog")
        }
        // The sub-basis row is shown only while a basis is set.
        mBinding.tvBasis.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.rlSub.visibility = View.GONE
                } else {
                    mBinding.rlSub.visibility = View.VISIBLE
                }
            }
        })

        mBinding.tvBasisSub.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivBasisClearSub.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            // Only non-blank sub-basis text is recorded, under 1018.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    mViewModel.saveTrajectory(1018, content = s.toString())
                }
            }
        })
        mBinding.ivBasisClearSub.setOnClickListener { mBinding.tvBasisSub.setText("") }

        mBinding.tvBasisSub.setOnClickListener {
            ClauseSubDialog(mViewModel, mBinding.tvBasisSub.text.toString())
                .show(childFragmentManager, "ClauseSubDialog")
        }

        mBinding.tvRelevantType.setOnclickNoRepeat {
            showRelevantTypeDialog()
        }
        // The switch is repainted for its state, and the new value applies from page 0.
        mBinding.switchButtonDoublePenalty.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                mBinding.switchButtonDoublePenalty.setTextColor(Color.WHITE)
                mBinding.switchButtonDoublePenalty.setBackColorRes(R.color.color_1F66FF)
            } else {
                mBinding.switchButtonDoublePenalty.setTextColor(Color.parseColor("#292929"))
                mBinding.switchButtonDoublePenalty.setBackColorRes(R.color.color_B4B6BA)
            }
            doublePenalty = isChecked
            pageIndex = 0
            doSearch()
        }
        mBinding.layoutMore.setOnClickListener {
            openAllSearchConditionView()
        }
        // Clearing the subtag drops all tag filters and resets the group label to "全部" before
        // searching.
        mBinding.btnSelectedSubtag.setOnClickListener {
            tagList.clear()
            selectedTagRootName = ""
            selectedClassGroupTag = "全部"
            doSearch()
            getCaseNewUIViewModel().cancelSelectedSubtag()
        }
        mBinding.ivOpenUnit.setOnClickListener {
            showRelevantTypeDialog()
        }
        mBinding.viewPullDownBg.setOnClickListener {
            hideTypeView()
        }
        mBinding.tvRelevantObject.setOnClickListener {
            showPunishedObjectPopupLayer()
        }
        // Paging runs off the outer NestedScrollView, not the list. The bottom is reached when
        // scrollY equals the child's height minus the viewport height. For example, with content
        // 3000 px tall and a 1200 px viewport, that is scrollY == 1800.
        mBinding.nestScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(0).measuredHeight - v.measuredHeight == scrollY) {
                // currentSize holds the size of the last page. Fewer than pageSize (20) items
                // means no further page exists. So 7 items ends loading, while 20 items moves
                // pageIndex from 0 to 1 and fetches again.
                if (currentSize < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    pageIndex++
                    doSearch()
                }
            }
        })

        // Picking a suggestion fills the unit field, closes the tip layer and drops focus.
        mUnitTipAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mUnitTipAdapter.getItem(position)
            mBinding.tvUnit.setText(item.name)
            hideUnitTipLayer()
            mBinding.tvUnit.clearFocus()
        }
        // This handles the root column of the classification popup. A tap toggles the item, and
        // only a checked item records the root id and name that later levels send with their
        // requests.
        mCaseClassGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CaseExhibitionGroupTagBean
            setCaseClassGroupDefault(item.exhibitionGroupName)
            setCaseClassGroupOneLevelDefault()
            setCaseClassGroupTwoLevelDefault()
            val rvCaseClassification2: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification2)
            val rvCaseClassification3: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification3)
            val vLine1: View? = materialPopupLayer?.findViewById(R.id.vLine1)
            val vLine2: View? = materialPopupLayer?.findViewById(R.id.vLine2)

            item.isChecked = !item.isChecked

            if (item.isChecked) {
                this@CaseNewFragment.selectedTagRootId = item.exhibitionGroupId
                this@CaseNewFragment.selectedTagRootName = item.exhibitionGroupName
            }
            // The -1 root is the "all" entry. Checking it closes the popup and searches without
            // tag filters.
            if (item.exhibitionGroupId == -1) {
                if (item.isChecked) {
                    materialPopupLayer?.dismiss()
                    tagList.clear()
                    selectedTagRootName = ""
                    doSearch()
                }
            } else {
                // A root with no details hides the second and third columns. When checked, it
                // searches with that group and an empty detail list.
                if (item.details.isNullOrEmpty()) {
                    rvCaseClassification2?.visibility = View.GONE
                    vLine1?.visibility = View.GONE
                    rvCaseClassification3?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    mCaseClassGroupOneLevelAdapter.setList(null)
                    if (item.isChecked) {
                        this@CaseNewFragment.selectedClassGroupTag = item.exhibitionGroupName
                        tagList.clear()
                        val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                        tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, item.exhibitionGroupId, item.exhibitionGroupName))
                        materialPopupLayer?.dismiss()
                        doSearch()
                    }
                } else {
                    rvCaseClassification2?.visibility = View.VISIBLE
                    vLine1?.visibility = View.VISIBLE
                    rvCaseClassification3?.visibility = View.GONE
                    vLine2?.visibility = View.GONE
                    // Unchecking a root also unchecks its children before they are shown, so the
                    // second column opens with nothing selected.
                    if (!item.isChecked) {
                        item.details.forEach { it.isChecked = false }
                    }
                    mCaseClassGroupOneLevelAdapter.setList(item.details)
                }
            }
            mCaseClassGroupAdapter.notifyDataSetChanged()
        }


        // In the second column, a link id of -1 selects everything under the chosen root. Show
        // type "1" sends links and tags with the root id and name. Any other show type sends tags
        // only, with a null group, and shows a toast for each link that has no tags.
        mCaseClassGroupOneLevelAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CaseExhibitionGroupTagDetail
            setCaseClassGroupOneLevelDefault(item.linkName)
            val rvCaseClassification2: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification2)
            val rvCaseClassification3: RecyclerView? = materialPopupLayer?.findViewById(R.id.rvCaseClassification3)
            val vLine1: View? = materialPopupLayer?.findViewById(R.id.vLine1)
            val vLine2: View? = materialPopupLayer?.findViewById(R.id.vLine2)
            item.isChecked = !item.isChecked

            if (item.linkId == -1) {
                if (item.isChecked) {
                    this@CaseNewFragment.selectedClassGroupTag = this@CaseNewFragment.selectedTagRootName
                    materialPopupLayer?.dismiss()
                    tagList.clear()
                    if (this@CaseNewFragment.groupShowType == "1") {
                        val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                        this@CaseNewFragment.mCaseClassGroupOneLevelAdapter.data.forEach {
                            if (it.linkId != -1) {
                                if (it.tags.isNullOrEmpty()) {
                                    //二级标签数据
                                    exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(it.linkId, it.linkType, it.linkName))
                                } else {
                                    //三级标签数据
                                    it.tags?.forEach { tag ->
                                        if (tag.tagId != -1) {
                                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(tag.tagId, 2, tag.tagName))
                                        }
                                    }
                                }
                            }
                        }
                        tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                    } else {
                        val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                        this@CaseNewFragment.mCaseClassGroupOneLevelAdapter.data.forEach {
                            if (it.linkId != -1) {
                                if (it.tags.isNullOrEmpty()) {
                                    ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                                } else {
                                    //三级标签数据
                                    it.tags?.forEach { tag ->
                                        if (tag.tagId != -1) {
                                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(tag.tagId, 2, tag.tagName))
                                        }
                                    }
                                }
                            }
                        }
                        tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, null, null))
                    }
                    doSearch()
                }
            } else {
                // A link without tags is a valid choice only for show type "1", where it is sent
                // alone with the root id. Other show types treat it as a data error.
                if (item.tags.isNullOrEmpty()) {
                    if (this@CaseNewFragment.groupShowType == "1") {
                        if (item.isChecked) {
                            materialPopupLayer?.dismiss()
                            tagList.clear()
                            rvCaseClassification3?.visibility = View.GONE
                            vLine2?.visibility = View.GONE
                            mCaseClassGroupTwoLevelAdapter.setList(null)
                            val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(item.linkId, item.linkType, item.linkName))
                            tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                            doSearch()
                            getCaseNewUIViewModel().setSelectedSubtag(item.linkName)
                        }
                    } else {
                        ToastUtil.show("案例分类数据异常，不存在大标签时必须存在小标签，请联系管理员设置小标签")
                    }
                } else {
                    // With tags present, show type "1" opens the third column. Other show types
                    // keep only the second column visible.
                    if (this@CaseNewFragment.groupShowType == "1") {
                        rvCaseClassification3?.visibility = View.VISIBLE
                        vLine2?.visibility = View.VISIBLE
                    } else {
                        rvCaseClassification2?.visibility = View.VISIBLE
                        vLine1?.visibility = View.VISIBLE
                        rvCaseClassification3?.visibility = View.GONE
                        vLine2?.visibility = View.GONE
                    }
                    if (!item.isChecked) {
                        item.tags.forEach { it.isChecked = false }
                    }
                    mCaseClassGroupTwoLevelAdapter.setList(item.tags)
                }
            }
            mCaseClassGroupOneLevelAdapter.notifyDataSetChanged()
        }

        // In the third column, tag id -1 sends every tag in the column. The checked second-level
        // link name is then used as the subtag label. Otherwise the single tag is sent, and its
        // name becomes the label.
        mCaseClassGroupTwoLevelAdapter.setOnItemClickListener { adapter, view, position ->
            this@CaseNewFragment.setCaseClassGroupTwoLevelDefault()
            val caseExhibitionGroupChildTag = adapter.getItem(position) as CaseExhibitionGroupChildTag
            materialPopupLayer?.dismiss()
            caseExhibitionGroupChildTag.isChecked = true
            val exhibitionGroupDetail = mutableListOf<ExhibitionGroupsRequestBean.Detail>()
            tagList.clear()
            if (caseExhibitionGroupChildTag.tagId == -1) {
                this@CaseNewFragment.mCaseClassGroupTwoLevelAdapter.data.forEach { caseExhibitionGroupTag ->
                    caseExhibitionGroupTag.let {
                        if (it.tagId != -1) {
                            exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(it.tagId, 2, it.tagName))
                        }
                    }
                }
                // The group id and name are attached only for show type "1", matching the requests
                // built in the other columns.
                if (this@CaseNewFragment.groupShowType == "1") {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                } else {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, null, null))
                }
                this@CaseNewFragment.mCaseClassGroupOneLevelAdapter.data.forEach {
                    if (it.linkId != -1) {
                        if (it.isChecked) {
                            getCaseNewUIViewModel().setSelectedSubtag(it.linkName)
                        }
                    }

                }
            } else {
                exhibitionGroupDetail.add(ExhibitionGroupsRequestBean.Detail(caseExhibitionGroupChildTag.tagId, 2, caseExhibitionGroupChildTag.tagName))
                if (this@CaseNewFragment.groupShowType == "1") {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, selectedTagRootId, selectedTagRootName))
                } else {
                    tagList.add(ExhibitionGroupsRequestBean(exhibitionGroupDetail, null, null))
                }
                getCaseNewUIViewModel().setSelectedSubtag(caseExhibitionGroupChildTag.tagName)
            }

            doSearch()
            mCaseClassGroupTwoLevelAdapter.notifyDataSetChanged()
        }
        // A company type with children opens the sub-list and rechecks the "all" state. A leaf
        // type toggles its checked flag and its image directly.
        punishCompanyTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PunishCompanyTypeBean
            setPunishCompanyTypeDefaultClickState()
            item.isClick = true
            val rvInstitutionName: RecyclerView? = relevantTypeLayer?.findViewById(R.id.rvInstitutionName)
            val rvInstitutionSubName: RecyclerView? = relevantTypeLayer?.findViewById(R.id.rvInstitutionSubName)
            val vLine: View? = relevantTypeLayer?.findViewById(R.id.vLine)
            if (item.isClick) {
                if (item.hasChildren) {
                    rvInstitutionSubName?.isVisible = true
                    vLine?.isVisible = true
                    mPunishCompanySubTypeAdapter.setList(item.children)
                    checkAllSunTypeCheckState()
                } else {
                    item.isChecked = !item.isChecked
                    item.isShowImg = !item.isShowImg
                    rvInstitutionSubName?.isVisible = false
                    vLine?.isVisible = false
                }
            }
            adapter.notifyItemChanged(position)
        }

        // Child id -1 is the "all" entry. The "all" state is rechecked after every tap so that
        // entry stays consistent with its siblings.
        mPunishCompanySubTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Child
            if (item.id == -1) {
                setAllSubTypeData()
            } else {
                item.isChecked = !item.isChecked
                adapter.notifyItemChanged(position)
            }
            checkAllSunTypeCheckState()
        }

        // Tapping a chosen type removes it from the search condition by both name and type.
        mRelevantTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RelevantTypeBean
            mViewModel.removeCompanyTypeNameInSearchCondition(item.name, item.type)
        }

        // When a method has no sub-methods, one tap decides it. "全部" restores the default chip
        // look and clears punishMethods. Any other method styles the chip and sends only that
        // method.
        mPunishmentAdapter.setOnItemClickListener { adapter, view, position ->
            setPunishmentDefault()
            val rvCasePunishment1: RecyclerView? = mPunishmentPopupLayer?.findViewById(R.id.rvCasePunishment1)
            val rvCasePunishment2: RecyclerView? = mPunishmentPopupLayer?.findViewById(R.id.rvCasePunishment2)
            val vLine1: View? = mPunishmentPopupLayer?.findViewById(R.id.vLine1)
            val item = this.mPunishmentAdapter.getItem(position)
            item.isChecked = !item.isChecked
            this@CaseNewFragment.selectedPunishMethod = item.punishMethodName
            // A method with sub-methods opens the second column instead of searching.
            if (item.subPunishMethods.isNullOrEmpty()) {
                rvCasePunishment2?.visibility = View.GONE
                vLine1?.visibility = View.GONE
                if (item.isChecked) {
                    if (item.punishMethodName == "全部") {
                        mBinding.tvTag.text = ("处罚手段")
                        mBinding.container.background = (null)
                        mBinding.tvTag.setTextColor(resources.getColor(R.color.color_474B4F))
                        mBinding.ivTag.imageTintList = null
                        punishMethods.clear()
                        mPunishmentPopupLayer?.dismiss()
                        doSearch()
                    } else {
                        punishMethods.clear()
                        mBinding.tvTag.text = (item.punishMethodName)
                        mBinding.tvTag.setTextColor(resources.getColor(R.color.white))
                        mBinding.container.background = (resources.getDrawable(R.drawable.shape_bg_home_tag_bg))
                        mBinding.ivTag.imageTintList = context?.getColor(R.color.white)?.let { color ->
                            ColorStateList.valueOf(color)
                        }
                        punishMethods.add(item.punishMethod)
                        mPunishmentPopupLayer?.dismiss()
                        doSearch()
                    }

                }
            } else {
                rvCasePunishment2?.visibility = View.VISIBLE
                vLine1?.visibility = View.VISIBLE
                mPunishmentOneLevelAdapter.setList(item.subPunishMethods)
            }
            mPunishmentAdapter.notifyDataSetChanged()
        }

        // "全部" in the sub-method list sends every sibling except "全部" itself. The chip then shows
        // the parent name kept in selectedPunishMethod.
        mPunishmentOneLevelAdapter.setOnItemClickListener { adapter, view, position ->
            setPunishmentOneLevelDefault()
            val item = mPunishmentOneLevelAdapter.getItem(position)

            item.isChecked = !item.isChecked
            // The chip is restyled and a search runs only when the tap leaves the item checked. A
            // tap that unchecks it changes nothing else.
            if (item.isChecked) {
                mBinding.tvTag.setTextColor(resources.getColor(R.color.white))
                mBinding.container.background = resources.getDrawable(R.drawable.shape_bg_home_tag_bg)
                mBinding.ivTag.imageTintList = context?.getColor(R.color.white)?.let { color ->
                    ColorStateList.valueOf(color)
                }
                if (item.punishMethodName == "全部") {
                    mBinding.tvTag.text = (this@CaseNewFragment.selectedPunishMethod)
                    punishMethods.clear()
                    mPunishmentOneLevelAdapter.data.forEach {
                        if (it.punishMethodName != "全部") {
                            punishMethods.add(it.punishMethod)
                        }
                    }
                    mPunishmentPopupLayer?.dismiss()
                    doSearch()
                } else {
                    mBinding.tvTag.text = item.punishMethodName
                    punishMethods.clear()
                    punishMethods.add(item.punishMethod)
                    mPunishmentPopupLayer?.dismiss()
                    doSearch()
                }

            }

            mPunishmentOneLevelAdapter.notifyDataSetChanged()
        }
    }


}
