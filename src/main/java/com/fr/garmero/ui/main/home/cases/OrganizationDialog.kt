/*
 * Runs a bottom-sheet search over organizations, always through a CaseViewModel. Each edit of the
 * name field sends the text and the dialog's category to queryUnitList, and the observer shows
 * only results whose search text still equals the field. The row whose name equals the view
 * model's caseOrganizationText starts checked. Tapping a row checks it, writes its name back
 * through setOrganizationText and closes the dialog. The companion maps statute status codes to
 * labels and colours, which ClauseAdapter shows beside names that have each hit of the search text
 * highlighted.
 */
package com.fr.garmero.ui.main.home.cases

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.data.bean.QueryOrganizationRespBean
import com.fr.garmero.data.bean.QueryStatuteBean
import com.fr.garmero.databinding.DialogOrganizateBinding
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel
import com.fr.garmero.util.SpanUtils
import com.yechaoa.yutilskt.LogUtil

/**
 * Takes a view model that may be null, an optional category filter, and the text that pre-fills
 * the search field.
 */
class OrganizationDialog(
    viewModel: BaseViewModel? = null,
    category: String? = null,
    selectedContent: String = "",
) : BaseBottomSheetDialog<DialogOrganizateBinding>() {
    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: BaseViewModel by lazy { viewModel ?: hostViewModel<CaseViewModel>() }

    // The category and the preset text travel in the arguments, which the system hands back to
    // the dialog it restores.
    init {
        arguments = Bundle().apply {
            putString("category", category)
            putString("selectedContent", selectedContent)
        }
    }

    /**
     * These are read from the arguments on every access, so the values set in init are still there
     * after the system recreates the dialog; the !! holds because init always stores a non-null
     * selectedContent.
     */
    private val category: String? get() = requireArguments().getString("category")
    private val selectedContent: String get() = requireArguments().getString("selectedContent")!!

    override fun getViewBinding(): DialogOrganizateBinding =
        DialogOrganizateBinding.inflate(layoutInflater)

    /**
     * Assigned in initRecyclerView; the observer set up later in initObserve is the first code
     * that touches it.
     */
    private lateinit var mUnitTipAdapter: CaseOrganizationTipAdapter

    /**
     * Holds the last accepted result list, replaced whole each time a matching result arrives.
     */
    private var queryStatutes: List<QueryOrganizationRespBean> = mutableListOf()

    /**
     * The row shown as checked, or null when no row matches the chosen organization.
     */
    private var selectedStatuteBean: QueryOrganizationRespBean? = null

    var selectedStr: String = ""

    override fun initView(view: View) {

        // Back presses and outside taps no longer close the sheet, so it closes only through the
        // close icon or a pick.
        this.isCancelable = false

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                selectedStr = mBinding.etName.text.toString()
                // The clear icon hides but keeps its space when the field is empty.
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // Every change sends a fresh query, including the preset text set below and the
                // empty text from the clear icon.
                getData(mBinding.etName)
            }

        })

        mBinding.ivClear.setOnClickListener {
            mBinding.etName.setText("")
        }

        // This runs after the watcher is attached, so a non-empty preset both shows the clear icon
        // and starts a query.
        mBinding.etName.setText(selectedContent)

        // The adapter must exist before initObserve, because the observer calls setSearchContent
        // and setList on it.
        initRecyclerView()
        initObserve()
    }

    private fun initObserve() {
        (mViewModel as CaseViewModel).queryUnitList.observe(this) {

            // Ignore results that belong to an outdated search text
            if (mBinding.etName.text.toString() == it.searchContent) {
                queryStatutes = it.result
                setDefaultStatute()
                val basisText = (mViewModel as CaseViewModel).caseOrganizationText.value
                // singleOrNull checks nothing and clears the selection when zero or several names
                // equal the chosen organization.
                val defaultStatute = it.result.singleOrNull { bean -> bean.name == basisText }
                defaultStatute?.isChecked = true
                selectedStatuteBean = defaultStatute
                LogUtil.e("违规依据搜索：", it.result.size.toString())
                // Gives the adapter the exact text these results answer, before the rows are
                // replaced.
                mUnitTipAdapter.setSearchContent(it.searchContent)
                mUnitTipAdapter.setList(it.result)
            }

        }
    }

    /**
     * Checks the loaded row whose name equals the organization already held by the view model and
     * makes it the selection.
     */
    private fun setDefaultStatute() {
        val basisText = (mViewModel as CaseViewModel).caseOrganizationText.value
        val defaultStatute = queryStatutes.singleOrNull { bean -> bean.name == basisText }
        defaultStatute?.isChecked = true
        selectedStatuteBean = defaultStatute
    }

    private fun initRecyclerView() {
        mUnitTipAdapter = CaseOrganizationTipAdapter()
        mUnitTipAdapter.setOnItemClickListener { adapter, view, position ->
            if (mViewModel is CaseViewModel) {
                // Unchecking every row first leaves the tapped row as the only checked one.
                setClauseDefault()
                val item = mUnitTipAdapter.getItem(position)
                item.isChecked = true
                selectedStatuteBean = item
                // The whole list is refreshed because both the old and the new checked rows
                // change.
                mUnitTipAdapter.notifyDataSetChanged()
                selectedStatuteBean?.let { statuteBean ->
                    (mViewModel as CaseViewModel).setOrganizationText(statuteBean.name)
                }

                dismiss()
            }
        }
        mBinding.recyclerView.adapter = mUnitTipAdapter
        getData(mBinding.etName)
    }

    /**
     * Resets the checked flag on every row the adapter holds; it does nothing when the list is
     * empty.
     */
    private fun setClauseDefault() {
        val data = mUnitTipAdapter.data
        if (data.isNotEmpty()) {
            for (datum in data) {
                datum.isChecked = false
            }
        }
    }

    /**
     * Results do not come back from this call; they arrive later through the queryUnitList
     * observer set up in initObserve.
     */
    private fun getData(et: EditText) {
        if (mViewModel is CaseViewModel) {
            LogUtil.e("违规依据搜索：", et.text.toString())
            (mViewModel as CaseViewModel).queryUnitList(et.text.toString(), category)
        }
    }

    companion object {

        /**
         * Maps a status code to its display label, and any unknown code gives an empty label.
         */
        fun setStatuteStatusName(statuteStatus: String) = when (statuteStatus) {
            "Effective" -> "有效"
            "NotEffect" -> "未生效"
            "Invalid" -> "失效"
            "Revised" -> "已修订"
            else -> ""
        }

        /**
         * Returns a colour resource for the status label; unknown codes get the same colour as
         * NotEffect and Invalid.
         */
        @ColorRes
        fun setStatuteStatusNameColor(statuteStatus: String) = when (statuteStatus) {
            "Effective" -> R.color.color_38C949
            "NotEffect" -> R.color.color_7C7C7C
            "Invalid" -> R.color.color_7C7C7C
            "Revised" -> R.color.color_2F83F4
            else -> R.color.color_7C7C7C
        }
    }

    /**
     * Binds statute rows whose names show every occurrence of the search text in its own colour,
     * together with each row's reference number and status.
     */
    class ClauseAdapter : BaseQuickAdapter<QueryStatuteBean, BaseViewHolder>(
        R.layout.item_clause_string
    ) {

        /**
         * The search text used to cut names apart and re-inserted between the pieces; empty until
         * setSearchContent runs.
         */
        private var selectedStr = ""

        override fun convert(holder: BaseViewHolder, item: QueryStatuteBean) {
            val spanUtilsBuilder = SpanUtils.with(holder.getView(R.id.tv_name))
            // Example: the name "A law B law" with search text "law" splits into "A ", " B " and
            // "". The loop appends "A " then "law", " B " then "law", and the last empty piece
            // alone.
            val split = item.statuteName.split(selectedStr)
            if (split.isNotEmpty()) {
                for (index in split.indices) {
                    // The last piece has no match after it, so no search text is appended here.
                    if (index == split.size - 1) {
                        spanUtilsBuilder.append(split[index])
                        if (item.isChecked) {
                            spanUtilsBuilder.setForegroundColor(Color.parseColor("#FF1F66FF"))
                        } else {
                            spanUtilsBuilder.setForegroundColor(Color.parseColor("#333333"))
                        }
                    } else {
                        spanUtilsBuilder.append(split[index])
                        if (item.isChecked) {
                            spanUtilsBuilder.setForegroundColor(Color.parseColor("#FF1F66FF"))
                        } else {
                            spanUtilsBuilder.setForegroundColor(Color.parseColor("#333333"))
                        }
                        // The search text goes back in between pieces, coloured on its own so each
                        // hit stands out whatever the row's checked state.
                        spanUtilsBuilder.append(selectedStr)
                            .setForegroundColor(Color.parseColor("#FFFF4400"))
                    }
                }
                spanUtilsBuilder.create()
            } else {
                holder.setText(R.id.tv_name, item.statuteName)
                if (item.isChecked) {
                    holder.setTextColorRes(R.id.tv_name, R.color.color_1F66FF)
                } else {
                    holder.setTextColorRes(R.id.tv_name, R.color.color_333333)
                }
            }

            // Status label and colour both come from the companion mappings, so an unknown code
            // shows an empty label in the fallback colour.
            holder.setText(R.id.tvStatuteReferenceNo, item.statuteReferenceNo)
            holder.setText(R.id.tvEffective, setStatuteStatusName(item.statuteStatus))
            holder.setTextColorRes(R.id.tvEffective, setStatuteStatusNameColor(item.statuteStatus))
        }

        /**
         * Call this before the rows are set, so the rows are drawn with the new text.
         */
        fun setSearchContent(searchContent: String) {
            selectedStr = searchContent
        }
    }
}
