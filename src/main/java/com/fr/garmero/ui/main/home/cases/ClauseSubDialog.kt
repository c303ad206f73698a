/*
 * Shows a bottom sheet where the user searches statute paragraphs by keyword and picks one, then
 * writes the pick back into the case view model. Typing, the search key and the initial setup all
 * call getData, which asks the view model to query and re-registers a single observer on
 * paragraphList. That observer checks the one result whose stripped text equals exitContent and
 * hands the list and search term to the nested adapter. Tapping a row makes it the only checked
 * one and stores it in selectedParagraph, and confirming copies it out and dismisses.
 */
package com.fr.garmero.ui.main.home.cases

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.data.bean.StatuteParagraphBean
import com.fr.garmero.databinding.DialogClauseSubBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.SpanUtils

class ClauseSubDialog(viewModel: BaseViewModel? = null, exitContent: String = "") :
    BaseBottomSheetDialog<DialogClauseSubBinding>() {
    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: BaseViewModel by lazy { viewModel ?: hostViewModel<CaseViewModel>() }

    // The current clause travels in the arguments, which the system hands back to the dialog it
    // restores.
    init {
        arguments = Bundle().apply { putString("exitContent", exitContent) }
    }

    /**
     * Reads the clause back from the arguments bundle set in init, so a restored dialog still
     * knows which paragraph to preselect.
     */
    private val exitContent: String get() = requireArguments().getString("exitContent")!!

    /**
     * Stays null until a row is tapped, and confirming while it is null only dismisses, writing
     * nothing to the view model.
     */
    private var selectedParagraph: StatuteParagraphBean? = null
    override fun getViewBinding(): DialogClauseSubBinding {
        return DialogClauseSubBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        val basisText = (mViewModel as CaseViewModel).basisText.value
        mBinding.tvTitle.text = basisText

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            selectedParagraph?.let {
                // Drops the first 29 characters and both closing tags, the same stripping getData
                // applies, so text confirmed here equals exitContent when the dialog is next
                // opened.
                var replace = it.paragraphContent.substring(29)
                replace = replace.replace("</strong>", "")
                replace = replace.replace("</p>", "")
                (mViewModel as CaseViewModel).setBasisSubText(replace)
                (mViewModel as CaseViewModel).paragraphContent.value = it.paragraphContent
                (mViewModel as CaseViewModel).paragraphId.value = it.paragraphId
            }
            dismiss()
        }
        mBinding.etName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getData(mBinding.etName)
            }
            // Returning false leaves the editor's default handling of the action in place.
            return@setOnEditorActionListener false
        }
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing through ivClear sets empty text, which lands here too and reruns the
                // query with an empty keyword.
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                getData(mBinding.etName)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivClear.setOnClickListener {
            mBinding.etName.setText("")
        }
        initRecyclerView()
    }

    private lateinit var mClauseSubAdapter: ClauseSubAdapter
    private fun initRecyclerView() {
        mClauseSubAdapter = ClauseSubAdapter()
        // Keeps at most one row checked: every flag is reset before the tapped row is set, and
        // then the whole list is redrawn.
        mClauseSubAdapter.setOnItemClickListener { adapter, view, position ->
            val statuteBean = mClauseSubAdapter.data[position]
            setDataDefault()
            statuteBean.isChecked = true
            selectedParagraph = statuteBean
            mClauseSubAdapter.notifyDataSetChanged()
        }
        mBinding.recyclerView.adapter = mClauseSubAdapter
        // The adapter is assigned before this first query because the observer registered in
        // getData writes its results into the adapter.
        getData(mBinding.etName)
    }

    /**
     * 首先初始化没有选择的数据
     */
    private fun setDataDefault() {
        val data = mClauseSubAdapter.data
        if (data.isNotEmpty()) {
            for (item in data) {
                item.isChecked = false
            }
        }
    }

    /**
     * 按关键字查询法规条款，并选中与已有内容唯一相同的条款
     */
    private fun getData(etName: EditText) {
        if (mViewModel is CaseViewModel) {
            (mViewModel as CaseViewModel).queryStatuteParagraph(
                (mViewModel as CaseViewModel).statuteId.value.toString(),
                etName.text.toString()
            )
            (mViewModel as CaseViewModel).paragraphList.removeObservers(this)
            (mViewModel as CaseViewModel).paragraphList.observe(this, Observer { phoneInfoRootBean ->
                phoneInfoRootBean.result?.let {
                    if (it.isNotEmpty()) {
                        val filter = it.filter {
                            val substring = it.paragraphContent.substring(29)
                            var replace = substring.replace("</strong>", "")
                            replace = replace.replace("</p>", "")
                            replace == exitContent
                        }
                        // Only an exact single match is checked; with zero or two matching
                        // paragraphs, nothing is preselected.
                        filter.singleOrNull()?.isChecked = true
                    }
                }
                mClauseSubAdapter.setList(phoneInfoRootBean.result)
                mClauseSubAdapter.setSearchContent(phoneInfoRootBean.searchContent)
            })
        }
    }

    class ClauseSubAdapter :
        BaseQuickAdapter<StatuteParagraphBean, BaseViewHolder>(R.layout.item_clasuse_sub, null) {

        /**
         * The search term whose occurrences convert paints in a separate color from the rest of
         * the text.
         */
        private var selectedStr: String = ""
        override fun convert(holder: BaseViewHolder, item: StatuteParagraphBean) {
            holder.setText(R.id.tv_name, Html.fromHtml(item.paragraphContent, Html.FROM_HTML_MODE_COMPACT))
            val view = holder.getView<TextView>(R.id.tv_name)
            val instance = SpanUtils.with(view)
            // The pieces lie between occurrences of the term, so there is always one more piece
            // than occurrences. For "abcab" split on "b" the pieces are "a", "ca" and "". Each is
            // appended in the checked or unchecked color and followed by a highlighted "b", except
            // the last, which rebuilds "abcab".
            val split = Html.fromHtml(item.paragraphContent, Html.FROM_HTML_MODE_COMPACT).split(selectedStr)
            if (split.isNotEmpty()) {
                for (i in split.indices) {
                    // The final piece has no occurrence after it, so the term is not appended
                    // here.
                    if (i == split.size - 1) {
                        instance.append(split[i])
                        if (item.isChecked) {
                            instance.setForegroundColor(Color.parseColor("#FF1F66FF"))
                        } else {
                            instance.setForegroundColor(Color.parseColor("#333333"))
                        }
                    } else {
                        instance.append(split[i])
                        if (item.isChecked) {
                            instance.setForegroundColor(Color.parseColor("#FF1F66FF"))
                        } else {
                            instance.setForegroundColor(Color.parseColor("#333333"))
                        }
                        instance.append(selectedStr)
                            .setForegroundColor(Color.parseColor("#FFFF4400"))
                    }
                }
                instance.create()
            } else {
                holder.setText(R.id.tv_name, Html.fromHtml(item.paragraphContent, Html.FROM_HTML_MODE_COMPACT))
                if (item.isChecked) {
                    holder.setTextColorRes(R.id.tv_name, R.color.color_1F66FF)
                } else {
                    holder.setTextColorRes(R.id.tv_name, R.color.color_333333)
                }
            }
        }

        /**
         * 设置需要高亮的字符
         */
        fun setSearchContent(searchContent: String) {
            selectedStr = searchContent
        }
    }
}
