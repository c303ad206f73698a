/*
 * A bottom-sheet dialog searches statutes as the user types and lets them pick one, writing the
 * chosen name and id into a CaseViewModel. Each text change sends the input and category to the
 * view model, and the observer in initObserve drops any answer whose search text no longer matches
 * the input. If the stored basis text matches exactly one result, that result is lifted out of the
 * list into a sticky top row, and the rest go to ClauseAdapter, which paints the keyword orange
 * inside each name. The selection lives in the beans' isChecked flags and in selectedStatuteBean,
 * which confirm reads.
 */
package com.fr.garmero.ui.main.home.cases

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.data.bean.QueryStatuteBean
import com.fr.garmero.databinding.DialogClauseBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.SpanUtils
import com.yechaoa.yutilskt.LogUtil

class ClauseDialog(
    viewModel: BaseViewModel? = null,
    category: String? = null,
) :
    BaseBottomSheetDialog<DialogClauseBinding>() {
    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: BaseViewModel by lazy { viewModel ?: hostViewModel<CaseViewModel>() }

    // The category travels in the arguments, which the system hands back to the dialog it
    // restores.
    init {
        arguments = Bundle().apply { putString("category", category) }
    }

    /**
     * Reads the category back from the arguments on every access, so it is null when none was
     * passed.
     */
    private val category: String? get() = requireArguments().getString("category")

    //输入框中的搜索文字
    var selectedStr: String = ""

    //搜索结果列表的适配器
    private lateinit var mClauseAdapter: ClauseAdapter

    //单选选中的字段，对应的数据
    private var selectedStatuteBean: QueryStatuteBean? = null

    //返回的集合数据
    private var queryStatutes = mutableListOf<QueryStatuteBean>()

    companion object {
        //状态码转换为显示名称
        fun setStatuteStatusName(statuteStatus: String): String {
            // Codes not listed here fall through to the empty string below.
            when (statuteStatus) {
                "Effective" -> return "有效"
                "Invalid" -> return "失效"
                "NotEffect" -> return "未生效"
                "Revised" -> return "已修订"
            }
            return ""
        }

        // Revised shows blue and Effective green; every other code, Invalid and NotEffect
        // included, shows grey.
        fun setStatuteStatusNameColor(statuteStatus: String): Int {
            return when (statuteStatus) {
                "Revised" -> R.color.color_2F83F4
                "Effective" -> R.color.color_38C949
                else -> R.color.color_7C7C7C
            }
        }
    }

    override fun getViewBinding(): DialogClauseBinding {
        return DialogClauseBinding.inflate(
            layoutInflater
        )
    }

    override fun initView(view: View) {
        // Back presses and outside taps no longer close the sheet, so only the close and confirm
        // buttons end it.
        isCancelable = false
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            // With nothing selected, confirm just closes and leaves the view model's basis text
            // and statuteId as they were.
            if (selectedStatuteBean != null) {
                (mViewModel as CaseViewModel).setBasisText(selectedStatuteBean!!.statuteName)
                (mViewModel as CaseViewModel).statuteId.value = selectedStatuteBean!!.statuteId
            }
            dismiss()
        }
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs a search on every edit, the clearing at ivClear included; answers for older
            // text are dropped by the text check in initObserve.
            override fun afterTextChanged(s: Editable?) {
                selectedStr = mBinding.etName.text.toString()
                this@ClauseDialog.mBinding.ivClear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
                getData(mBinding.etName)
            }
        })
        mBinding.ivClear.setOnClickListener {
            mBinding.etName.setText("")
        }
        // This order matters: initRecyclerView creates mClauseAdapter, which the observer uses,
        // and sends the first search with the current text.
        initRecyclerView()
        initObserve()
    }

    private fun initObserve() {
        //返回搜索结果
        (mViewModel as CaseViewModel).queryStatuteList.observe(this) { listData ->
            if (mBinding.etName.text.toString() == listData.searchContent) {
                //设置搜索结果数据给全局变量
                this.queryStatutes = listData.result
                //首先默认选中事项，后面会列表刷新，默认的会被清空
                setDefaultStatute()
                //<editor-fold desc="先添加默认已选中">
                //再，获取存储中有没有事项，有就设置选中
                val statuteName = (mViewModel as CaseViewModel).basisText.value
                //查找默认选中的事项，只有唯一匹配时才选中
                val item: QueryStatuteBean? = listData.result.singleOrNull { it.statuteName == statuteName }
                // This sets the flag on the bean inside the result list itself, so the sticky top
                // shows a checked bean.
                item?.isChecked = true
                // singleOrNull gives null when the stored name matches zero or several results, so
                // nothing is preselected and the sticky top hides. Only a unique match is then
                // taken out of the list, so it appears only in the sticky top.
                selectedStatuteBean = item
                //更新选中的事项至顶部
                setStickyTopData(item)  //设置顶部
                //移除掉选中的事项，再更新列表
                listData.result.removeIf { it === item }
                //</editor-fold>
                LogUtil.e("违规依据搜索：", listData.result.size.toString())
                // The keyword is set before setList so that rows bound by the new list highlight
                // the current search text.
                mClauseAdapter.setSearchContent(listData.searchContent)
                mClauseAdapter.setList(listData.result)
            }
        }
    }

    /**
     * 默认给一个事项
     */
    private fun setDefaultStatute() {
        val statuteName = (mViewModel as CaseViewModel).basisText.value

        //查找默认选中的事项，只有唯一匹配时才选中
        val item: QueryStatuteBean? = queryStatutes.singleOrNull { it.statuteName == statuteName }
        item?.isChecked = true
        selectedStatuteBean = item
    }

    /**
     * 设置顶部，单选的data
     */
    private fun setStickyTopData(selectedStatuteBean: QueryStatuteBean?) {
        // A null bean hides the whole row, and the field updates below are skipped.
        mBinding.stickyTop.clClauseRootView.visibility = if (selectedStatuteBean == null) View.GONE else View.VISIBLE
        selectedStatuteBean?.let {
            val tvEffective = mBinding.stickyTop.tvEffective
            //有效，失效，未生效，已修订
            tvEffective.text = setStatuteStatusName(it.statuteStatus)
            mBinding.stickyTop.tvEffective.setTextColor(
                resources.getColor(setStatuteStatusNameColor(it.statuteStatus), null)
            )
            mBinding.stickyTop.tvName.text = it.statuteName
            mBinding.stickyTop.tvName.setTextColor(Color.parseColor("#FF1F66FF"))
            mBinding.stickyTop.tvStatuteReferenceNo.text = it.statuteReferenceNo
        }

        //点击顶部时重新搜索
        mBinding.stickyTop.clClauseRootView.setOnClickListener {
            getData(mBinding.etName)
        }
    }

    private fun initRecyclerView() {
        mClauseAdapter = ClauseAdapter()
        mClauseAdapter.setOnItemClickListener { _, _, position ->
            if (mViewModel is CaseViewModel) {
                // Unchecks every listed bean first, so only the clicked row stays checked.
                setClauseDefault()
                val item = mClauseAdapter.getItem(position)
                item.isChecked = true
                selectedStatuteBean = item
                // The sticky top bean is not in the adapter data, so its flag stays set; only its
                // name colour turns grey to show it is no longer the choice.
                mBinding.stickyTop.tvName.setTextColor(Color.parseColor("#333333"))
                // The whole list is rebound because the row that was checked before may be
                // anywhere in it.
                mClauseAdapter.notifyDataSetChanged()
            }
        }
        mBinding.recyclerView.adapter = mClauseAdapter
        getData(mBinding.etName)
    }

    private fun setClauseDefault() {
        val dataList = mClauseAdapter.data
        // The adapter data can be empty before the first result arrives, and then nothing is
        // unchecked.
        if (!dataList.isNullOrEmpty()) {
            dataList.forEach { it.isChecked = false }
        }
    }

    private fun getData(etName: EditText) {
        // With any other view model type, no request is sent and the list stays as it is.
        if (mViewModel is CaseViewModel) {
            LogUtil.e("违规依据搜索：", etName.text.toString())
            (mViewModel as CaseViewModel).queryStatute(etName.text.toString(), category)
        }
    }

    class ClauseAdapter : BaseQuickAdapter<QueryStatuteBean, BaseViewHolder>(R.layout.item_clause_string) {
        //关键词
        private var selectedStr: String = ""
        override fun convert(holder: BaseViewHolder, item: QueryStatuteBean) {
            val spanBuilder: SpanUtils = SpanUtils.with(holder.getView<TextView>(R.id.tv_name))
            //按关键词拆分名称，关键词部分单独着色
            val statuteBlocks: List<String> = item.statuteName.split(selectedStr)
            if (statuteBlocks.isNotEmpty()) {
                statuteBlocks.forEachIndexed { index, statuteBlock ->
                    if (index == statuteBlocks.size - 1) {
                        spanBuilder.append(statuteBlock)
                        // Checked rows show the plain name parts in blue and other rows in dark
                        // grey; the keyword parts stay orange either way.
                        if (item.isChecked) {
                            spanBuilder.setForegroundColor(Color.parseColor("#FF1F66FF"))
                        } else {
                            spanBuilder.setForegroundColor(Color.parseColor("#333333"))
                        }
                    } else {
                        spanBuilder.append(statuteBlock)
                        if (item.isChecked) {
                            spanBuilder.setForegroundColor(Color.parseColor("#FF1F66FF"))
                        } else {
                            spanBuilder.setForegroundColor(Color.parseColor("#333333"))
                        }
                        //搜索关键词显示为橙色
                        spanBuilder.append(selectedStr).setForegroundColor(Color.parseColor("#FFFF4400"))
                    }
                }
                spanBuilder.create()
            } else {
                holder.setText(R.id.tv_name, item.statuteName)
                when (item.isChecked) {
                    true -> holder.setTextColorRes(R.id.tv_name, R.color.color_1F66FF)
                    false -> holder.setTextColorRes(R.id.tv_name, R.color.color_333333)
                }
            }

            // The status text and its colour come from the companion helpers, so an unknown code
            // shows an empty label in grey.
            holder.setText(R.id.tvStatuteReferenceNo, item.statuteReferenceNo)
            holder.setText(R.id.tvEffective, setStatuteStatusName(item.statuteStatus))
            holder.setTextColorRes(R.id.tvEffective, setStatuteStatusNameColor(item.statuteStatus))
        }

        fun setSearchContent(searchContent: String) {
            // This only stores the keyword; rows pick it up when they are next bound.
            selectedStr = searchContent
        }
    }
}
